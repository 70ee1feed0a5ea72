/*
 * Immutable pair of a tag and an attributes map read from a ParamsBuilder, with equality and
 * hashing based on both fields.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedParams {

  private final String tag;

  private final HashMap attributes;

  public KeyedParams(ParamsBuilder paramsBuilder) {
    tag = ParamsBuilder.tagOf(paramsBuilder);
    attributes = ParamsBuilder.attributesOf(paramsBuilder);
  }

  public final HashMap getAttributes() {
    return attributes;
  }

  public final String getTag() {
    return tag;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    // An exact class match is required, so null or any other type is unequal; the tag and the
    // attributes are then compared with equals.
    if (other == null || other.getClass() != KeyedParams.class) {
      return false;
    }

    KeyedParams otherParams = (KeyedParams) other;

    if (!this.tag.equals(otherParams.tag)) {
      return false;
    }

    return this.attributes.equals(otherParams.attributes);
  }

  @Override
  public final int hashCode() {
    int hash = tag.hashCode();
    // Combines both hashes with multiplier 31, so objects that are equal under equals get the same
    // hash.
    hash = 31 * hash + attributes.hashCode();
    return hash;
  }
}
