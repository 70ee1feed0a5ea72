/*
 * Reads arbitrary JSON into plain Java values, with lists as ArrayList and objects as
 * LinkedTreeMap, and writes an object by handing it to the adapter gson picks for its runtime
 * class. Reading is iterative: containers still being filled wait on a deque, so deep nesting does
 * not deepen the Java call stack. Numbers go through the given ToNumberPolicy, and FACTORY uses
 * DOUBLE.
 */
package unnamed;

import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonToken;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter
extends s65 {
    public static final qi3 FACTORY = new qi3(ToNumberPolicy.DOUBLE, 1);
    public final ab2 gson;
    public final ToNumberPolicy numberPolicy;

    public ObjectTypeAdapter(ab2 gson, ToNumberPolicy toNumberPolicy) {
        this.gson = gson;
        this.numberPolicy = toNumberPolicy;
    }

    @Override
    public final Object a(ss2 jsonReader) {
        JsonToken jsonToken = jsonReader.g0();
        Object current = ObjectTypeAdapter.startContainer(jsonReader, jsonToken);
        if (current == null) {
            return this.readPrimitive(jsonReader, jsonToken);
        }
        // Trace for [1,{"a":[]}]: the outer list gets 1, then the map is added to it and the list
        // is pushed; the map gets the empty inner list and is pushed; each t() returning false
        // then pops one level, until the deque is empty.
        ArrayDeque<Object> arrayDeque = new ArrayDeque<Object>();
        while (true) {
            if (!jsonReader.t()) {
                if (current instanceof List) {
                    jsonReader.m();
                } else {
                    jsonReader.n();
                }
                // An empty deque means the top-level container is complete, and it is the value
                // returned.
                if (arrayDeque.isEmpty()) break;
                current = arrayDeque.removeLast();
                continue;
            }
            // Only map entries read a name before their value.
            String name = current instanceof Map ? jsonReader.Q() : null;
            jsonToken = jsonReader.g0();
            Object value = ObjectTypeAdapter.startContainer(jsonReader, jsonToken);
            boolean isContainer = value != null;
            if (value == null) {
                value = this.readPrimitive(jsonReader, jsonToken);
            }
            // A key repeated within one object keeps its last value, because put replaces the
            // earlier one.
            if (current instanceof List) {
                ((List<Object>)current).add(value);
            } else {
                ((Map<String, Object>)current).put(name, value);
            }
            // A child container is attached to its parent before it is filled, then becomes
            // current while the parent waits on the deque.
            if (!isContainer) continue;
            arrayDeque.addLast(current);
            current = value;
        }
        return current;
    }

    @Override
    public final void b(at2 jsonWriter, Object object) {
        if (object == null) {
            jsonWriter.t();
            return;
        }
        Class type = object.getClass();
        ab2 gson = this.gson;
        s65 adapter = gson.e(new f85<>(type));
        // A bare Object resolves to this adapter again, so delegating would call back into b; j()
        // and n() are written instead.
        if (adapter instanceof ObjectTypeAdapter) {
            jsonWriter.j();
            jsonWriter.n();
            return;
        }
        adapter.b(jsonWriter, object);
    }

    public static Serializable startContainer(ss2 jsonReader, JsonToken jsonToken) {
        // Ordinals follow Gson's JsonToken order, with 0 as BEGIN_ARRAY and 2 as BEGIN_OBJECT; any
        // other token returns null, which marks a primitive.
        switch (jsonToken.ordinal()) {
            case 0: {
                jsonReader.h();
                return new ArrayList();
            }
            case 2: {
                jsonReader.i();
                return new LinkedTreeMap();
            }
        }
        return null;
    }

    public final Serializable readPrimitive(ss2 jsonReader, JsonToken jsonToken) {
        // The ordinals are 5 STRING, 6 NUMBER, 7 BOOLEAN and 8 NULL; a NAME or END token reaching
        // this point throws.
        switch (jsonToken.ordinal()) {
            case 5: {
                return jsonReader.a0();
            }
            case 6: {
                return this.numberPolicy.readNumber(jsonReader);
            }
            case 7: {
                return jsonReader.E();
            }
            case 8: {
                jsonReader.U();
                return null;
            }
        }
        throw new IllegalStateException("Unexpected token: " + jsonToken);
    }
}
