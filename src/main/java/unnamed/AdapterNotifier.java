/*
 * Runnable that casts its holder's secondary object to OtoMessageAdapter and calls
 * notifyDataSetChanged on it. The kind value chooses a switch branch, but both branches do the
 * same thing.
 */
package unnamed;

public final class AdapterNotifier implements Runnable{

    public final int kind;
    public final AdapterHolder owner;

    public AdapterNotifier(final AdapterHolder owner,final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Every kind value ends the same way, so kind has no effect on the result.
        switch (this.kind) {
            default: {
                ((OtoMessageAdapter)this.owner.getSecondary()).notifyDataSetChanged();
                return;
            }
            case 0: {
                ((OtoMessageAdapter)this.owner.getSecondary()).notifyDataSetChanged();
                return;
            }
        }
    }
}
