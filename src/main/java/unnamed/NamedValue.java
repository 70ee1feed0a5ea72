/*
 * Annotation kept at run time for reflection, carrying one string that defaults to "##default".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamedValue {

  /** The string value.*/
  String value() default "##default";
}
