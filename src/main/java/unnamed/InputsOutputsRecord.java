package unnamed;

/**
 * The inputs and outputs of one model run.
 */
public final class InputsOutputsRecord {
    public final Object inputs;
    public final Object outputs;

    public InputsOutputsRecord(PersonPropertyBuilder builder) {
        this.inputs = builder.owner;
        this.outputs = builder.value;
    }
}
