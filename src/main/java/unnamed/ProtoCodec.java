/*
 * Encodes and decodes a family of event and record messages over a Thrift-style field protocol.
 * The integer fixed in the constructor picks the message layout, and the same instance also hands
 * out flag default values. read walks the stream of field tags into a per-kind builder, skips
 * unknown ids and mismatched types, and builds the result on the type-0 stop tag; some kinds throw
 * IllegalStateException there if a required field never arrived. write casts the message to its
 * kind's class, emits headers and values in ascending field-id order, leaves out null optional
 * fields and ends each struct with a zero byte. defaults returns a value from the measurement flag
 * classes for kinds 12 to 20 and one shared fallback for every other kind.
 */
package unnamed;

import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zznm;
import com.google.android.gms.internal.measurement.flags.zznx;
import com.google.android.gms.internal.measurement.flags.zzoq;
import com.google.android.gms.internal.measurement.flags.zzow;
import com.google.android.gms.internal.measurement.flags.zzpn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Field-based codec whose {@link #kind} selects the message type that is read or written;
 * kinds 12 and above only supply measurement default values.
 */
public final class ProtoCodec implements Codec, DefaultsProvider {
   /**
    * Fixed at construction and read by every call to read, write and defaults, so one instance
    * serves one message layout. Kinds 0 to 10 have their own read/write branches. Every other
    * value, 11 and up included, falls to the statistics layout in read and write. In defaults,
    * kinds 12 to 20 have their own branches and every other value, 0 to 11 included, gets the
    * fallback.
    */
   public final int kind;

   /**
    * Takes the kind without checking its range, since every switch on it has a default branch.
    */
   public ProtoCodec(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Every branch has the same shape: an endless loop reads one field tag, returns when the tag
    * type is 0 (Thrift STOP), and otherwise stores the value when both id and type match. Anything
    * else is handed to Preconditions.skip so unknown or mistyped fields are consumed and ignored.
    * Field order on the wire does not matter, and a repeated id simply overwrites the earlier
    * value. IOException from the protocol propagates unchanged.
    */
   @Override
   public Object read(ThriftProtocol protocol) throws IOException {
      // Each case returns from inside its loop, so control never falls out of the switch; the only
      // exits are a return or an exception.
      switch (this.kind) {
         // Single required string field 1 (type 11). Example: a stream holding only a stop tag
         // reaches the null check and throws, while field 1 followed by stop yields an AnrEvent.
         case 0 -> {
            StringUnionBuilder builder = new StringUnionBuilder();

            while (true) {
               // A fresh tag is read on each pass; the type byte is checked first because a stop
               // tag carries no meaningful id.
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               // The required-field check runs only at the stop tag, so a missing field is
               // detected after the whole struct has been consumed.
               if (type == 0) {
                  if (builder.threadDump != null) {
                     return new AnrEvent(builder);
                  }

                  throw new IllegalStateException("Required field 'thread_dump' is missing");
               }

               // Unknown ids go to skip, which keeps the reader in step with writers that add
               // fields.
               if (tag.id != 1) {
                  Preconditions.skip(protocol, type);
               } else if (type == 11) {
                  builder.threadDump = protocol.readString();
               } else {
                  Preconditions.skip(protocol, type);
               }
            }
         }
         // Single required byte field 1 (type 3); the builder's value stays null until it arrives,
         // and the null test enforces presence.
         case 1 -> {
            BuddyTripListener builder = new BuddyTripListener(27);

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  if (builder.value != null) {
                     return new PowerMode(builder);
                  }

                  throw new IllegalStateException("Required field 'value' is missing");
               }

               if (tag.id != 1) {
                  Preconditions.skip(protocol, type);
               } else if (type == 3) {
                  builder.value = protocol.readByte();
               } else {
                  Preconditions.skip(protocol, type);
               }
            }
         }
         // Five optional fields: byte 1, i64 2 (type 10), list of i32 3, list of lists of i32 4,
         // and a byte-to-i64 map 5 (type 13). Nothing is required, so an empty struct still
         // returns an event built from whatever the builder holds for absent fields.
         case 2 -> {
            ActCheckInBinding builder = new ActCheckInBinding(26);

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  // Builder slots map as primary = map (field 5), secondary = nested lists (field
                  // 4), tertiary = index list (field 3), items = long (field 2), extra = byte
                  // (field 1), in the constructor's argument order.
                  return new ResampledSensorDataEvent((Map<Byte, Long>) builder.primary, (List) builder.secondary, (List<Integer>) builder.tertiary, (Long) builder.items, (Byte) builder.extra);
               }

               short id = tag.id;
               if (id != 1) {
                  if (id != 2) {
                     if (id != 3) {
                        if (id != 4) {
                           if (id != 5) {
                              Preconditions.skip(protocol, type);
                           } else if (type == 13) {
                              // The map header supplies the entry count up front; each entry is
                              // then a key followed by its value, with no per-entry tags.
                              MapHeader mapHeader = protocol.readMapHeader();
                              HashMap map = new HashMap(mapHeader.size);

                              for(int i = 0; i < mapHeader.size; ++i) {
                                 // Java evaluates arguments left to right, so the byte key is read
                                 // before the long value, matching the order write emits them.
                                 // Swapping these calls would misread every entry.
                                 map.put(protocol.readByte(), protocol.readLong());
                              }

                              builder.primary = map;
                           } else {
                              Preconditions.skip(protocol, type);
                           }
                        } else if (type == 15) {
                           // Two-level list: the outer header gives the group count, and each
                           // group then starts with its own header. Example: outer size 2 with
                           // inner sizes 3 and 0 reads three ints into the first group and yields
                           // an empty second group.
                           ListHeader outerHeader = protocol.readListHeader();
                           ArrayList groups = new ArrayList(outerHeader.size);

                           for(int i = 0; i < outerHeader.size; ++i) {
                              ListHeader innerHeader = protocol.readListHeader();
                              ArrayList inner = new ArrayList(innerHeader.size);

                              for(int j = 0; j < innerHeader.size; ++j) {
                                 inner.add(protocol.readInt());
                              }

                              groups.add(inner);
                           }

                           builder.secondary = groups;
                        } else {
                           Preconditions.skip(protocol, type);
                        }
                     } else if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList indexes = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           indexes.add(protocol.readInt());
                        }

                        builder.tertiary = indexes;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  } else if (type == 10) {
                     builder.items = protocol.readLong();
                  } else {
                     Preconditions.skip(protocol, type);
                  }
               } else if (type == 3) {
                  builder.extra = protocol.readByte();
               } else {
                  Preconditions.skip(protocol, type);
               }
            }
         }
         // Field 3 (byte) is required and lands in builder.first. Field 1 is a single struct and
         // field 2 a list of structs, both decoded by the same SignificanceEntry adapter. Field 4
         // is an optional byte.
         case 3 -> {
            DeleteAccountBinding builder = new DeleteAccountBinding(11, false);

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  // Only field 3 is checked; fields 1, 2 and 4 may all be absent.
                  if (builder.first != null) {
                     return new SignificanceEvent(builder);
                  }

                  throw new IllegalStateException("Required field 'significance' is missing");
               }

               // The adapter is looked up on every pass but used only for ids 1 and 2.
               FieldlessCodec adapter = SignificanceEntry.ADAPTER;
               short id = tag.id;
               if (id != 1) {
                  if (id != 2) {
                     if (id != 3) {
                        if (id != 4) {
                           Preconditions.skip(protocol, type);
                        } else if (type == 3) {
                           builder.fourth = protocol.readByte();
                        } else {
                           Preconditions.skip(protocol, type);
                        }
                     } else if (type == 3) {
                        builder.first = protocol.readByte();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  } else if (type == 15) {
                     ListHeader listHeader = protocol.readListHeader();
                     ArrayList items = new ArrayList(listHeader.size);

                     for(int i = 0; i < listHeader.size; ++i) {
                        // Each list element is a nested struct read in full by the adapter, which
                        // consumes that struct's own stop byte, so the outer tag loop resumes at
                        // the next field.
                        items.add((SignificanceEntry)adapter.read(protocol));
                     }

                     builder.third = items;
                  } else {
                     Preconditions.skip(protocol, type);
                  }
               } else if (type == 12) {
                  builder.second = (SignificanceEntry)adapter.read(protocol);
               } else {
                  Preconditions.skip(protocol, type);
               }
            }
         }
         // Single required boolean field 1 (type 2), held in a nullable builder slot so "absent"
         // and false stay distinct.
         case 4 -> {
            ByteValueBuilderC builder = new ByteValueBuilderC();

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  if (builder.delegate != null) {
                     return new EnabledEvent((Boolean) builder.delegate);
                  }

                  throw new IllegalStateException("Required field 'enabled' is missing");
               }

               if (tag.id != 1) {
                  Preconditions.skip(protocol, type);
               } else if (type == 2) {
                  builder.delegate = protocol.readBool();
               } else {
                  Preconditions.skip(protocol, type);
               }
            }
         }
         // Same wire layout as kind 2 (byte 1, i64 2, int list 3, nested int lists 4, byte-to-long
         // map 5), but the builder slots are assigned differently.
         case 5 -> {
            ActCheckInBinding builder = new ActCheckInBinding(28);

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  // Arguments go in as byte (field 1), long (field 2), index list (field 3),
                  // nested lists (field 4) and map (field 5). This order differs from kind 2's
                  // constructor, so the two branches cannot be merged by copying.
                  return new SensorDataEvent((Byte) builder.extra, (Long) builder.secondary, (List<Integer>) builder.tertiary, (List) builder.primary, (Map<Byte, Long>) builder.items);
               }

               short id = tag.id;
               if (id != 1) {
                  if (id != 2) {
                     if (id != 3) {
                        if (id != 4) {
                           if (id != 5) {
                              Preconditions.skip(protocol, type);
                           } else if (type == 13) {
                              MapHeader mapHeader = protocol.readMapHeader();
                              HashMap map = new HashMap(mapHeader.size);

                              for(int i = 0; i < mapHeader.size; ++i) {
                                 map.put(protocol.readByte(), protocol.readLong());
                              }

                              builder.items = map;
                           } else {
                              Preconditions.skip(protocol, type);
                           }
                        } else if (type == 15) {
                           ListHeader outerHeader = protocol.readListHeader();
                           ArrayList groups = new ArrayList(outerHeader.size);

                           for(int i = 0; i < outerHeader.size; ++i) {
                              ListHeader innerHeader = protocol.readListHeader();
                              ArrayList inner = new ArrayList(innerHeader.size);

                              for(int j = 0; j < innerHeader.size; ++j) {
                                 inner.add(protocol.readInt());
                              }

                              groups.add(inner);
                           }

                           builder.primary = groups;
                        } else {
                           Preconditions.skip(protocol, type);
                        }
                     } else if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList indexes = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           indexes.add(protocol.readInt());
                        }

                        builder.tertiary = indexes;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  } else if (type == 10) {
                     builder.secondary = protocol.readLong();
                  } else {
                     Preconditions.skip(protocol, type);
                  }
               } else if (type == 3) {
                  builder.extra = protocol.readByte();
               } else {
                  Preconditions.skip(protocol, type);
               }
            }
         }
         // Eight optional list fields, ids 1 to 8, each a list of structs (type 15) decoded by its
         // element type's own static codec. Unsent lists stay as the builder left them.
         case 6 -> {
            SdkStructBuilder builder = new SdkStructBuilder(15);

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  return new BehaviorEvents(builder);
               }

               short id = tag.id;
               // A switch replaces the nested if chains; any id outside 1 to 8 reaches the default
               // skip.
               switch (id) {
                  case 1 -> {
                     if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList list = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           list.add((ConfigMessage2)ConfigMessage2.ADAPTER.read(protocol));
                        }

                        builder.acceleration = list;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 2 -> {
                     if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList list = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           list.add((CrashElementData)CrashElementData.FACTORY.read(protocol));
                        }

                        builder.anomalies = list;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 3 -> {
                     if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList list = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           list.add((ProductMessage)ProductMessage.ADAPTER.read(protocol));
                        }

                        builder.boundaries = list;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 4 -> {
                     if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList list = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           list.add((BatchEvent)BatchEvent.ADAPTER.read(protocol));
                        }

                        builder.turn = list;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 5 -> {
                     if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList list = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           list.add((CrashElement)CrashElement.pool.read(protocol));
                        }

                        builder.crash = list;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 6 -> {
                     if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList list = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           list.add((IdleEntry)IdleEntry.ADAPTER.read(protocol));
                        }

                        builder.idle = list;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 7 -> {
                     if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList list = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           list.add((ValueMessage)ValueMessage.ADAPTER.read(protocol));
                        }

                        builder.traffic = list;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 8 -> {
                     if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList list = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           list.add((BreakdownEntry)BreakdownEntry.ADAPTER.read(protocol));
                        }

                        builder.breakdown = list;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  default -> Preconditions.skip(protocol, type);
               }
            }
         }
         // Three optional string fields: 1 into key, 2 into value, 3 into extra. Any checks on
         // them are left to build().
         case 7 -> {
            OnDeviceMlModelBuilder builder = new OnDeviceMlModelBuilder();

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  return builder.build();
               }

               short id = tag.id;
               if (id != 1) {
                  if (id != 2) {
                     if (id != 3) {
                        Preconditions.skip(protocol, type);
                     } else if (type == 11) {
                        builder.extra = protocol.readString();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  } else if (type == 11) {
                     builder.value = protocol.readString();
                  } else {
                     Preconditions.skip(protocol, type);
                  }
               } else if (type == 11) {
                  builder.key = protocol.readString();
               } else {
                  Preconditions.skip(protocol, type);
               }
            }
         }
         // This message defines no fields of its own; the branch returns a new event as soon as a
         // tag of type 0 arrives.
         case 8 -> {
            while(true) {
               byte type = protocol.readFieldTag().type;
               if (type == 0) {
                  return new DisabledMovingStateEvent();
               }
            }
         }
         // Field 1 is a required string, and fields 2 and 3 are optional booleans. Note the
         // builder slot names: id 2 fills exceptionType and id 3 fills exceptionMessage.
         case 9 -> {
            ExceptionEventBuilder builder = new ExceptionEventBuilder();

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  // The constructor takes the two flags before the stack trace, the reverse of
                  // their field order.
                  if (builder.stacktrace != null) {
                     return new ExceptionEvent(builder.exceptionMessage, builder.exceptionType, builder.stacktrace);
                  }

                  throw new IllegalStateException("Required field 'stacktrace' is missing");
               }

               short id = tag.id;
               if (id != 1) {
                  if (id != 2) {
                     if (id != 3) {
                        Preconditions.skip(protocol, type);
                     } else if (type == 2) {
                        builder.exceptionMessage = protocol.readBool();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  } else if (type == 2) {
                     builder.exceptionType = protocol.readBool();
                  } else {
                     Preconditions.skip(protocol, type);
                  }
               } else if (type == 11) {
                  builder.stacktrace = protocol.readString();
               } else {
                  Preconditions.skip(protocol, type);
               }
            }
         }
         // Ten optional fields: i64 timestamp 1, two nested structs 2 and 3, a list of model
         // structs 4, four i16 values 5 to 8 (type 6), a byte 9 and a string 10. Any
         // required-field rule is left to build().
         case 10 -> {
            DeviceStatusBuilder builder = new DeviceStatusBuilder(9);

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  return builder.build();
               }

               switch (tag.id) {
                  case 1 -> {
                     if (type == 10) {
                        builder.timestamp = protocol.readLong();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 2 -> {
                     if (type == 12) {
                        builder.metric = (Metric)Metric.ADAPTER.read(protocol);
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 3 -> {
                     if (type == 12) {
                        builder.status = (StatusInfo)StatusInfo.ADAPTER.read(protocol);
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 4 -> {
                     if (type == 15) {
                        ListHeader listHeader = protocol.readListHeader();
                        ArrayList labels = new ArrayList(listHeader.size);

                        for(int i = 0; i < listHeader.size; ++i) {
                           // List elements are decoded through the model type's static codec, each
                           // consuming its own nested struct up to its stop byte.
                           labels.add((OnDeviceMlModel)OnDeviceMlModel.HASHER.read(protocol));
                        }

                        builder.labels = labels;
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 5 -> {
                     // Type 6 is Thrift's 16-bit integer, hence readShort; ids 5 to 8 share this
                     // shape and differ only in the target slot.
                     if (type == 6) {
                        builder.minLevel = protocol.readShort();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 6 -> {
                     if (type == 6) {
                        builder.maxLevel = protocol.readShort();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 7 -> {
                     if (type == 6) {
                        builder.limit = protocol.readShort();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 8 -> {
                     if (type == 6) {
                        builder.offset = protocol.readShort();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 9 -> {
                     if (type == 3) {
                        builder.flag = protocol.readByte();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  case 10 -> {
                     if (type == 11) {
                        builder.label = protocol.readString();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  }
                  default -> Preconditions.skip(protocol, type);
               }
            }
         }
         // Statistics layout used for kind 11 and every kind outside 0 to 10: string name 1, three
         // doubles 2 to 4 (type 4, as minimum, average and maximum), and a string list 5. No field
         // is required.
         default -> {
            TimestampBuilder builder = new TimestampBuilder();

            while (true) {
               FieldTag tag = protocol.readFieldTag();
               byte type = tag.type;
               if (type == 0) {
                  return new StatsEvent(builder);
               }

               short id = tag.id;
               if (id != 1) {
                  if (id != 2) {
                     if (id != 3) {
                        if (id != 4) {
                           if (id != 5) {
                              Preconditions.skip(protocol, type);
                           } else if (type == 15) {
                              // Each list element is a bare string with no field tag, read back to
                              // back for the size the header gives.
                              ListHeader listHeader = protocol.readListHeader();
                              ArrayList tags = new ArrayList(listHeader.size);

                              for(int i = 0; i < listHeader.size; ++i) {
                                 tags.add(protocol.readString());
                              }

                              builder.tags = tags;
                           } else {
                              Preconditions.skip(protocol, type);
                           }
                        } else if (type == 4) {
                           builder.maximum = protocol.readDouble();
                        } else {
                           Preconditions.skip(protocol, type);
                        }
                     } else if (type == 4) {
                        builder.average = protocol.readDouble();
                     } else {
                        Preconditions.skip(protocol, type);
                     }
                  } else if (type == 4) {
                     builder.minimum = protocol.readDouble();
                  } else {
                     Preconditions.skip(protocol, type);
                  }
               } else if (type == 11) {
                  builder.name = protocol.readString();
               } else {
                  Preconditions.skip(protocol, type);
               }
            }
         }
      }
   }

   /**
    * Mirrors read per kind. The message is cast to the kind's class without a check, so a
    * mismatched object throws ClassCastException before anything is written. Fields are emitted in
    * ascending id order. Non-nullable or required fields are written unconditionally, and optional
    * ones only when non-null. Each struct ends with a single zero byte, the STOP marker the
    * reader's type-0 test waits for.
    */
   @Override
   public void write(ThriftProtocol protocol, Object message) throws IOException {
      switch (this.kind) {
         // The required string is always written under id 1 as type 11; nothing checks it for null
         // here.
         case 0 -> {
            AnrEvent anrEvent = (AnrEvent)message;
            protocol.writeFieldHeader(1, (byte)11);
            protocol.writeString(anrEvent.threadDump);
            // The trailing zero byte closes the struct; without it the reader would treat the next
            // bytes as another field tag.
            protocol.writeByte((byte)0);
         }
         // Byte field 1 (type 3) is written unconditionally, then the struct is closed.
         case 1 -> {
            PowerMode powerMode = (PowerMode)message;
            protocol.writeFieldHeader(1, (byte)3);
            protocol.writeByte(powerMode.value);
            protocol.writeByte((byte)0);
         }
         // Fields 1 to 4 are always written and field 5 only when the map is non-null. The field-1
         // header is written here, and its value goes out through the helper below.
         case 2 -> {
            ResampledSensorDataEvent event = (ResampledSensorDataEvent)message;
            protocol.writeFieldHeader(1, (byte)3);
            // These two helper calls interleave values and headers. Judging by the arguments,
            // event.type is paired with field id 2 and type 10, and event.timestamp with field id
            // 3 and type 15, so the helpers carry the stream from field 1's value into field 3's
            // list.
            MiscUtils.writeByteField((byte)10, 2, protocol, event.type);
            StringUtils.writeLongAndBeginField(event.timestamp, protocol, 3, (byte)15);
            // The helper receives element type 8 (i32) and the list, and returns an iterator. Only
            // the bare ints are written after it, with no per-element tags.
            Iterator iterator = MiscUtils.writeSizeAndIterate(event.indexes, protocol, (byte)8);

            while(iterator.hasNext()) {
               protocol.writeInt(((Integer)iterator.next()).intValue());
            }

            protocol.writeFieldHeader(4, (byte)15);
            iterator = MiscUtils.writeSizeAndIterate(event.groups, protocol, (byte)15);

            while(iterator.hasNext()) {
               // Each inner group gets its own list header with element type 8 before its ints,
               // matching the two-level read.
               Iterator inner = MiscUtils.writeSizeAndIterate((List)iterator.next(), protocol, (byte)8);

               while(inner.hasNext()) {
                  protocol.writeInt(((Integer)inner.next()).intValue());
               }
            }

            Map table = event.table;
            if (table != null) {
               protocol.writeFieldHeader(5, (byte)13);
               // Key type 3 and value type 10 are passed for the map header. Each entry is then
               // written as key then value, the same order read consumes them.
               Iterator entries = StringUtils.writeMap(table, protocol, (byte)3, (byte)10);

               while(entries.hasNext()) {
                  Map.Entry entry = (Map.Entry)entries.next();
                  Byte key = (Byte)entry.getKey();
                  Long value = (Long)entry.getValue();
                  protocol.writeByte(key);
                  protocol.writeLong(value);
               }
            }

            protocol.writeByte((byte)0);
         }
         // Fields 1, 2 and 4 are optional and written only when non-null. Field 3, the value read
         // treats as required, is always written.
         case 3 -> {
            SignificanceEvent event = (SignificanceEvent)message;
            SignificanceEntry primary = event.primary;
            FieldlessCodec adapter = SignificanceEntry.ADAPTER;
            if (primary != null) {
               protocol.writeFieldHeader(1, (byte)12);
               adapter.write(protocol, event.primary);
            }

            List items = event.items;
            if (items != null) {
               // The helper is given field id 2, list type 15, the items and element type 12, so
               // it covers both the field header and the list header before elements are streamed.
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 2, (byte)15, items, (byte)12);

               while(iterator.hasNext()) {
                  SignificanceEntry entry = (SignificanceEntry)iterator.next();
                  // Each entry is written as a full nested struct by the shared adapter, including
                  // its own closing byte.
                  adapter.write(protocol, entry);
               }
            }

            // Written without a presence check.
            protocol.writeFieldHeader(3, (byte)3);
            protocol.writeByte(event.significance);
            Byte level = event.level;
            if (level != null) {
               // The optional level uses field id 4 with type 3 through the helper, mirroring the
               // optional byte read into builder.fourth.
               StringUtils.writeByteValue((byte)3, 4, protocol, level);
            }

            protocol.writeByte((byte)0);
         }
         // The boolean is encoded as one byte, 1 for true and 0 for false, after a type-2 header;
         // read decodes it back with readBool.
         case 4 -> {
            EnabledEvent enabledEvent = (EnabledEvent)message;
            protocol.writeFieldHeader(1, (byte)2);
            byte enabledByte;
            if (enabledEvent.enabled) {
               enabledByte = 1;
            } else {
               enabledByte = 0;
            }

            protocol.writeByte(enabledByte);
            protocol.writeByte((byte)0);
         }
         // Byte-for-byte the same emission as kind 2, with the same helpers, field ids and type
         // codes. Any change to one layout has to be repeated here.
         case 5 -> {
            SensorDataEvent event = (SensorDataEvent)message;
            protocol.writeFieldHeader(1, (byte)3);
            MiscUtils.writeByteField((byte)10, 2, protocol, event.type);
            StringUtils.writeLongAndBeginField(event.timestamp, protocol, 3, (byte)15);
            Iterator iterator = MiscUtils.writeSizeAndIterate(event.indexes, protocol, (byte)8);

            while(iterator.hasNext()) {
               protocol.writeInt(((Integer)iterator.next()).intValue());
            }

            protocol.writeFieldHeader(4, (byte)15);
            iterator = MiscUtils.writeSizeAndIterate(event.groups, protocol, (byte)15);

            while(iterator.hasNext()) {
               Iterator inner = MiscUtils.writeSizeAndIterate((List)iterator.next(), protocol, (byte)8);

               while(inner.hasNext()) {
                  protocol.writeInt(((Integer)inner.next()).intValue());
               }
            }

            Map table = event.table;
            if (table != null) {
               protocol.writeFieldHeader(5, (byte)13);
               Iterator entries = StringUtils.writeMap(table, protocol, (byte)3, (byte)10);

               while(entries.hasNext()) {
                  Map.Entry entry = (Map.Entry)entries.next();
                  Byte key = (Byte)entry.getKey();
                  Long value = (Long)entry.getValue();
                  protocol.writeByte(key);
                  protocol.writeLong(value);
               }
            }

            protocol.writeByte((byte)0);
         }
         // Each of the eight lists is written only when non-null, under ids 1 to 8 with element
         // type 12. An empty non-null list still produces a field with a zero-length list.
         case 6 -> {
            BehaviorEvents events = (BehaviorEvents)message;
            // One Object variable is reused for all eight lists and cast back to List at each use.
            Object list = events.acceleration;
            if (list != null) {
               protocol.writeFieldHeader(1, (byte)15);
               // Field 1 writes its header directly and then the list header, while ids 2 to 8 use
               // writeHeaderAndIterate, which takes the field id as well.
               Iterator iterator = MiscUtils.writeSizeAndIterate((List)list, protocol, (byte)12);

               while(iterator.hasNext()) {
                  ConfigMessage2 entry = (ConfigMessage2)iterator.next();
                  ConfigMessage2.ADAPTER.write(protocol, entry);
               }
            }

            list = events.anomalies;
            if (list != null) {
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 2, (byte)15, (List)list, (byte)12);

               while(iterator.hasNext()) {
                  CrashElementData entry = (CrashElementData)iterator.next();
                  CrashElementData.FACTORY.write(protocol, entry);
               }
            }

            list = events.boundaries;
            if (list != null) {
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 3, (byte)15, (List)list, (byte)12);

               while(iterator.hasNext()) {
                  // Product entries are encoded inline rather than through a codec: each of the
                  // four strings is emitted under ids 1 to 4 only when non-null.
                  ProductMessage product = (ProductMessage)iterator.next();
                  String text = product.id;
                  if (text != null) {
                     protocol.writeFieldHeader(1, (byte)11);
                     protocol.writeString(text);
                  }

                  text = product.title;
                  if (text != null) {
                     protocol.writeFieldHeader(2, (byte)11);
                     protocol.writeString(text);
                  }

                  text = product.description;
                  if (text != null) {
                     protocol.writeFieldHeader(3, (byte)11);
                     protocol.writeString(text);
                  }

                  text = product.imageUrl;
                  if (text != null) {
                     protocol.writeFieldHeader(4, (byte)11);
                     protocol.writeString(text);
                  }

                  // Closes one element struct. The outer struct's own closing byte comes after all
                  // eight lists.
                  protocol.writeByte((byte)0);
               }
            }

            list = events.turn;
            if (list != null) {
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 4, (byte)15, (List)list, (byte)12);

               while(iterator.hasNext()) {
                  BatchEvent entry = (BatchEvent)iterator.next();
                  BatchEvent.ADAPTER.write(protocol, entry);
               }
            }

            list = events.crash;
            if (list != null) {
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 5, (byte)15, (List)list, (byte)12);

               while(iterator.hasNext()) {
                  CrashElement entry = (CrashElement)iterator.next();
                  CrashElement.pool.write(protocol, entry);
               }
            }

            list = events.idle;
            if (list != null) {
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 6, (byte)15, (List)list, (byte)12);

               while(iterator.hasNext()) {
                  IdleEntry idleEntry = (IdleEntry)iterator.next();
                  // Idle entries use the same inline pattern: four optional strings under ids 1 to
                  // 4, then a stop byte.
                  String text = idleEntry.id;
                  if (text != null) {
                     protocol.writeFieldHeader(1, (byte)11);
                     protocol.writeString(text);
                  }

                  text = idleEntry.name;
                  if (text != null) {
                     protocol.writeFieldHeader(2, (byte)11);
                     protocol.writeString(text);
                  }

                  text = idleEntry.label;
                  if (text != null) {
                     protocol.writeFieldHeader(3, (byte)11);
                     protocol.writeString(text);
                  }

                  text = idleEntry.kind;
                  if (text != null) {
                     protocol.writeFieldHeader(4, (byte)11);
                     protocol.writeString(text);
                  }

                  protocol.writeByte((byte)0);
               }
            }

            list = events.traffic;
            if (list != null) {
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 7, (byte)15, (List)list, (byte)12);

               while(iterator.hasNext()) {
                  ValueMessage entry = (ValueMessage)iterator.next();
                  ValueMessage.ADAPTER.write(protocol, entry);
               }
            }

            list = events.breakdown;
            if (list != null) {
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 8, (byte)15, (List)list, (byte)12);

               while(iterator.hasNext()) {
                  BreakdownEntry breakdownEntry = (BreakdownEntry)iterator.next();
                  // Breakdown entries follow the same four-optional-string inline pattern as the
                  // idle entries.
                  String text = breakdownEntry.id;
                  if (text != null) {
                     protocol.writeFieldHeader(1, (byte)11);
                     protocol.writeString(text);
                  }

                  text = breakdownEntry.name;
                  if (text != null) {
                     protocol.writeFieldHeader(2, (byte)11);
                     protocol.writeString(text);
                  }

                  text = breakdownEntry.label;
                  if (text != null) {
                     protocol.writeFieldHeader(3, (byte)11);
                     protocol.writeString(text);
                  }

                  text = breakdownEntry.kind;
                  if (text != null) {
                     protocol.writeFieldHeader(4, (byte)11);
                     protocol.writeString(text);
                  }

                  protocol.writeByte((byte)0);
               }
            }

            // Closes the outer struct after all eight list fields.
            protocol.writeByte((byte)0);
         }
         // Name (1) and version (2) are always written as strings. flavor (3) is written only when
         // non-null.
         case 7 -> {
            OnDeviceMlModel labelEntry = (OnDeviceMlModel)message;
            protocol.writeFieldHeader(1, (byte)11);
            protocol.writeString(labelEntry.name);
            protocol.writeFieldHeader(2, (byte)11);
            protocol.writeString(labelEntry.version);
            String extra = labelEntry.flavor;
            if (extra != null) {
               protocol.writeFieldHeader(3, (byte)11);
               protocol.writeString(extra);
            }

            protocol.writeByte((byte)0);
         }
         // The cast still runs, so a wrong type fails here; the struct itself is just the closing
         // byte.
         case 8 -> {
            DisabledMovingStateEvent event = (DisabledMovingStateEvent)message;
            protocol.writeByte((byte)0);
         }
         // The stack trace is always written under id 1. The two optional flags follow under ids 2
         // and 3, each as a 1 or 0 byte after a type-2 header.
         case 9 -> {
            ExceptionEvent exceptionEvent = (ExceptionEvent)message;
            protocol.writeFieldHeader(1, (byte)11);
            protocol.writeString(exceptionEvent.stacktrace);
            // exceptionType goes under id 2 and exceptionMessage under id 3, the same ids read
            // assigns them from.
            Boolean flag = exceptionEvent.exceptionType;
            if (flag != null) {
               protocol.writeFieldHeader(2, (byte)2);
               byte typeByte;
               if (flag) {
                  typeByte = 1;
               } else {
                  typeByte = 0;
               }

               protocol.writeByte(typeByte);
            }

            flag = exceptionEvent.exceptionMessage;
            if (flag != null) {
               protocol.writeFieldHeader(3, (byte)2);
               byte messageByte;
               if (flag) {
                  messageByte = 1;
               } else {
                  messageByte = 0;
               }

               protocol.writeByte(messageByte);
            }

            protocol.writeByte((byte)0);
         }
         // The timestamp (1) and status (3) are always written. The metric (2), label list (4),
         // the four shorts (5 to 8), the flag (9) and the label (10) only appear when non-null.
         case 10 -> {
            RecordBatch batch = (RecordBatch)message;
            protocol.writeFieldHeader(1, (byte)10);
            protocol.writeLong(batch.timestamp);
            Metric metric = batch.metric;
            if (metric != null) {
               protocol.writeFieldHeader(2, (byte)12);
               Metric.ADAPTER.write(protocol, metric);
            }

            protocol.writeFieldHeader(3, (byte)12);
            // status has no null check, unlike metric just above.
            StatusInfo.ADAPTER.write(protocol, batch.status);
            List labels = batch.labels;
            if (labels != null) {
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 4, (byte)15, labels, (byte)12);

               while(iterator.hasNext()) {
                  // Label entries are written inline with the same layout kind 7 uses: name and
                  // version always, flavor only when set, then a stop byte.
                  OnDeviceMlModel labelEntry = (OnDeviceMlModel)iterator.next();
                  protocol.writeFieldHeader(1, (byte)11);
                  protocol.writeString(labelEntry.name);
                  protocol.writeFieldHeader(2, (byte)11);
                  protocol.writeString(labelEntry.version);
                  String extra = labelEntry.flavor;
                  if (extra != null) {
                     protocol.writeFieldHeader(3, (byte)11);
                     protocol.writeString(extra);
                  }

                  protocol.writeByte((byte)0);
               }
            }

            Short shortValue = batch.minLevel;
            if (shortValue != null) {
               // Each short is written by the helper with type 6 and its id. Example: a non-null
               // limit becomes field 7 of type i16, while a null offset leaves field 8 out
               // entirely.
               StringUtils.writeShortValue((byte)6, 5, protocol, shortValue);
            }

            shortValue = batch.maxLevel;
            if (shortValue != null) {
               StringUtils.writeShortValue((byte)6, 6, protocol, shortValue);
            }

            shortValue = batch.limit;
            if (shortValue != null) {
               StringUtils.writeShortValue((byte)6, 7, protocol, shortValue);
            }

            shortValue = batch.offset;
            if (shortValue != null) {
               StringUtils.writeShortValue((byte)6, 8, protocol, shortValue);
            }

            Byte flag = batch.flag;
            if (flag != null) {
               StringUtils.writeByteValue((byte)3, 9, protocol, flag);
            }

            String label = batch.label;
            if (label != null) {
               protocol.writeFieldHeader(10, (byte)11);
               protocol.writeString(label);
            }

            protocol.writeByte((byte)0);
         }
         // Statistics layout for kind 11 and any kind outside 0 to 10. All five fields are
         // optional and written in id order.
         default -> {
            StatsEvent stats = (StatsEvent)message;
            // One Object variable is reused for each field and cast back to its real type when
            // written.
            Object value = stats.name;
            if (value != null) {
               protocol.writeFieldHeader(1, (byte)11);
               protocol.writeString(stats.name);
            }

            value = stats.minimum;
            if (value != null) {
               StringUtils.writeDoubleValue(protocol, 2, (byte)4, (Double)value);
            }

            value = stats.average;
            if (value != null) {
               StringUtils.writeDoubleValue(protocol, 3, (byte)4, (Double)value);
            }

            value = stats.maximum;
            if (value != null) {
               StringUtils.writeDoubleValue(protocol, 4, (byte)4, (Double)value);
            }

            value = stats.tags;
            if (value != null) {
               // Element type 11 marks a list of strings; each tag is then written as a bare
               // string with no field header.
               Iterator iterator = MiscUtils.writeHeaderAndIterate(protocol, 5, (byte)15, (List)value, (byte)11);

               while(iterator.hasNext()) {
                  String tag = (String)iterator.next();
                  protocol.writeString(tag);
               }
            }

            protocol.writeByte((byte)0);
         }
      }

   }

   /**
    * Ignores any message; the result depends only on kind and is whatever the chosen static call
    * returns at call time.
    */
   @Override
   public Object defaults() {
      // Kinds 12 to 20 have their own branches; every other kind returns the shared fallback.
      switch (this.kind) {
         case 12 -> {
            return zzpn.zzk();
         }
         case 13 -> {
            return zznx.zzc();
         }
         case 14 -> {
            return zzoq.zza();
         }
         case 15 -> {
            return zzng.zzbb();
         }
         case 16 -> {
            return zznm.zzd();
         }
         case 17 -> {
            return zznm.zze();
         }
         case 18 -> {
            // The value is cast to int before boxing, so callers get an Integer for kind 18. Kind
            // 20 below is handled the same way.
            return (int) zzng.zzq();
         }
         case 19 -> {
            return zzng.zzar();
         }
         case 20 -> {
            return (int) zzng.zzaf();
         }
         default -> {
            // Reached by kinds 0 to 11 and any value above 20 or below 0, so codec instances also
            // return this fallback.
            return zzow.zzb();
         }
      }
   }
}
