/*
 * Supplies an empty EnumMap for a parameterized EnumMap type and hands back a map adapter during
 * deserialization. createInstance takes the enum key class from the first type argument.
 * deserialize wraps the input in a MapAdapter and registers a callback around it on that input.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public final class EnumMapConstructor implements JsonTypeAdapter, TypeAware {

    public final Type type;

    public EnumMapConstructor(Type type) {
        this.type = type;
    }

    @Override
    public Object createInstance() {
        Type elementType = type;
        // A raw EnumMap type carries no type arguments, so no key class can be found and it is
        // rejected.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type keyType = ((ParameterizedType) elementType).getActualTypeArguments()[0];
        // A key argument that is a type variable, wildcard or parameterized type is rejected too,
        // because EnumMap needs a concrete Class.
        if (!(keyType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        return new EnumMap((Class<?>) keyType);
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public Object deserialize(CallbackHost in) {
        MapAdapter object = new MapAdapter(in);
        in.setCallback(new CallbackAdapter(object, 23));
        return object;
    }
}
