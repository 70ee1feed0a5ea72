/*
 * Base for factories building a JSON adapter from a type and annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class TypeAdapterFactory {
   public abstract JsonTypeAdapter create(Type type, Annotation[] annotations);
}
