// Stand-in for the driving-detection SDK's InjectUsing annotation: names the component (and cache) a class is provided as.
package com.dortelor.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectUsing {
    String componentName() default "";

    String cacheName() default "";

    String dataLogTag() default "";
}
