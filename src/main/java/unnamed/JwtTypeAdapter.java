/*
 * Reads a JWT payload into a DecodedJwt when a claims reader is present. The input is parsed into
 * a JSON tree, and an object node yields expiry and issued-at dates, an audience list and every
 * member wrapped as a claim. Without a claims reader, and for every write, the work goes to a
 * delegate adapter built once from the registry and cached. A null payload returns null only when
 * nullSafe is set; otherwise it raises DecodeException, as any non-object payload does.
 */
package unnamed;

import com.auth0.android.jwt.DecodeException;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JwtTypeAdapter extends DelegatingObjectAdapter {

    public final ClaimReader claimsParser;
    public final AdapterRegistry adapterFactory;
    public final TypeToken2 typeToken;
    public final TypeAdapterFactory2 annotations;
    public final boolean nullSafe;
    /**
     * Filled on first use by adapter(); volatile so a delegate built on one thread is seen by
     * others.
     */
    public volatile ObjectAdapter delegate;

    public JwtTypeAdapter(ClaimReader claimsParser, AdapterRegistry adapterFactory, TypeToken2 typeToken, TypeAdapterFactory2 annotations, boolean nullSafe) {
        this.claimsParser = claimsParser;
        this.adapterFactory = adapterFactory;
        this.typeToken = typeToken;
        this.annotations = annotations;
        this.nullSafe = nullSafe;
    }

    @Override
    public final Object read(JsonInput input) {
        // With no claims reader the whole read, including null handling, is left to the delegate.
        if (claimsParser == null) {
            return adapter().read(input);
        }
        JsonTreeNode value;
        // Cleared only after peek succeeds, so an EOFException can be told apart by whether any
        // token was seen.
        boolean absentValue = true;
        try {
            input.peek();
            absentValue = false;
            value = (JsonTreeNode) BasicTypeAdapters.JSON_ELEMENT_HIERARCHY.read(input);
        } catch (EOFException e) {
            // An empty stream reads as a null node; a stream that ends early is a syntax error
            if (absentValue) {
                value = JsonNullNode.INSTANCE;
            } else {
                throw new JsonSyntaxException(e);
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            // Other I/O failures are reported as JsonIOException rather than as a syntax error.
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        // For example, an empty stream becomes a null node here and returns null when nullSafe is
        // true, but raises DecodeException below when it is false.
        if (nullSafe && value instanceof JsonNullNode) {
            return null;
        }
        Type type = typeToken.type;
        if (value instanceof JsonNullNode) {
            throw new DecodeException("The token's payload had an invalid JSON format.");
        }
        if (value instanceof JsonObjectNode) {
            JsonObjectNode jwtClaims = (JsonObjectNode) value;
            LinkedTreeMap<String, JsonTreeNode> members = jwtClaims.members;
            // these claims are converted but not kept
            if (members.containsKey("iss")) {
                members.get("iss").asString();
            }
            if (members.containsKey("sub")) {
                members.get("sub").asString();
            }
            Date expiresAt = ClaimReader.getDate(jwtClaims, "exp");
            Date notBefore = ClaimReader.getDate(jwtClaims, "nbf");
            Date issuedAt = ClaimReader.getDate(jwtClaims, "iat");
            if (members.containsKey("jti")) {
                members.get("jti").asString();
            }
            // Stays empty when the payload has no aud member.
            List<String> audience = Collections.emptyList();
            if (members.containsKey("aud")) {
                JsonTreeNode extracted = members.get("aud");
                if (extracted instanceof JsonArrayNode) {
                    ArrayList audienceArr = ((JsonArrayNode) extracted).elements;
                    audience = new ArrayList<>(audienceArr.size());
                    for (int i = 0; i < audienceArr.size(); i++) {
                        // Each array element must convert with asString; the list keeps array
                        // order.
                        audience.add(((JsonTreeNode) audienceArr.get(i)).asString());
                    }
                } else {
                    // A single string is accepted instead of an array of strings
                    audience = Collections.singletonList(extracted.asString());
                }
            }
            Map<String, ClaimHolder> extraClaims = new HashMap<>();
            // Every member is copied, including iss, exp and aud, so the standard claims can also
            // be reached by name.
            for (Map.Entry<String, JsonTreeNode> e : members.entrySet()) {
                extraClaims.put(e.getKey(), new ClaimHolder(e.getValue(), 10));
            }
            return new DecodedJwt(expiresAt, issuedAt, audience, extraClaims);
        } else {
            // Arrays and primitive values reach here, for example a payload of [1,2].
            throw new DecodeException("The token's payload had an invalid JSON format.");
        }
    }

    @Override
    public final void write(JsonOutput output, Object value) {
        adapter().write(output, value);
    }

    @Override
    public final ObjectAdapter copy() {
        // Returns the cached delegate if one exists; otherwise builds and caches it.
        ObjectAdapter adapter = delegate;
        return adapter != null ? adapter : adapter();
    }

    private ObjectAdapter adapter() {
        ObjectAdapter adapter = delegate;
        if (adapter != null) {
            return adapter;
        }
        adapter = adapterFactory.createAdapter(annotations, typeToken);
        delegate = adapter;
        return adapter;
    }
}
