package unnamed;

/**
 * A permission request's answer that goes on with a flow: run() checks the permissions again and
 * either shows the contacts step or falls back to buddy selection, whatever the request reported.
 */
public abstract class PermissionFlowHandler implements PermissionListener {

    public abstract void run();

    public abstract void openBuddySelection();

    public abstract void showContactsDialogOrNavigate();

    public abstract void touch();

    @Override
    public void onPermissionsGranted() {
        run();
    }

    @Override
    public void onPermissionDenied() {
        run();
    }
}
