/*
 * Reads and writes Thrift structs field by field, picking one of eleven message shapes by the int
 * given at construction. Values 0 through 9 each select a specific message, and any other value
 * falls to the default branch, which handles PoiLocation. Each read loops on readFieldBegin until
 * the STOP type 0 arrives, fills a builder, checks required fields and then constructs the
 * message. Each write emits the fields in id order and ends with a STOP byte. The same int also
 * drives getDefaultValue, which answers only for 12 through 19, so what an instance is good for
 * depends on the number it holds.
 */
package unnamed;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zzns;
import com.google.android.gms.internal.measurement.flags.zzpn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** The type selects which message is read or written and which default value is returned. */
public final class IndexedAdapter implements ThriftStructAdapter, DefaultsProvider {
  /**
   * Chooses the branch in read, write and getDefaultValue. It is fixed at construction, and no
   * value is rejected: anything outside the listed cases reaches the default branches.
   */
  public final int type;

  public IndexedAdapter(int type) {
    this.type = type;
  }

  /**
   * Parses one struct from the protocol using Thrift type codes: 0 STOP, 3 byte, 4 double, 6 i16,
   * 8 i32, 10 i64, 11 string, 12 struct, 13 map, 15 list. A field with an unknown id is skipped
   * through Preconditions.skipField, as is a known id that arrives with a different type code, so
   * neither is an error. If a field appears twice in the stream, the later value overwrites the
   * earlier one.
   */
  @Override
  public Object read(ThriftProtocol thriftProtocol) throws IOException {
    switch (this.type) {
      case 0:
        {
          // Case 0 needs all three i16 fields. A stream of field 1 (type 6) followed by STOP
          // leaves y null and throws at the end, instead of returning a partial message.
          UnionVariantDBuilder signature = new UnionVariantDBuilder();
          while (true) {
            // FieldTag carries the type code in first and the field id in second.
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            // STOP marks the end of the struct, so required fields can only be checked here, after
            // every field has had its chance to appear.
            if (fieldType == 0) {
              if (signature.x == null) {
                throw new IllegalStateException("Required field 'x' is missing");
              }
              if (signature.y == null) {
                throw new IllegalStateException("Required field 'y' is missing");
              }
              if (signature.z == null) {
                throw new IllegalStateException("Required field 'z' is missing");
              }
              return new UnionVariantD(signature);
            }
            // The nested id tests read inside out: id 1 falls through to the bottom of the loop,
            // ids 2 and 3 are handled in the inner blocks, and any other id is skipped.
            short fieldId = fieldTag.second;
            if (fieldId != 1) {
              if (fieldId != 2) {
                if (fieldId != 3) {
                  Preconditions.skipField(thriftProtocol, fieldType);
                  continue;
                }
                if (fieldType == 6) {
                  signature.z = thriftProtocol.readI16();
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              }
              if (fieldType == 6) {
                signature.y = thriftProtocol.readI16();
                continue;
              }
              Preconditions.skipField(thriftProtocol, fieldType);
              continue;
            }
            if (fieldType == 6) {
              signature.x = thriftProtocol.readI16();
              continue;
            }
            Preconditions.skipField(thriftProtocol, fieldType);
          }
        }
      case 1:
        {
          // Case 1 requires the name and version strings, while id 3 (extra) is optional and may
          // stay null.
          NameBuilder nameBuilder = new NameBuilder();
          while (true) {
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            if (fieldType == 0) {
              if (nameBuilder.name == null) {
                throw new IllegalStateException("Required field 'name' is missing");
              }
              if (nameBuilder.version == null) {
                throw new IllegalStateException("Required field 'version' is missing");
              }
              return new NameMessage(nameBuilder);
            }
            short fieldId = fieldTag.second;
            if (fieldId != 1) {
              if (fieldId != 2) {
                if (fieldId != 3) {
                  Preconditions.skipField(thriftProtocol, fieldType);
                  continue;
                }
                if (fieldType == 11) {
                  nameBuilder.extra = thriftProtocol.readString();
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              }
              if (fieldType == 11) {
                nameBuilder.version = thriftProtocol.readString();
                continue;
              }
              Preconditions.skipField(thriftProtocol, fieldType);
              continue;
            }
            if (fieldType == 11) {
              nameBuilder.name = thriftProtocol.readString();
              continue;
            }
            Preconditions.skipField(thriftProtocol, fieldType);
          }
        }
      case 2:
        while (true) {
          // Case 2 knows no fields, so every field up to STOP is skipped and a new EmptyMessage is
          // returned whatever the content.
          byte fieldType = thriftProtocol.readFieldBegin().first;
          if (fieldType == 0) {
            return new EmptyMessage();
          }
          Preconditions.skipField(thriftProtocol, fieldType);
        }
      case 3:
        {
          // Case 3 has a single optional map at id 1. If it never arrives, entries stays null and
          // the message is still built.
          StringMapBuilder mapBuilder = new StringMapBuilder();
          while (true) {
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            if (fieldType == 0) {
              return new StringMapMessage(mapBuilder);
            }
            if (fieldTag.second != 1) {
              Preconditions.skipField(thriftProtocol, fieldType);
              continue;
            }
            if (fieldType == 13) {
              MapHeader mapHeader = thriftProtocol.readMapBegin();
              int size;
              // Capacity comes from the header's size. A size of 0 yields an empty map that is
              // still non-null.
              HashMap hashMap = new HashMap<>(size = mapHeader.size);
              // Each pass reads the key string as an argument and then calls
              // StringUtils.readMapEntry, whose return value becomes the next index. The loop
              // therefore ends only when that helper advances i to size.
              for (int i = 0; i < size; i = StringUtils.readMapEntry(thriftProtocol, hashMap, thriftProtocol.readString(), i, 1)) {}
              mapBuilder.entries = hashMap;
              continue;
            }
            Preconditions.skipField(thriftProtocol, fieldType);
          }
        }
      case 4:
        {
          // Case 4 reads one required i64 at id 1 into callback.target. The error text calls it
          // 'stop', the same name the write branch reads from.
          CompositeCallback callback = new CompositeCallback();
          while (true) {
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            if (fieldType == 0) {
              if ((Long) callback.target == null) {
                throw new IllegalStateException("Required field 'stop' is missing");
              }
              return new OffTheGridEndEvent(callback);
            }
            if (fieldTag.second != 1) {
              Preconditions.skipField(thriftProtocol, fieldType);
              continue;
            }
            if (fieldType == 10) {
              // A second id 1 in the stream replaces the first value.
              callback.target = thriftProtocol.readI64();
              continue;
            }
            Preconditions.skipField(thriftProtocol, fieldType);
          }
        }
      case 5:
        {
          // Case 5 needs three byte fields and a byte list. The list counts as present once its
          // header is read, even with zero elements.
          SegmentsBuilder segmentsBuilder = new SegmentsBuilder(11, false);
          while (true) {
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            if (fieldType == 0) {
              if ((Byte) segmentsBuilder.first == null) {
                throw new IllegalStateException("Required field 'initial_delay' is missing");
              }
              if ((Byte) segmentsBuilder.second == null) {
                throw new IllegalStateException("Required field 'step_size' is missing");
              }
              if ((Byte) segmentsBuilder.third == null) {
                throw new IllegalStateException("Required field 'cap' is missing");
              }
              // The casts only match the builder's field types. The checks themselves test for
              // null, so a read that never saw one of ids 1 to 4 fails here.
              if ((ArrayList) segmentsBuilder.fourth == null) {
                throw new IllegalStateException("Required field 'batchable_payloads' is missing");
              }
              return new BackoffConfig(segmentsBuilder);
            }
            short fieldId = fieldTag.second;
            if (fieldId != 1) {
              if (fieldId != 2) {
                if (fieldId != 3) {
                  if (fieldId != 4) {
                    Preconditions.skipField(thriftProtocol, fieldType);
                    continue;
                  }
                  if (fieldType == 15) {
                    ListHeader listHeader = thriftProtocol.readListBegin();
                    int size;
                    ArrayList arrayList = new ArrayList<>(size = listHeader.size);
                    for (int i = 0; i < size; i++) {
                      // Each element is boxed as a Byte, and the write branch unboxes these again.
                      arrayList.add(Byte.valueOf(thriftProtocol.readByte()));
                    }
                    segmentsBuilder.fourth = arrayList;
                    continue;
                  }
                  Preconditions.skipField(thriftProtocol, fieldType);
                  continue;
                }
                if (fieldType == 3) {
                  segmentsBuilder.third = thriftProtocol.readByte();
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              }
              if (fieldType == 3) {
                segmentsBuilder.second = thriftProtocol.readByte();
                continue;
              }
              Preconditions.skipField(thriftProtocol, fieldType);
              continue;
            }
            if (fieldType == 3) {
              segmentsBuilder.first = thriftProtocol.readByte();
              continue;
            }
            Preconditions.skipField(thriftProtocol, fieldType);
          }
        }
      case 6:
        {
          // Case 6 has the same wire shape as case 3, an optional string-to-string map at id 1,
          // but produces a StringMapRecord.
          StringMapBuilder valueHolder = new StringMapBuilder();
          while (true) {
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            if (fieldType == 0) {
              return new StringMapRecord(valueHolder);
            }
            if (fieldTag.second != 1) {
              Preconditions.skipField(thriftProtocol, fieldType);
              continue;
            }
            if (fieldType == 13) {
              MapHeader mapHeader = thriftProtocol.readMapBegin();
              int size;
              HashMap hashMap = new HashMap<>(size = mapHeader.size);
              for (int i = 0; i < size; i = StringUtils.readMapEntry(thriftProtocol, hashMap, thriftProtocol.readString(), i, 1)) {}
              valueHolder.entries = hashMap;
              continue;
            }
            Preconditions.skipField(thriftProtocol, fieldType);
          }
        }
      case 7:
        {
          // Case 7 reads four optional strings at ids 1 to 4. None is checked, so a struct with
          // only STOP yields a message whose four values are all null.
          SegmentsBuilder geocodeBuilder = new SegmentsBuilder(12, false);
          while (true) {
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            if (fieldType == 0) {
              return new GeocodeMessage(geocodeBuilder);
            }
            short fieldId = fieldTag.second;
            if (fieldId != 1) {
              if (fieldId != 2) {
                if (fieldId != 3) {
                  if (fieldId != 4) {
                    Preconditions.skipField(thriftProtocol, fieldType);
                    continue;
                  }
                  if (fieldType == 11) {
                    geocodeBuilder.fourth = thriftProtocol.readString();
                    continue;
                  }
                  Preconditions.skipField(thriftProtocol, fieldType);
                  continue;
                }
                if (fieldType == 11) {
                  geocodeBuilder.third = thriftProtocol.readString();
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              }
              if (fieldType == 11) {
                geocodeBuilder.second = thriftProtocol.readString();
                continue;
              }
              Preconditions.skipField(thriftProtocol, fieldType);
              continue;
            }
            if (fieldType == 11) {
              geocodeBuilder.first = thriftProtocol.readString();
              continue;
            }
            Preconditions.skipField(thriftProtocol, fieldType);
          }
        }
      case 8:
        {
          // Case 8 hands fields 1 to 5 to other adapters and finishes with
          // feedbackBuilder.build(). No required-field check is made in this branch.
          FeedbackMessageBuilder feedbackBuilder = new FeedbackMessageBuilder();
          fieldLoop: while (true) {
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            if (fieldType == 0) {
              return feedbackBuilder.build();
            }
            // Here the field id is matched with a switch, and each case ends in continue so
            // control goes back to the field loop.
            switch (fieldTag.second) {
              case 1:
                if (fieldType == 12) {
                  feedbackBuilder.detail = (FeedbackDetail) FeedbackDetail.ADAPTER.read(thriftProtocol);
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              case 2:
                if (fieldType == 12) {
                  feedbackBuilder.tripEndKey = (TripEndKey) TripEndKey.SCHEMA.read(thriftProtocol);
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              case 3:
                if (fieldType == 12) {
                  feedbackBuilder.info = (FeedbackInfo) FeedbackInfo.ADAPTER.read(thriftProtocol);
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              case 4:
                if (fieldType == 12) {
                  feedbackBuilder.timestampItem = (TimestampItem) TimestampItem.ADAPTER.read(thriftProtocol);
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              case 5:
                if (fieldType == 12) {
                  feedbackBuilder.extra = (FeedbackExtra) FeedbackExtra.ADAPTER.read(thriftProtocol);
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              case 6:
                if (fieldType == 12) {
                  // Field 6 is a nested struct parsed inline instead of through an adapter. Its
                  // own loop reads an optional byte at id 1 and skips everything else until its
                  // own STOP.
                  ScheduleMessageBuilder scheduleBuilder = new ScheduleMessageBuilder();
                  while (true) {
                    FieldTag innerTag = thriftProtocol.readFieldBegin();
                    byte innerType = innerTag.first;
                    if (innerType == 0) {
                      feedbackBuilder.schedule = new ScheduleMessage(scheduleBuilder);
                      // The labelled continue returns to the outer field loop. A plain continue
                      // would restart the inner loop and read the outer struct's next field as if
                      // it belonged to the schedule.
                      continue fieldLoop;
                    }
                    if (innerTag.second != 1) {
                      Preconditions.skipField(thriftProtocol, innerType);
                      continue;
                    }
                    if (innerType == 3) {
                      scheduleBuilder.value = thriftProtocol.readByte();
                      continue;
                    }
                    Preconditions.skipField(thriftProtocol, innerType);
                  }
                }
                // Reached only when field 6 is not of type 12, because the inline branch above
                // leaves solely through the labelled continue.
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              default:
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
            }
          }
        }
      case 9:
        {
          // Case 9 requires duration_millis (i32, id 1) and confidences (byte-to-byte map, id 2).
          // Code (id 3), entries (id 4) and scores (id 5) are optional.
          ConfidenceReportBuilder reportBuilder = new ConfidenceReportBuilder();
          while (true) {
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            if (fieldType == 0) {
              if (reportBuilder.durationMillis == null) {
                throw new IllegalStateException("Required field 'duration_millis' is missing");
              }
              if (reportBuilder.confidences == null) {
                throw new IllegalStateException("Required field 'confidences' is missing");
              }
              return new ConfidenceReport(reportBuilder);
            }
            short fieldId = fieldTag.second;
            if (fieldId != 1) {
              // It is declared inside the loop body, so it starts at 0 for each field, and only
              // one of the loops below uses it per pass.
              int i = 0;
              if (fieldId != 2) {
                if (fieldId != 3) {
                  if (fieldId != 4) {
                    if (fieldId != 5) {
                      Preconditions.skipField(thriftProtocol, fieldType);
                      continue;
                    }
                    // The scores map pairs a byte key with a double value, and each entry is read
                    // key first, then value.
                    if (fieldType == 13) {
                      MapHeader mapHeader = thriftProtocol.readMapBegin();
                      int size;
                      HashMap hashMap = new HashMap<>(size = mapHeader.size);
                      for (; i < size; i++) {
                        byte key = thriftProtocol.readByte();
                        double value = thriftProtocol.readDouble();
                        hashMap.put(key, value);
                      }
                      reportBuilder.scores = hashMap;
                      continue;
                    }
                    Preconditions.skipField(thriftProtocol, fieldType);
                    continue;
                  }
                  if (fieldType == 15) {
                    ListHeader listHeader = thriftProtocol.readListBegin();
                    int size;
                    ArrayList arrayList = new ArrayList<>(size = listHeader.size);
                    for (; i < size; i++) {
                      // Each list element is a nested struct read by CandidateEntry.ADAPTER.
                      arrayList.add((CandidateEntry) CandidateEntry.ADAPTER.read(thriftProtocol));
                    }
                    reportBuilder.entries = arrayList;
                    continue;
                  }
                  Preconditions.skipField(thriftProtocol, fieldType);
                  continue;
                }
                if (fieldType == 3) {
                  reportBuilder.code = thriftProtocol.readByte();
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              }
              if (fieldType == 13) {
                MapHeader mapHeader = thriftProtocol.readMapBegin();
                int size;
                HashMap hashMap = new HashMap<>(size = mapHeader.size);
                for (; i < size; i++) {
                  byte key = thriftProtocol.readByte();
                  byte value = thriftProtocol.readByte();
                  // A repeated key in the stream replaces the earlier value, as HashMap.put does,
                  // so the map can end up with fewer entries than the header's size.
                  hashMap.put(key, value);
                }
                reportBuilder.confidences = hashMap;
                continue;
              }
              Preconditions.skipField(thriftProtocol, fieldType);
              continue;
            }
            if (fieldType == 8) {
              reportBuilder.durationMillis = thriftProtocol.readI32();
              continue;
            }
            Preconditions.skipField(thriftProtocol, fieldType);
          }
        }
      default:
        {
          // The default branch requires all three fields: a significance string at id 1, a place
          // struct at id 2 and a list of candidate places at id 3.
          PoiLocationBuilder locationBuilder = new PoiLocationBuilder();
          while (true) {
            FieldTag fieldTag = thriftProtocol.readFieldBegin();
            byte fieldType = fieldTag.first;
            if (fieldType == 0) {
              if (locationBuilder.significance == null) {
                throw new IllegalStateException("Required field 'significance' is missing");
              }
              if (locationBuilder.place == null) {
                throw new IllegalStateException("Required field 'place' is missing");
              }
              if (locationBuilder.placeCandidates == null) {
                throw new IllegalStateException("Required field 'place_candidates' is missing");
              }
              return new PoiLocation(locationBuilder);
            }
            short fieldId = fieldTag.second;
            if (fieldId != 1) {
              // Fetched once and used both for the single place field and for every element of the
              // candidate list.
              Codec placeAdapter = Place.ADAPTER;
              if (fieldId != 2) {
                if (fieldId != 3) {
                  Preconditions.skipField(thriftProtocol, fieldType);
                  continue;
                }
                if (fieldType == 15) {
                  ListHeader listHeader = thriftProtocol.readListBegin();
                  int size;
                  ArrayList arrayList = new ArrayList<>(size = listHeader.size);
                  for (int i = 0; i < size; i++) {
                    arrayList.add((Place) placeAdapter.read(thriftProtocol));
                  }
                  locationBuilder.placeCandidates = arrayList;
                  continue;
                }
                Preconditions.skipField(thriftProtocol, fieldType);
                continue;
              }
              if (fieldType == 12) {
                locationBuilder.place = (Place) placeAdapter.read(thriftProtocol);
                continue;
              }
              Preconditions.skipField(thriftProtocol, fieldType);
              continue;
            }
            if (fieldType == 11) {
              locationBuilder.significance = thriftProtocol.readString();
              continue;
            }
            Preconditions.skipField(thriftProtocol, fieldType);
          }
        }
    }
  }

  /**
   * Writes the object cast to the class this.type selects, so an object of another class raises
   * ClassCastException at the cast. Required fields are written without a null check, optional
   * ones only when non-null, and each struct ends with a STOP byte 0.
   */
  @Override
  public void write(ThriftProtocol thriftProtocol, Object object) throws IOException {
    switch (this.type) {
      case 0:
        {
          UnionVariantD variant = (UnionVariantD) object;
          // Only field 1's header is written directly. The helper calls carry the type and id of
          // fields 2 and 3 along with a value, and the closing writeI16 emits the third value
          // without a header of its own.
          thriftProtocol.writeFieldBegin(1, (byte) 6);
          MiscUtils.writeShortField((byte) 6, 2, thriftProtocol, variant.first);
          MiscUtils.writeShortField((byte) 6, 3, thriftProtocol, variant.second);
          thriftProtocol.writeI16(variant.third);
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      case 1:
        {
          NameMessage nameMessage = (NameMessage) object;
          // Name and version are written with no null check; the read branch refuses to build a
          // NameMessage without them.
          thriftProtocol.writeFieldBegin(1, (byte) 11);
          thriftProtocol.writeString(nameMessage.name);
          thriftProtocol.writeFieldBegin(2, (byte) 11);
          thriftProtocol.writeString(nameMessage.version);
          String extra = nameMessage.extra;
          if (extra != null) {
            thriftProtocol.writeFieldBegin(3, (byte) 11);
            thriftProtocol.writeString(extra);
          }
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      case 2:
        {
          EmptyMessage emptyMessage = (EmptyMessage) object;
          // The message has no fields, so only the STOP byte is written, though the cast still
          // rejects objects of other classes.
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      case 3:
        {
          StringMapMessage mapMessage = (StringMapMessage) object;
          if (mapMessage.entries != null) {
            thriftProtocol.writeFieldBegin(1, (byte) 13);
            // The helper receives the map and the key and value type codes, 11 and 11 (strings),
            // and returns an iterator of entries. Each pair is written key first, then value.
            Iterator iterator = StringUtils.mapEntryIterator(mapMessage.entries, thriftProtocol, (byte) 11, (byte) 11);
            while (iterator.hasNext()) {
              Map.Entry entry = (Map.Entry) iterator.next();
              String string = (String) entry.getKey();
              String string2 = (String) entry.getValue();
              thriftProtocol.writeString(string);
              thriftProtocol.writeString(string2);
            }
          }
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      case 4:
        {
          OffTheGridEndEvent endEvent = (OffTheGridEndEvent) object;
          // Always written as id 1 with type 10 (i64), the slot the read branch requires.
          thriftProtocol.writeFieldBegin(1, (byte) 10);
          thriftProtocol.writeI64(endEvent.stop);
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      case 5:
        {
          BackoffConfig config = (BackoffConfig) object;
          // This follows case 0's pattern. Field 1's header is written here, the byte helpers take
          // the following fields' types and ids, and the last one passes type 15 for the list at
          // id 4.
          thriftProtocol.writeFieldBegin(1, (byte) 3);
          MiscUtils.writeByteField((byte) 3, 2, thriftProtocol, config.initialDelay);
          MiscUtils.writeByteField((byte) 3, 3, thriftProtocol, config.stepSize);
          MiscUtils.writeByteField((byte) 15, 4, thriftProtocol, config.cap);
          // The helper receives the list and element type 3. Each element is then unboxed and
          // written as a byte, so every element must be a non-null Byte.
          Iterator iterator = MiscUtils.writeSizeAndIterate(config.batchablePayloads, thriftProtocol, (byte) 3);
          while (iterator.hasNext()) {
            thriftProtocol.writeByte((Byte) iterator.next());
          }
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      case 6:
        {
          StringMapRecord mapRecord = (StringMapRecord) object;
          // The output has the same shape as case 3, taken from the values field instead of
          // entries.
          if (mapRecord.values != null) {
            thriftProtocol.writeFieldBegin(1, (byte) 13);
            Iterator iterator = StringUtils.mapEntryIterator(mapRecord.values, thriftProtocol, (byte) 11, (byte) 11);
            while (iterator.hasNext()) {
              Map.Entry entry = (Map.Entry) iterator.next();
              String string = (String) entry.getKey();
              String string2 = (String) entry.getValue();
              thriftProtocol.writeString(string);
              thriftProtocol.writeString(string2);
            }
          }
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      case 7:
        {
          GeocodeMessage geocodeMessage = (GeocodeMessage) object;
          // Each of the four strings is written only when non-null, so a message with all four
          // null encodes as a single STOP byte.
          if (geocodeMessage.first != null) {
            thriftProtocol.writeFieldBegin(1, (byte) 11);
            thriftProtocol.writeString(geocodeMessage.first);
          }
          String second = geocodeMessage.second;
          if (second != null) {
            thriftProtocol.writeFieldBegin(2, (byte) 11);
            thriftProtocol.writeString(second);
          }
          String third = geocodeMessage.third;
          if (third != null) {
            thriftProtocol.writeFieldBegin(3, (byte) 11);
            thriftProtocol.writeString(third);
          }
          String fourth = geocodeMessage.fourth;
          if (fourth != null) {
            thriftProtocol.writeFieldBegin(4, (byte) 11);
            thriftProtocol.writeString(fourth);
          }
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      case 8:
        {
          FeedbackMessage feedbackMessage = (FeedbackMessage) object;
          // Fields 1 and 3 to 5 go through the nested types' adapters, each after its own header
          // with type 12 (struct).
          if (feedbackMessage.detail != null) {
            thriftProtocol.writeFieldBegin(1, (byte) 12);
            FeedbackDetail.ADAPTER.write(thriftProtocol, feedbackMessage.detail);
          }
          TripEndKey tripEndKey = feedbackMessage.tripEndKey;
          // Field 2 is encoded inline, while the read branch uses TripEndKey.SCHEMA. Inline it
          // takes an i64 header at id 1, then a helper call passing id 2 and type 8 (i32), then
          // closeTrigger.value as an i32. Optional bytes at ids 3 and 4 follow, then the nested
          // STOP byte.
          if (tripEndKey != null) {
            thriftProtocol.writeFieldBegin(2, (byte) 12);
            thriftProtocol.writeFieldBegin(1, (byte) 10);
            StringUtils2.writeFieldValue(tripEndKey.stopTime, thriftProtocol, 2, (byte) 8);
            thriftProtocol.writeI32(tripEndKey.closeTrigger.value);
            Byte primaryCode = tripEndKey.closeReason;
            if (primaryCode != null) {
              StringUtils.writeOptionalByteField((byte) 3, 3, thriftProtocol, primaryCode);
            }
            Byte secondaryCode = tripEndKey.tripStopCause;
            if (secondaryCode != null) {
              StringUtils.writeOptionalByteField((byte) 3, 4, thriftProtocol, secondaryCode);
            }
            // This closes the nested TripEndKey struct; the outer message still needs its own STOP
            // at the end.
            thriftProtocol.writeByte((byte) 0);
          }
          FeedbackInfo info = feedbackMessage.info;
          if (info != null) {
            thriftProtocol.writeFieldBegin(3, (byte) 12);
            FeedbackInfo.ADAPTER.write(thriftProtocol, info);
          }
          TimestampItem timestampItem = feedbackMessage.timestampItem;
          if (timestampItem != null) {
            thriftProtocol.writeFieldBegin(4, (byte) 12);
            TimestampItem.ADAPTER.write(thriftProtocol, timestampItem);
          }
          FeedbackExtra extra = feedbackMessage.extra;
          if (extra != null) {
            thriftProtocol.writeFieldBegin(5, (byte) 12);
            FeedbackExtra.ADAPTER.write(thriftProtocol, extra);
          }
          ScheduleMessage schedule = feedbackMessage.schedule;
          if (schedule != null) {
            // The schedule struct is written inline, mirroring how field 6 is read: an optional
            // byte at id 1 followed by its own STOP byte.
            thriftProtocol.writeFieldBegin(6, (byte) 12);
            Byte value = schedule.value;
            if (value != null) {
              StringUtils.writeOptionalByteField((byte) 3, 1, thriftProtocol, value);
            }
            thriftProtocol.writeByte((byte) 0);
          }
          // This is the outer STOP for the feedback message. When every optional field is null, it
          // is the only byte written.
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      case 9:
        {
          ConfidenceReport report = (ConfidenceReport) object;
          // The i32 header for id 1 is written here, and the helper carries type 13 (map) and id 2
          // for confidences, whose key and value type codes are both 3 (byte).
          thriftProtocol.writeFieldBegin(1, (byte) 8);
          StringUtils.writeIntField((byte) 13, 2, thriftProtocol, report.durationMillis);
          Iterator iterator = StringUtils.mapEntryIterator(report.confidences, thriftProtocol, (byte) 3, (byte) 3);
          while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Byte key = (Byte) entry.getKey();
            Byte value = (Byte) entry.getValue();
            thriftProtocol.writeByte(key);
            thriftProtocol.writeByte(value);
          }
          Byte code = report.code;
          if (code != null) {
            StringUtils.writeOptionalByteField((byte) 3, 3, thriftProtocol, code);
          }
          List entries = report.entries;
          if (entries != null) {
            // The helper receives id 4, type 15 (list), the list and element type 12. Each element
            // it yields is written with CandidateEntry.ADAPTER.
            Iterator entryIterator = MiscUtils.writeListFieldAndIterate(thriftProtocol, 4, (byte) 15, entries, (byte) 12);
            while (entryIterator.hasNext()) {
              CandidateEntry candidateEntry = (CandidateEntry) entryIterator.next();
              CandidateEntry.ADAPTER.write(thriftProtocol, candidateEntry);
            }
          }
          Map scores = report.scores;
          if (scores != null) {
            thriftProtocol.writeFieldBegin(5, (byte) 13);
            // Scores use byte keys and double values, type codes 3 and 4, matching the read branch
            // at id 5.
            Iterator scoreIterator = StringUtils.mapEntryIterator(scores, thriftProtocol, (byte) 3, (byte) 4);
            while (scoreIterator.hasNext()) {
              Map.Entry entry = (Map.Entry) scoreIterator.next();
              Byte key = (Byte) entry.getKey();
              Double value = (Double) entry.getValue();
              thriftProtocol.writeByte(key);
              thriftProtocol.writeDouble(value);
            }
          }
          thriftProtocol.writeByte((byte) 0);
          return;
        }
      default:
        {
          PoiLocation poiLocation = (PoiLocation) object;
          // All three fields are written with no null check: the significance string, then the
          // place struct, then the candidate list, whose elements use the same Place adapter.
          thriftProtocol.writeFieldBegin(1, (byte) 11);
          thriftProtocol.writeString(poiLocation.significance);
          thriftProtocol.writeFieldBegin(2, (byte) 12);
          Codec placeAdapter = Place.ADAPTER;
          placeAdapter.write(thriftProtocol, poiLocation.place);
          thriftProtocol.writeFieldBegin(3, (byte) 15);
          Iterator iterator = MiscUtils.writeSizeAndIterate(poiLocation.placeCandidates, thriftProtocol, (byte) 12);
          while (iterator.hasNext()) {
            placeAdapter.write(thriftProtocol, (Place) iterator.next());
          }
          thriftProtocol.writeByte((byte) 0);
          return;
        }
    }
  }

  /**
   * Returns a default chosen by type for the values 12 through 19. Any other value, including the
   * 0 to 9 used by read and write, gets the result of zzns.zzb(). Four cases cast the call's
   * result to int before it is boxed, and the rest return it unchanged.
   */
  @Override
  public Object getDefaultValue() {
    switch (this.type) {
      case 12:
        return zzpn.zzl();
      case 13:
        return (int) zzng.zzaj();
      case 14:
        return (int) zzng.zzag();
      case 15:
        return zzng.zzs();
      case 16:
        return (int) zzng.zzh();
      case 17:
        return (int) zzng.zzn();
      case 18:
        return zzng.zzat();
      case 19:
        return zzpn.zzc();
      default:
        return zzns.zzb();
    }
  }
}
