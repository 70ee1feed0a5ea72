// Stand-in for the driving-detection SDK's DontObfuscate marker annotation.
package com.dortelor.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DontObfuscate {
}
