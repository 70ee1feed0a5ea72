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
        // A JSON null is consumed and read as a null Locale.
        if (readerToken == nullToken) {
            jsonReader.nextNull();
            return null;
        }
        String locale = jsonReader.nextString();

        String language = null;
        String country = null;
        String variant = null;
        // Splits on underscores, so "en_US" gives language "en" and country "US". Empty tokens are
        // skipped, so "en__X" sets country "X". An empty string leaves language null.
        StringTokenizer localTokener = new StringTokenizer(locale, "_");

        if (localTokener.hasMoreElements()) {
            language = localTokener.nextToken();
        }

        if (localTokener.hasMoreElements()) {
            country = localTokener.nextToken();
        }

        if (localTokener.hasMoreElements()) {
            variant = localTokener.nextToken();
        }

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
        // Locale.toString writes the underscore form that read splits back apart.
        jsonWriter.value(locale == null ? null : locale.toString());
    }

}
