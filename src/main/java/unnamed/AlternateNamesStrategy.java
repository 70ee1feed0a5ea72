package unnamed;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Gives Gson the JSON name a field declares with {@link AlternateNames}, or the field's own name.
 */
public final class AlternateNamesStrategy implements FieldNamingStrategy {
    @Override
    public String translateName(Field field) {
        AlternateNames names = field.getAnnotation(AlternateNames.class);
        return names != null ? names.value() : field.getName();
    }
}
