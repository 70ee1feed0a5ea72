/*
 * Immutable value describing one device: architecture and state codes, model, core count, memory
 * and disk sizes, simulator flag, manufacturer and model class. Equality, hashing and text all use
 * the same nine fields, so equal devices hash and print alike.
 */
package unnamed;

public final class Device extends AbstractDevice {

    public final int arch;

    public final String model;

    public final int cores;

    public final long ram;

    public final long diskSpace;

    public final boolean simulator;

    public final int state;

    public final String manufacturer;

    public final String modelClass;

    public Device(int arch, String model, int cores, long ram, long diskSpace, boolean simulator, int state,
            String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    /**
     * Two devices are equal only when all nine fields match. The strings are compared with equals,
     * so a null model, manufacturer or modelClass on this instance throws NullPointerException.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractDevice) {
            Device that = (Device) o;
            if (arch == that.arch) {
                if (model.equals(that.model) && cores == that.cores && ram == that.ram
                        && diskSpace == that.diskSpace && simulator == that.simulator && state == that.state
                        && manufacturer.equals(that.manufacturer) && modelClass.equals(that.modelClass)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each field, in declaration order, is XOR-ed into a running value that is then multiplied by
     * 1000003. Longs fold their high and low 32 bits together, and the boolean becomes 1231 or
     * 1237, as in Long.hashCode and Boolean.hashCode. A field added to equals needs a matching
     * step here.
     */
    @Override
    public final int hashCode() {
        int h = (((arch ^ 0xf4243) * 1000003 ^ model.hashCode()) * 1000003 ^ cores) * 1000003;
        long ram = this.ram;
        long diskSpace = this.diskSpace;
        return (((((h ^ (int) (ram ^ ram >>> 32)) * 1000003 ^ (int) (diskSpace ^ diskSpace >>> 32)) * 1000003
                ^ (simulator ? 1231 : 1237)) * 1000003 ^ state) * 1000003 ^ manufacturer.hashCode()) * 1000003
                ^ modelClass.hashCode();
    }

    /**
     * Builds Device{arch=..., ...} in field order, leaving modelClass and the closing brace to
     * StringBuilderUtil.appendToString.
     */
    @Override
    public final String toString() {
        return StringBuilderUtil.appendToString(new StringBuilder("Device{arch=").append(arch).append(", model=")
                .append(model).append(", cores=").append(cores).append(", ram=").append(ram)
                .append(", diskSpace=").append(diskSpace).append(", simulator=").append(simulator)
                .append(", state=").append(state).append(", manufacturer=").append(manufacturer)
                .append(", modelClass="), modelClass, "}");
    }
}
