/*
 * Read-only holder that pairs an attribute map with a nullable tag byte. The getters return the
 * stored references unchanged.
 */
package unnamed;

import java.util.Map;

public class TagEntry {

  private final Map<String, String> attributes;
  private final Byte tagByte;

  public TagEntry(Map<String, String> attributes, Byte tagByte) {
    this.attributes = attributes;
    this.tagByte = tagByte;
  }

  public final Map<String, String> getAttributes() {
    return attributes;
  }

  public final Byte getTagByte() {
    return tagByte;
  }
}
