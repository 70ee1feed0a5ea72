/*
 * Immutable value object holding three Boolean route flags copied from a builder. It gives
 * field-by-field equality, a mixed hash of all three flags and a readable string.
 */
package unnamed;

public final class GisFeatures implements ValueObject {

    /**
     * One shared adapter instance, created when the class is loaded.
     */
    public static final GisFeaturesAdapter INSTANCE_CACHE = new GisFeaturesAdapter();

    public final Boolean hasBusRoute;

    public final Boolean hasTrainRoute;

    public final Boolean hasRailRoute;

    public GisFeatures(GisFeaturesBuilder buddyRomConfigBuilder) {
        // The builder fields are cast to Boolean, so each flag may be null when the builder left
        // it unset.
        this.hasBusRoute = (Boolean) buddyRomConfigBuilder.busRoute;
        this.hasTrainRoute = (Boolean) buddyRomConfigBuilder.trainRoute;
        this.hasRailRoute = (Boolean) buddyRomConfigBuilder.railRoute;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof GisFeatures)) {
            return false;
        }
        GisFeatures buddyRomConfig = (GisFeatures) o;
        // Each flag matches when both references are identical, which covers both being null, or
        // when Boolean.equals agrees. All three flags must match for equality.
        return (this.hasBusRoute == buddyRomConfig.hasBusRoute || this.hasBusRoute.equals(buddyRomConfig.hasBusRoute)) && (this.hasTrainRoute == buddyRomConfig.hasTrainRoute || this.hasTrainRoute.equals(buddyRomConfig.hasTrainRoute)) && (this.hasRailRoute == buddyRomConfig.hasRailRoute || this.hasRailRoute.equals(buddyRomConfig.hasRailRoute));
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from 16777619, XORs in each flag's hash and multiplies by -2128831035 after each
        // step, with int overflow. Boolean hashes are 1231 for true and 1237 for false, so the
        // order of the flags changes the result.
        return (((((16777619 ^ this.hasBusRoute.hashCode()) * -2128831035) ^ this.hasTrainRoute.hashCode()) * -2128831035) ^ this.hasRailRoute.hashCode()) * -2128831035;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "GisFeatures{has_bus_route=" + this.hasBusRoute + ", has_train_route=" + this.hasTrainRoute + ", has_rail_route=" + this.hasRailRoute + "}";
    }
}
