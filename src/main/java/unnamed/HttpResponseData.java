/*
 * HTTP response holding a status, a body, a cacheable flag, and headers in two forms: a
 * case-insensitive name-to-value map and an unmodifiable HeaderPair list. Each shorter constructor
 * derives the missing form from the one it is given. A null input gives null for both forms, and
 * an empty input gives empty forms.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class HttpResponseData {

    public final boolean cacheable;
    public final byte[] body;
    public final List headerPairs;
    public final Map headers;
    public final int statusCode;

    public HttpResponseData(final int status, final byte[] body, final boolean cacheable, List pairs) {
        this(status,body,toHeaderMap(pairs),pairs,cacheable);
    }

    public HttpResponseData(int status, byte[] body, Map headerMap, List headerPairs, boolean cacheable) {
        this.statusCode = status;
        this.body = body;
        this.headers = headerMap;
        // unmodifiableList blocks changes made through this object, but changes to the caller's
        // list still show through the view.
        if (headerPairs == null) {
            this.headerPairs = null;
        } else {
            this.headerPairs = Collections.unmodifiableList(headerPairs);
        }
        this.cacheable = cacheable;
    }

    public HttpResponseData(byte[] body, Map headerMap) {
        // Map-only responses default to status 200 and not cacheable. The pair order follows the
        // map's iteration order.
        this(200,body,headerMap,toHeaderPairs(headerMap),false);
    }

    private static Map toHeaderMap(List pairs) {
        final Map headers;
        if (pairs == null) {
            headers = null;
        } else if (pairs.isEmpty()) {
            headers = Collections.emptyMap();
        } else {
            // Case-insensitive keys let "content-type" find "Content-Type". Pairs (A, 1) then (a,
            // 2) leave a single entry whose value is 2.
            headers = new TreeMap<String,String>(String.CASE_INSENSITIVE_ORDER);
            for(final Object next : pairs){
                headers.put(((HeaderPair)next).name,((HeaderPair)next).value);
            }
        }
        return headers;
    }

    private static List toHeaderPairs(Map headers){
        final List headerPairs;
        if(headers == null){
            headerPairs = null;
        }else if(headers.isEmpty()){
            headerPairs = Collections.EMPTY_LIST;
        }else{
            final Set<Map.Entry<String,String>> entries = headers.entrySet();
            headerPairs = new ArrayList<HeaderPair>(headers.size());
            for(final Object entry : entries){
                headerPairs.add(new HeaderPair((String)((Map.Entry)entry).getKey(),(String)((Map.Entry)entry).getValue()));
            }
        }
        return headerPairs;
    }
}
