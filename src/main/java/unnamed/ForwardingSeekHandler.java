/*
 * Forwards progress and index callbacks to its SeekController through the static access$1101 and
 * access$1001 methods, passing the owner first.
 */
package unnamed;

public class ForwardingSeekHandler extends CallbackAdapter {
    public final SeekController owner;

    public ForwardingSeekHandler(SeekController owner) {
        super(owner, 17);
        this.owner = owner;
    }

    @Override
    public final void onProgress(int progress) {
        SeekController.access$1101(this.owner, progress);
    }

    @Override
    public final void onIndex(int index) {
        SeekController.access$1001(this.owner, index);
    }
}
