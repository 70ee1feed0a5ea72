/*
 * Holds a shared map-entry descriptor with string keys, message values and that message's default
 * instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.WireFormat$FieldType;

public abstract class ProtoMapDefaults {
  public static final MapEntryMetadata MAP_ENTRY_METADATA = new MapEntryMetadata(
      WireFormat$FieldType.STRING,
      WireFormat$FieldType.MESSAGE,
      DefaultInstance.getDefaultInstance()
  );
}
