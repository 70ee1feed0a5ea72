/*
 * Converts Locale values to and from JSON strings for Gson. Reading splits a string such as
 * "en_US_X" into up to three underscore-separated fields and picks the Locale constructor by how
 * many fields were found. Writing emits Locale.toString(), or a JSON null for a null locale.
 */
package unnamed;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonToken;

import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonInput jsonReader) {
        JsonToken readerToken = jsonReader.peek();
        JsonToken nullToken = JsonToken.NULL;
        // A JSON null is consumed here and becomes a null Locale, so nextString is never called on
        // it.
        if (readerToken == nullToken) {
            jsonReader.nextNull();
            return null;
        }
        String locale = jsonReader.nextString();

        String language = "";
        String country = null;
        String variant = null;
        // Splits on underscores, so "en_US" gives language "en" and country "US". Empty fields are
        // kept, so "en__X" sets variant "X". An empty string gives an empty language.
        StringTokenizer localTokener = new StringTokenizer(locale, "_", true);

        if (localTokener.hasMoreElements()) {
            language = nextField(localTokener);
        }

        if (localTokener.hasMoreElements()) {
            country = nextField(localTokener);
        }

        if (localTokener.hasMoreElements()) {
            variant = nextField(localTokener);
        }

        // A trailing underscore adds no field: for "en_", nextField consumes the underscore with
        // "en", so country stays null and the result is new Locale("en").
        if (country == null && variant == null) {
            return new Locale(language);
        } else if (variant == null) {
            return new Locale(language, country);
        } else {
            return new Locale(language, country, variant);
        }
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object _locale) {
        Locale locale = (Locale) _locale;
        jsonWriter.value(locale == null ? null : locale.toString());
    }

    /**
     * Reads one field and then skips the underscore after it. A token that is itself an underscore
     * means the field was empty, and that underscore serves as its delimiter. For "en__X" the
     * tokens are en, _, _ and X, which give the fields "en", "" and "X".
     */
    private static String nextField(StringTokenizer tokener) {
        String token = tokener.nextToken();
        if (token.equals("_")) {
            return "";
        }
        if (tokener.hasMoreTokens()) {
            tokener.nextToken();
        }
        return token;
    }

}
