/*
 * Value holding a sensor message's string identifiers (type, mid, uid, cid, ddid, sdid, sdtid), an
 * Integer mv, a MessageData payload and two Long values ts and cts, all in final fields copied by
 * cast from a LayoutBinding. equals and hashCode both use all eleven fields, so messages with
 * equal fields compare equal and hash alike; toString lists the fields in declaration order.
 */
package unnamed;

public final class SensorMessage implements ValueObject {

  public static final IntLimiter DEFAULT_CODEC = new IntLimiter(23);

  public final String type;
  public final String mid;
  public final String uid;
  public final String cid;
  public final String ddid;
  public final String sdid;
  public final String sdtid;
  public final Integer mv;
  public final MessageData data;
  public final Long ts;
  public final Long cts;

  /**
   * Each field is read from a differently named LayoutBinding field and cast; a value of the wrong
   * type throws ClassCastException here, while a null passes any cast and is stored as null.
   */
  public SensorMessage(LayoutBinding builder) {
    this.type = (String) builder.root;
    this.mid = (String) builder.secondaryLayout;
    this.uid = (String) builder.tertiaryLayout;
    this.cid = (String) builder.leftImage;
    this.ddid = (String) builder.editOrView;
    this.sdid = (String) builder.primaryText;
    this.sdtid = (String) builder.secondaryText;
    this.mv = (Integer) builder.tertiaryText;
    this.data = (MessageData) builder.quaternaryText;
    this.ts = (Long) builder.quinaryText;
    this.cts = (Long) builder.lastView;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // The instanceof test also rejects null, so the explicit null check above only returns
    // earlier; the class is final, so no subclass can break symmetry.
    if (!(obj instanceof SensorMessage)) {
      return false;
    }
    SensorMessage object = (SensorMessage) obj;
    // Apart from cid and ddid, each field is compared by calling equals on this instance's value;
    // the == test lets two nulls or the same reference match, but otherwise these fields must be
    // non-null on this side.
    if (!(type == object.type || type.equals(object.type))) {
      return false;
    }
    if (!(mid == object.mid || mid.equals(object.mid))) {
      return false;
    }
    if (!(uid == object.uid || uid.equals(object.uid))) {
      return false;
    }
    // cid and ddid are checked for null first, so either may be null here without affecting the
    // comparison.
    if (!(cid == object.cid || (cid != null && cid.equals(object.cid)))) {
      return false;
    }
    if (!(ddid == object.ddid || (ddid != null && ddid.equals(object.ddid)))) {
      return false;
    }
    if (!(sdid == object.sdid || sdid.equals(object.sdid))) {
      return false;
    }
    if (!(sdtid == object.sdtid || sdtid.equals(object.sdtid))) {
      return false;
    }
    if (!(mv == object.mv || mv.equals(object.mv))) {
      return false;
    }
    if (!(data == object.data || data.equals(object.data))) {
      return false;
    }
    if (!(ts == object.ts || ts.equals(object.ts))) {
      return false;
    }
    if (!(cts == object.cts || cts.equals(object.cts))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step XORs one field's hash into the running value and then multiplies, so the order of
    // fields matters; only cid and ddid fall back to 0 when null.
    int hash = 16777619;
    hash ^= type.hashCode();
    hash *= -2128831035;
    hash ^= mid.hashCode();
    hash *= -2128831035;
    hash ^= uid.hashCode();
    hash *= -2128831035;
    hash ^= cid == null ? 0 : cid.hashCode();
    hash *= -2128831035;
    hash ^= ddid == null ? 0 : ddid.hashCode();
    hash *= -2128831035;
    hash ^= sdid.hashCode();
    hash *= -2128831035;
    hash ^= sdtid.hashCode();
    hash *= -2128831035;
    hash ^= mv.hashCode();
    hash *= -2128831035;
    hash ^= data.hashCode();
    hash *= -2128831035;
    hash ^= ts.hashCode();
    hash *= -2128831035;
    hash ^= cts.hashCode();
    hash *= -2128831035;
    return hash;
  }

  @Override
  public String toString() {
    // Produces text such as SensorMessage{type=..., mid=..., cts=...}; StringBuilder writes a null
    // field as the word null.
    StringBuilder builder = new StringBuilder("SensorMessage").append("{");
    builder.append("type=").append(type);
    builder.append(", ").append("mid=").append(mid);
    builder.append(", ").append("uid=").append(uid);
    builder.append(", ").append("cid=").append(cid);
    builder.append(", ").append("ddid=").append(ddid);
    builder.append(", ").append("sdid=").append(sdid);
    builder.append(", ").append("sdtid=").append(sdtid);
    builder.append(", ").append("mv=").append(mv);
    builder.append(", ").append("data=").append(data);
    builder.append(", ").append("ts=").append(ts);
    builder.append(", ").append("cts=").append(cts);
    builder.append("}");
    return builder.toString();
  }
}
