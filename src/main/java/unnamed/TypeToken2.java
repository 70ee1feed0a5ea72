/*
 * Wraps a reflected Type together with its raw class, using Gson's TypeToken.get to work out both.
 * The type comes either from the type argument a subclass declares on its superclass or from an
 * explicit argument. Equality, hash and text use the type alone, so two instances built either way
 * for the same type are equal.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Carries a full generic type to the JSON readers. A subclass names its type in its superclass,
 * as with Gson's TypeToken.
 */
public class TypeToken2<T> {
    public final Type type;
    public final Class<? super T> rawType;

    @SuppressWarnings("unchecked")
    public TypeToken2() {
        Type superclass = getClass().getGenericSuperclass();
        // A plain new TypeToken2() or a subclass with no type argument has Object or a raw class
        // as its superclass, so construction fails here and type is never left null.
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        TypeToken<?> token = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.type = token.getType();
        this.rawType = (Class<? super T>) token.getRawType();
    }

    @SuppressWarnings("unchecked")
    public TypeToken2(Type type) {
        TypeToken<?> token = TypeToken.get(type);
        this.type = token.getType();
        this.rawType = (Class<? super T>) token.getRawType();
    }

    public Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeToken2 && type.equals(((TypeToken2<?>) o).type);
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
