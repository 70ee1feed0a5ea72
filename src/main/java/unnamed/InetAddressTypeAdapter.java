/*
 * Converts InetAddress values to and from JSON strings. write emits the textual host address, or a
 * JSON null for a null value. read maps a JSON null to null and any string to an address.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.net.InetAddress;

public class InetAddressTypeAdapter extends BaseTypeAdapter {

    @Override
    public final void write(JsonOutput jsonWriter, Object value) {
        InetAddress address = (InetAddress) value;
        jsonWriter.value(address == null ? null : address.getHostAddress());
    }

    @Override
    public final Object read(JsonInput jsonReader) {
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                return null;
            }
            // getByName accepts a literal address or a host name, and a host name can trigger a
            // DNS lookup. A resulting UnknownHostException leaves through sneakyThrow unchanged
            // and undeclared.
            return InetAddress.getByName(jsonReader.nextString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
