package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateNames {
    /**
     * The primary name.
     */
    String value();
    /**
     * Other names accepted for the same element; empty by default.
     */
    String[] alternate() default {};
}
