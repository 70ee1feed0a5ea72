package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Runtime annotation carrying a value and whether that value is already encoded. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValueAnnotation {
  /**
   * Defaults to false, which marks the value as not yet encoded.
   */
  boolean encoded() default false;

  String value();
}
