/*
 * Reads and writes an ActivityRecord as a Thrift struct with three fields: 1 is an i64 timestamp,
 * 2 is an i32 MotionActivity code, and 3 is a nested ActivityDetails struct. read fills an
 * ActivityRecordBuilder until the stop marker and then builds the record. write emits the fields
 * and inlines the nested struct's level and confidence.
 */
package unnamed;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.core.model.thrift.CMMotionActivityConfidence;
import com.dortelor.core.model.thrift.MotionActivity;

import java.io.IOException;

public final class MotionActivityAdapter implements ThriftStructAdapter {
   @Override
   public final Object read(ThriftProtocol protocol) throws IOException {
      ActivityRecordBuilder builder = new ActivityRecordBuilder();
      while (true) {
         FieldTag field = protocol.readFieldHeader();
         byte type = field.type;
         // Type 0 is the Thrift stop marker, which ends the struct.
         if (type == 0) {
            return builder.build();
         }
         short id = field.id;
         if (id == 1) {
            if (type == 10) {
               // Type 10 is i64, 8 is i32 and 12 is struct. A known id arriving with any other
               // type is skipped, leaving that builder field unset.
               builder.timestamp = protocol.readI64();
            } else {
               FieldSkipper.skip(protocol, type);
            }
         } else if (id == 2) {
            if (type == 8) {
               int value = protocol.readI32();
               MotionActivity activity = MotionActivity.findByValue(value);
               // An unknown activity code is a protocol error rather than being skipped.
               if (activity == null) {
                  throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                        StringHelper.concat("Unexpected value for enum-type MotionActivity: ", value));
               }
               builder.activity = activity;
            } else {
               FieldSkipper.skip(protocol, type);
            }
         } else if (id == 3) {
            if (type == 12) {
               builder.details = (ActivityDetails) ActivityDetails.ADAPTER.read(protocol);
            } else {
               FieldSkipper.skip(protocol, type);
            }
         } else {
            // Unknown field ids are skipped, so records carrying extra fields still parse.
            FieldSkipper.skip(protocol, type);
         }
      }
   }

   @Override
   public final void write(ThriftProtocol protocol, Object object) throws IOException {
      ActivityRecord record = (ActivityRecord)object;
      protocol.writeFieldBegin(1, (byte)10);
      StringUtils2.writeFieldValue(record.timestamp, protocol, 2, (byte)8);
      protocol.writeI32(record.activity.value);
      // The details struct is written inline rather than through ActivityDetails.ADAPTER. Level
      // (type 3, byte) and confidence (type 8, i32) are written only when non-null.
      protocol.writeFieldBegin(3, (byte)12);
      ActivityDetails details = record.details;
      if (details.level != null) {
         protocol.writeFieldBegin(1, (byte)3);
         protocol.writeByte(details.level);
      }

      CMMotionActivityConfidence confidence = details.confidence;
      if (confidence != null) {
         protocol.writeFieldBegin(2, (byte)8);
         protocol.writeI32(confidence.value);
      }

      // The first zero byte ends the nested struct and the second ends the record.
      protocol.writeByte((byte)0);
      protocol.writeByte((byte)0);
   }
}
