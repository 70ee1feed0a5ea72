/*
 * Operations on repeated fields read and written at raw memory offsets inside protobuf messages:
 * freezing a list, merging another message's list in, and getting a writable list.
 */
package unnamed;

import java.util.List;

public final class ListFieldSchemaLite extends ListFieldSchema {
    /**
     * Freezes the list in place by clearing its mutable flag, without copying it.
     */
    @Override
    public final void a(long offset, Object message) {
        ((BaseProtoList) (ProtoList) MemoryUtils.MEMORY_ACCESSOR.getObject(offset, message)).mutable = false;
    }

    /**
     * With both lists non-empty, other's items are appended, first copying to capacity size +
     * size2 if message's list is frozen. If message's list is empty, other's list object itself is
     * stored into message.
     */
    @Override
    public final void b(androidx.datastore.preferences.protobuf.f message, androidx.datastore.preferences.protobuf.f other,
            long offset) {
        FieldAccessor accessor = MemoryUtils.MEMORY_ACCESSOR;
        ProtoList protoList = (ProtoList) accessor.getObject(offset, message);
        List list = (ProtoList) accessor.getObject(offset, other);
        int size = protoList.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            if (!((BaseProtoList) protoList).mutable) {
                protoList = protoList.mutableCopyWithCapacity(size2 + size);
            }
            protoList.addAll(list);
        }
        if (size > 0) {
            list = protoList;
        }
        MemoryUtils.putObject(message, offset, list);
    }

    /**
     * Returns the stored list when writable; otherwise stores and returns a mutable copy with
     * capacity 10 if empty or twice the size, so 3 elements give capacity 6.
     */
    @Override
    public final List c(long offset, Object message) {
        ProtoList protoList = (ProtoList) MemoryUtils.MEMORY_ACCESSOR.getObject(offset, message);
        if (((BaseProtoList) protoList).mutable) {
            return protoList;
        }
        int size = protoList.size();
        ProtoList mutableCopyWithCapacity = protoList.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        MemoryUtils.putObject(message, offset, mutableCopyWithCapacity);
        return mutableCopyWithCapacity;
    }
}
