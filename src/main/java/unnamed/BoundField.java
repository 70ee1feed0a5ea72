/*
 * Holds one reflected member's binding for JSON output: its JSON name, the field or a getter for
 * it, and two adapters; it writes that member of a given object. writeField first checks access
 * when accessible is set. It then reads the value through the getter if one was supplied, or
 * straight from the field otherwise. Finally it emits the name and the value through one of the
 * two adapters, chosen by the primitive and requiresWrap flags.
 */
package unnamed;

import com.google.gson.TypeAdapter;

import com.google.gson.JsonIOException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    public final boolean accessible;
    public final Method getter;
    public final TypeAdapter typeAdapter;
    public final TypeAdapter serializedAdapter;
    public final boolean primitive;
    public final boolean requiresWrap;
    public final String jsonName;
    public final String fieldName;
    public final Field field;

    public BoundField(String jsonName, Field field, boolean accessible, Method accessor, TypeAdapter typeAdapter, TypeAdapter typeAdapterRuntimeTypeWrapper, boolean alwaysUseDeclaredType, boolean alwaysUseActualType) {
        this.accessible = accessible;
        this.getter = accessor;
        this.typeAdapter = typeAdapter;
        this.serializedAdapter = typeAdapterRuntimeTypeWrapper;
        this.primitive = alwaysUseDeclaredType;
        this.requiresWrap = alwaysUseActualType;
        this.jsonName = jsonName;
        this.field = field;
        this.fieldName = field.getName();
    }

    /**
     * An exception thrown by the getter surfaces as JsonIOException carrying the getter's own
     * cause, while an IllegalAccessException from a direct field read propagates unchanged.
     */
    public final void writeField(JsonOutput jsonBuilder, Object object) throws IllegalAccessException {
        Field field = this.field;
        boolean accessible = this.accessible;
        Method method = this.getter;
        if (accessible) {
            if (method == null) {
                ReflectionAccess.checkAccessible(object, field);
            } else {
                ReflectionAccess.checkAccessible(object, method);
            }
        }
        Object fieldValue;
        if (method != null) {
            try {
                fieldValue = method.invoke(object, new Object[0]);
            } catch (InvocationTargetException e) {
                String description = ReflectionDescriber.describe(method, false);
                throw new JsonIOException(StringHelper.concat("Accessor ", description, " threw exception"), e.getCause());
            }
        } else {
            fieldValue = field.get(object);
        }
        // A value that is the very object being written is skipped entirely, name included.
        // Otherwise serializedAdapter is used unless requiresWrap is false and primitive is true;
        // for example, primitive=true with requiresWrap=false picks typeAdapter.
        if (fieldValue != object) {
            jsonBuilder.name(this.jsonName);
            ((this.requiresWrap || !this.primitive) ? this.serializedAdapter : this.typeAdapter).write(jsonBuilder, fieldValue);
        }
    }
}
