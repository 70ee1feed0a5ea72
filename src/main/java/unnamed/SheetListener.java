package unnamed;

/**
 * Told when a bottom sheet has been dismissed.
 */
public interface SheetListener {
    void onDismissed();
}
