/*
 * Thrift codec that reads and writes a TimeSeriesHeader. The header holds a required
 * TimeSeriesType (field 1) and four optional fields: a long (2), a list of ints (3), a list of
 * short lists (4) and a byte-to-long map (5). read loops over field headers, fills a builder
 * object, and builds the header when the stop byte 0 arrives. write emits field 1, then each
 * optional field only when it is non-null, and ends with a stop byte.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.thrift.TimeSeriesType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TimeSeriesCodec implements Codec {
    @Override
    public final Object read(ThriftProtocol rt) throws IOException {
        int i;
        // Mutable builder with fields primary, secondary, tertiary, items and extra, filled as
        // fields arrive and turned into the result by buildTimeSeriesHeader.
        ActCheckInBinding activityCheckInBuilder = new ActCheckInBinding(29);
        while (true) {
            FieldHeader s = rt.readFieldBegin();
            byte b = s.first;
            // A field type of 0 is the Thrift stop marker, so the struct ends here. Fields that
            // never arrived stay at the builder's defaults.
            if (b == 0) {
                return activityCheckInBuilder.buildTimeSeriesHeader();
            }
            short s2 = s.second;
            if (s2 == 1) {
                if (b == 8) {
                    i = rt.readI32();
                    // Field 1 must be I32 (type 8). An int that maps to no TimeSeriesType raises a
                    // PROTOCOL_ERROR naming the bad value, rather than building a header with no
                    // type.
                    TimeSeriesType findByValue = TimeSeriesType.findByValue(i);
                    if (findByValue != null) {
                        activityCheckInBuilder.primary = findByValue;
                    } else {
                        throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, MiscUtils.concatStringAndInt("Unexpected value for enum-type TimeSeriesType: ", i));
                    }
                } else {
                    // For any known field id with an unexpected wire type, and for unknown ids,
                    // the value is skipped so later fields can still be read.
                    Preconditions.skipField(rt, b);
                }
            } else if (s2 == 2) {
                if (b == 10) {
                    activityCheckInBuilder.secondary = rt.readI64();
                } else {
                    Preconditions.skipField(rt, b);
                }
            } else if (s2 != 3) {
                if (s2 != 4) {
                    if (s2 != 5) {
                        Preconditions.skipField(rt, b);
                    } else if (b == 13) {
                        MapHeader i2 = rt.readMapBegin();
                        // Field 5 must be a MAP (type 13). Each entry is read as a byte key
                        // followed by an I64 value. Duplicate keys keep the last value.
                        HashMap hashMap = new HashMap(i2.size);
                        for (int i3 = 0; i3 < i2.size; i3++) {
                            hashMap.put(Byte.valueOf(rt.readByte()), Long.valueOf(rt.readI64()));
                        }
                        activityCheckInBuilder.extra = hashMap;
                    } else {
                        Preconditions.skipField(rt, b);
                    }
                } else if (b == 15) {
                    // Field 4 must be a LIST (type 15) whose elements are themselves lists. For
                    // example, [[1,2],[3]] reads as an outer size of 2, then inner lists of sizes
                    // 2 and 1 holding I16 values.
                    ListHeader listHeader = rt.readListBegin();
                    ArrayList arrayList = new ArrayList(listHeader.size);
                    for (int i4 = 0; i4 < listHeader.size; i4++) {
                        ListHeader listHeader2 = rt.readListBegin();
                        ArrayList arrayList2 = new ArrayList(listHeader2.size);
                        for (int i5 = 0; i5 < listHeader2.size; i5++) {
                            arrayList2.add(Short.valueOf(rt.readI16()));
                        }
                        arrayList.add(arrayList2);
                    }
                    activityCheckInBuilder.items = arrayList;
                } else {
                    Preconditions.skipField(rt, b);
                }
            } else if (b == 15) {
                // Field 3 must be a LIST (type 15) and is read as a list of I32 values.
                ListHeader listHeader3 = rt.readListBegin();
                ArrayList arrayList3 = new ArrayList(listHeader3.size);
                for (int i6 = 0; i6 < listHeader3.size; i6++) {
                    arrayList3.add(Integer.valueOf(rt.readI32()));
                }
                activityCheckInBuilder.tertiary = arrayList3;
            } else {
                Preconditions.skipField(rt, b);
            }
        }
    }

    @Override
    public final void write(ThriftProtocol rt, Object obj) throws IOException {
        TimeSeriesHeader cvs = (TimeSeriesHeader) obj;
        // Field 1 is always written with type 8 (I32) using the enum's numeric value. The other
        // fields are written only when non-null, so a reader gets their defaults when they are
        // absent.
        rt.writeFieldBegin(1, (byte) 8);
        rt.writeI32(cvs.type.value);
        Long l = cvs.secondary;
        if (l != null) {
            rt.writeFieldBegin(2, (byte) 10);
            rt.writeI64(l.longValue());
        }
        List<Integer> list = cvs.tertiary;
        if (list != null) {
            // The helper gets field id 3, list type 15 and element type 8 and returns an iterator
            // over the list, whose values are then written as I32.
            Iterator header = MiscUtils.writeHeaderAndIterate(rt, 3, (byte) 15, list, (byte) 8);
            while (header.hasNext()) {
                rt.writeI32(((Integer) header.next()).intValue());
            }
        }
        List<List<Short>> list2 = cvs.items;
        if (list2 != null) {
            // Field 4 uses list type 15 with list elements; each inner list is passed to
            // writeSizeAndIterate with element type 6 (I16) and its values written in turn.
            Iterator headerOuter = MiscUtils.writeHeaderAndIterate(rt, 4, (byte) 15, list2, (byte) 15);
            while (headerOuter.hasNext()) {
                Iterator headerInner = MiscUtils.writeSizeAndIterate((List) headerOuter.next(), rt, (byte) 6);
                while (headerInner.hasNext()) {
                    rt.writeI16(((Short) headerInner.next()).shortValue());
                }
            }
        }
        Map<Byte, Long> map = cvs.extra;
        if (map != null) {
            rt.writeFieldBegin(5, (byte) 13);
            // The map helper is given key type 3 (BYTE) and value type 10 (I64), matching the byte
            // key and I64 value written for each entry below.
            Iterator repeating = StringUtils.writeMapHeaderAndIterate(map, rt, (byte) 3, (byte) 10);
            while (repeating.hasNext()) {
                Map.Entry entry = (Map.Entry) repeating.next();
                byte byteValue = ((Byte) entry.getKey()).byteValue();
                long longValue = ((Long) entry.getValue()).longValue();
                rt.writeByte(Byte.valueOf(byteValue));
                rt.writeI64(longValue);
            }
        }
        // field stop marker
        rt.writeByte((byte) 0);
    }
}
