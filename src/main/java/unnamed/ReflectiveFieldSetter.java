/*
 * The adapter works on one object instance. createInstance builds it through the stored
 * constructor. readAndSet then decodes one JSON value with the field's own type adapter and writes
 * it into that instance. copyValue hands the instance back as it is.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.Field;

/**
 * Reflective adapter that creates instances through a constructor and sets field values directly.
 */
public final class ReflectiveFieldSetter extends ReflectiveAdapter {
    public final TypeAware objectConstructor;

    public ReflectiveFieldSetter(TypeAware objectConstructor, FieldBindingMap reflector) {
        super(reflector);
        this.objectConstructor = objectConstructor;
    }

    @Override
    public final Object createInstance() {
        return objectConstructor.construct();
    }

    @Override
    public final Object copyValue(Object target) {
        // Returns its argument unchanged; no copy is made.
        return target;
    }

    @Override
    public final void readAndSet(Object target, JsonReader reader, FieldBinding field) throws IllegalAccessException {
        Object fieldValue = field.typeAdapter.read(reader);
        // A null value for an optional field keeps whatever value the constructor left in it; for
        // a non-optional field the null is written.
        if (fieldValue == null && field.optional) {
            return;
        }
        Field fieldReflection = field.field;
        // Accessible fields get an access check against the target before the write.
        // Non-accessible static final fields are refused with a JsonIOException that names the
        // field. Any other field goes straight to Field.set.
        if (field.accessible) {
            AccessChecker.checkAccessible(target, fieldReflection);
        } else if (field.isFinalStatic) {
            String finalErrorMsg = ReflectionDescriptions.describeField(fieldReflection, false);
            throw new JsonIOException(TextUtil.concat("Cannot set value of 'static final' ", finalErrorMsg));
        }
        fieldReflection.set(target, fieldValue);
    }

}
