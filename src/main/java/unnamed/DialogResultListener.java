package unnamed;

/**
 * What PhotoPreviewDialog tells the screen that opened it; kind 3 is ActAddProfile's message sheet,
 * which hands nothing back, so closing the sheet is all that happens. Written from callers.
 */
public final class DialogResultListener implements BuddyPhotoCallback {
    public final Object target;
    public final int kind;

    public DialogResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPhotoPathChanged(String path) {
    }
}
