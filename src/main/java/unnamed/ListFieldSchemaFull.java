/*
 * Reads and replaces list-valued fields inside messages at raw offsets through MemoryUtils. One
 * method freezes a field's list, one merges another message's list into it, and one returns a list
 * that can be appended to. getMutableList does the replacing for the last two, choosing a new list
 * by kind: lazy lists, primitive proto lists, unmodifiable wrappers and plain lists.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.f;
import androidx.datastore.preferences.protobuf.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchemaFull extends ListFieldSchema {
    /**
     * Runtime class of a Collections.unmodifiableList wrapper, taken from an empty example and
     * used to recognise lists that are already wrapped.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void a(long offset, Object message) {
        List list = (List) MemoryUtils.accessor.getObject(offset, message);
        List unmodifiableList;
        if (list instanceof LazyList) {
            unmodifiableList = ((LazyList) list).unmodifiableView();
        } else {
            Class cls = list.getClass();
            if (ListFieldSchemaFull.unmodifiableListClass.isAssignableFrom(cls)) {
                return;
            }
            if (list instanceof PrimitiveCollection && list instanceof ProtoList) {
                AbstractProtoList protoList = (AbstractProtoList) (ProtoList) list;
                // Clearing isMutable changes the same object in place, so nothing is written back
                // to the message.
                if (protoList.isMutable) {
                    protoList.isMutable = false;
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        MemoryUtils.putObject(message, offset, unmodifiableList);
    }

    @Override
    public final void b(f message, f otherMessage, long offset) {
        List otherElements = (List) MemoryUtils.accessor.getObject(offset, otherMessage);
        List elements = getMutableList(offset, message, otherElements.size());
        int size = elements.size();
        int otherSize = otherElements.size();
        // Example: sizes 3 and 2 store a five-element list. If message's list was empty,
        // otherMessage's list object itself is stored and shared; if the other is empty, the first
        // list is kept.
        if (size > 0 && otherSize > 0) {
            elements.addAll(otherElements);
        }
        MemoryUtils.putObject(message, offset, size > 0 ? elements : otherElements);
    }

    @Override
    public final List c(long offset, Object message) {
        // Asks for room for 10 more elements whenever the stored list has to be replaced.
        return getMutableList(offset, message, 10);
    }

    public static List getMutableList(long offset, Object message, int capacity) {
        List list = (List) MemoryUtils.accessor.getObject(offset, message);
        // An empty stored list is always replaced by a fresh list of matching kind sized to
        // capacity, even when it is already mutable, and the new list is written back.
        if (list.isEmpty()) {
            List result;
            if (list instanceof LazyList) {
                result = new g(capacity);
            } else if (list instanceof PrimitiveCollection && list instanceof ProtoList) {
                result = ((ProtoList) list).mutableCopyWithCapacity(capacity);
            } else {
                result = new ArrayList(capacity);
            }
            MemoryUtils.putObject(message, offset, result);
            return result;
        }
        Class cls = list.getClass();
        if (ListFieldSchemaFull.unmodifiableListClass.isAssignableFrom(cls)) {
            // A wrapped list is copied into an ArrayList with size + capacity room and stored, so
            // later appends land in the message.
            ArrayList copy = new ArrayList(list.size() + capacity);
            copy.addAll(list);
            MemoryUtils.putObject(message, offset, copy);
            return copy;
        }
        if (list instanceof UnmodifiableLazyList) {
            // An unmodifiable lazy list is copied into a new g sized size + capacity, which is
            // then stored.
            g gVar = new g(list.size() + capacity);
            gVar.addAll((UnmodifiableLazyList) list);
            MemoryUtils.putObject(message, offset, gVar);
            return gVar;
        }
        if (list instanceof PrimitiveCollection && list instanceof ProtoList) {
            ProtoList protoList = (ProtoList) list;
            // an immutable list is replaced by a mutable copy
            if (!((AbstractProtoList) protoList).isMutable) {
                ProtoList result = protoList.mutableCopyWithCapacity(list.size() + capacity);
                MemoryUtils.putObject(message, offset, result);
                return result;
            }
        }
        // A non-empty list that matches none of the cases above, such as a mutable proto list, is
        // returned as is without a write-back.
        return list;
    }
}
