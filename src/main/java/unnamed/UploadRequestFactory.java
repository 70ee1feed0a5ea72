/*
 * Uploads a file with an HTTP PUT through the injected HttpClient and returns what the client's
 * execute gives back. The request carries the given URL, the file as body and a User-Agent header
 * taken from the AgentProvider. That header is checked for null, trimmed and validated before
 * being copied into the request's header list.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UploadRequestFactory {
    private final HttpClient client;
    private final AgentProvider agentSource;

    public UploadRequestFactory(HttpClient client, AgentProvider agentSource) {
        this.client = client;
        this.agentSource = agentSource;
    }

    public final LogCallback uploadFile(File file, String url) {

        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();

        requestBuilder.url(url);
        HashMap<String,String>  headers= new HashMap<>();
        headers.put("User-Agent",agentSource.getUserAgent());


        // Headers are flattened into alternating names and values, two slots per header, in the
        // order the map iterates them.
        String[] namesAndValues = new String[headers.size() * 2];
        int index = 0;

        Set set = headers.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            if (entry.getKey() == null || entry.getValue() == null) {
                throw new IllegalArgumentException("Headers cannot be null");
            }

            String name = ((String) entry.getKey()).trim();
            String value = ((String) entry.getValue()).trim();
            HeaderValidator.validateName(name);
            HeaderValidator.validateValue(value, name);

            namesAndValues[index] = name;
            namesAndValues[index + 1] = value;
            index += 2;
        }

        HeaderList headerList = new HeaderList(1);
        Collections.addAll(headerList.items, namesAndValues);

        // The header list is assigned straight to the builder's field, replacing any headers set
        // before.
        requestBuilder.headers = headerList;
        requestBuilder.method("PUT", new FileBodySource(file, 1));
        okhttp3.Request request = requestBuilder.build();
        return this.client.execute(request);
    }


}
