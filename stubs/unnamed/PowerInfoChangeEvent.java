// Stand-in for the driving-detection SDK's Thrift struct of a power-state change (sending, charged, decat, vol); the default branch of Action2 reads and writes it.
package unnamed;

public final class PowerInfoChangeEvent {
    // Action2 has no kind of its own for this struct: any kind its other branches do not take reaches it.
    public static final Action2 ADAPTER = new Action2(29);

    public final Boolean sending;
    public final Boolean charged;
    public final Byte decat;
    public final Boolean vol;

    public PowerInfoChangeEvent(PowerInfoChangeEventBuilder builder) {
        this.sending = builder.sending;
        this.charged = builder.charged;
        this.decat = builder.decat;
        this.vol = builder.vol;
    }
}
