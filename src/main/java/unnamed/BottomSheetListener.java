package unnamed;

/**
 * Told when a bottom sheet is expanded or hidden.
 */
public interface BottomSheetListener {
    void bottomSheetExpanded();

    void bottomSheetHide();
}
