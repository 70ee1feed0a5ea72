/*
 * Value object linking a person to an install, built from a MutablePair whose first slot is the
 * person and second the install. Equality and hashing use both parts.
 */
package unnamed;

public final class SdkActivatedEdge implements ValueObject {
  /**
   * One static serializer shared by every edge.
   */
  public static final IntLimiter SERIALIZER = new IntLimiter(14);
    public final InstallRecord install;

    public final PersonId person;

    /**
     * The pair's slots are cast on construction, so a pair holding other types fails here with a
     * ClassCastException rather than later.
     */
    public SdkActivatedEdge(MutablePair builder) {
        this.person = (PersonId) builder.first;
        this.install = (InstallRecord) builder.second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof SdkActivatedEdge)) {
            return false;
        }
        SdkActivatedEdge sdkActivatedEdge = (SdkActivatedEdge) o;
        PersonId personId = this.person;
        PersonId personId2 = sdkActivatedEdge.person;
        // Identical references short-circuit; otherwise the person's own equals decides.
        if (personId != personId2 && !personId.equals(personId2)) {
            return false;
        }
        InstallRecord installRecord = this.install;
        InstallRecord installRecord2 = sdkActivatedEdge.install;
        if (installRecord != installRecord2) {
            return installRecord.equals(installRecord2);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Person is mixed in first and install second, so swapping the two values would generally
        // give a different hash.
        return ((this.person.hashCode() ^ 16777619) * -2128831035 ^ this.install.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "SDKActivatedEdge{person=" + this.person + ", install=" + this.install + "}";
    }
}
