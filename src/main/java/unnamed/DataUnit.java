/*
 * Immutable value object holding nine optional parts, copied out of a builder in its constructor:
 * one person property and eight edge or property records. equals and hashCode walk the same nine
 * fields in the same order and count two null fields as matching. So units built from equal
 * builder values compare equal and hash alike. toString renders every field under snake_case
 * labels.
 */
package unnamed;

public final class DataUnit implements ValueObject {
    public static final AppUtilities DEFAULT_KEY = new AppUtilities(14);
    /**
     * Any field may be null; the constructor, equals, hashCode and toString all accept nulls.
     */
    public final PersonProperty personProperty;
    public final CreatedEdge created;
    public final RegisteredHubEdge registeredHub;
    public final RegisteredPersonEdge registeredPerson;
    public final RegisteredSensorEdge registeredSensor;
    public final SensorPropertyKey sensorProperty;
    public final DeletedEdge deleted;
    public final PersonInstall installed;
    public final SdkActivatedEdge activated;

    /**
     * Copies the builder's nine values by reference and casts each to its field type. A builder
     * value of the wrong type throws ClassCastException here, while nulls pass through the casts.
     * Reassigning builder fields afterwards does not affect this unit.
     */
    public DataUnit(AppStatusBuilder builder) {
        this.personProperty = (PersonProperty) builder.personProperty;
        this.created = (CreatedEdge) builder.created;
        this.registeredHub = (RegisteredHubEdge) builder.registeredHub;
        this.registeredPerson = (RegisteredPersonEdge) builder.registeredPerson;
        this.registeredSensor = (RegisteredSensorEdge) builder.registeredSensor;
        this.sensorProperty = (SensorPropertyKey) builder.sensorProperty;
        this.deleted = (DeletedEdge) builder.deleted;
        this.installed = (PersonInstall) builder.installed;
        this.activated = (SdkActivatedEdge) builder.activated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DataUnit)) {
            return false;
        }
        DataUnit other = (DataUnit) obj;
        PersonProperty personProperty = this.personProperty;
        PersonProperty personPropertyOther = other.personProperty;
        // Every field follows the same pattern. Equal references, both null included, pass.
        // Otherwise a null here fails, and a non-null here defers to its own equals with the other
        // value, which may be null.
        if (personProperty != personPropertyOther) {
            if (personProperty == null || !personProperty.equals(personPropertyOther)) {
                return false;
            }
        }
        CreatedEdge createdOther = this.created;
        CreatedEdge createdOther2 = other.created;
        if (createdOther != createdOther2) {
            if (createdOther == null || !createdOther.equals(createdOther2)) {
                return false;
            }
        }
        RegisteredHubEdge registeredHubOther = this.registeredHub;
        RegisteredHubEdge registeredHubOther2 = other.registeredHub;
        if (registeredHubOther != registeredHubOther2) {
            if (registeredHubOther == null || !registeredHubOther.equals(registeredHubOther2)) {
                return false;
            }
        }
        RegisteredPersonEdge registeredPersonOther = this.registeredPerson;
        RegisteredPersonEdge registeredPersonOther2 = other.registeredPerson;
        if (registeredPersonOther != registeredPersonOther2) {
            if (registeredPersonOther == null || !registeredPersonOther.equals(registeredPersonOther2)) {
                return false;
            }
        }
        RegisteredSensorEdge registeredSensorOther = this.registeredSensor;
        RegisteredSensorEdge registeredSensorOther2 = other.registeredSensor;
        if (registeredSensorOther != registeredSensorOther2) {
            if (registeredSensorOther == null || !registeredSensorOther.equals(registeredSensorOther2)) {
                return false;
            }
        }
        SensorPropertyKey sensorPropertyOther = this.sensorProperty;
        SensorPropertyKey sensorPropertyOther2 = other.sensorProperty;
        if (sensorPropertyOther != sensorPropertyOther2) {
            if (sensorPropertyOther == null || !sensorPropertyOther.equals(sensorPropertyOther2)) {
                return false;
            }
        }
        DeletedEdge deletedOther = this.deleted;
        DeletedEdge deletedOther2 = other.deleted;
        if (deletedOther != deletedOther2) {
            if (deletedOther == null || !deletedOther.equals(deletedOther2)) {
                return false;
            }
        }
        PersonInstall installedOther = this.installed;
        PersonInstall installedOther2 = other.installed;
        if (installedOther != installedOther2) {
            if (installedOther == null || !installedOther.equals(installedOther2)) {
                return false;
            }
        }
        SdkActivatedEdge activatedOther = this.activated;
        SdkActivatedEdge activatedOther2 = other.activated;
        if (activatedOther != activatedOther2) {
            if (activatedOther == null || !activatedOther.equals(activatedOther2)) {
                return false;
            }
        }
        // Reached only when all nine fields matched.
        return true;
    }

    @Override
    public final int hashCode() {
        PersonProperty personProperty = this.personProperty;
        // The first step XORs with the odd seed 16777619 instead of a running hash. With every
        // field null, each later XOR adds 0, so the result is the seed times the constant nine
        // times. A product of odd numbers stays odd, so even an all-null unit hashes to a non-zero
        // value.
        int hash2 = ((personProperty == null ? 0 : personProperty.hashCode()) ^ 16777619) * -2128831035;
        CreatedEdge created = this.created;
        int hash3 = (hash2 ^ (created == null ? 0 : created.hashCode())) * -2128831035;
        RegisteredHubEdge registeredHub = this.registeredHub;
        int hash4 = (hash3 ^ (registeredHub == null ? 0 : registeredHub.hashCode())) * -2128831035;
        RegisteredPersonEdge registeredPerson = this.registeredPerson;
        int hash5 = (hash4 ^ (registeredPerson == null ? 0 : registeredPerson.hashCode())) * -2128831035;
        RegisteredSensorEdge registeredSensor = this.registeredSensor;
        int hash6 = (hash5 ^ (registeredSensor == null ? 0 : registeredSensor.hashCode())) * -2128831035;
        SensorPropertyKey sensorProperty = this.sensorProperty;
        int hash7 = (hash6 ^ (sensorProperty == null ? 0 : sensorProperty.hashCode())) * -2128831035;
        DeletedEdge deleted = this.deleted;
        int hash8 = (hash7 ^ (deleted == null ? 0 : deleted.hashCode())) * -2128831035;
        PersonInstall installed = this.installed;
        int hash9 = (hash8 ^ (installed == null ? 0 : installed.hashCode())) * -2128831035;
        SdkActivatedEdge activated = this.activated;
        // XOR is commutative, so putting the field hash first gives the same step as the lines
        // above.
        return ((activated != null ? activated.hashCode() : 0) ^ hash9) * -2128831035;
    }

    @Override
    public final String toString() {
        // String concatenation prints null fields as the text null.
        return "DataUnit{person_property=" + this.personProperty + ", created=" + this.created + ", registered_hub=" + this.registeredHub + ", registered_person=" + this.registeredPerson + ", registered_sensor=" + this.registeredSensor + ", sensor_property=" + this.sensorProperty + ", deleted=" + this.deleted + ", installed=" + this.installed + ", activated=" + this.activated + "}";
    }
}
