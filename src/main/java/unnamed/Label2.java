/*
 * Annotation kept at runtime for reflection, holding one string defaulting to "##default".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label2 {
    String value() default "##default";
}
