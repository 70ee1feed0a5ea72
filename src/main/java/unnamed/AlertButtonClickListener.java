/*
 * Forwards a click on an AlertController's dialog button. The clicked view is matched by identity
 * against the positive, negative and neutral buttons. The message stored for that button is copied
 * and sent if one is set, and then message 1 carrying the dialog always goes to the controller's
 * handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

/** The dialog button clicks of appcompat's AlertController (kind 5 of SaveClickListener): the button's message, then the dismiss message. */
public final class AlertButtonClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public AlertButtonClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only clickType 5 is handled; any other value makes the click do nothing.
        switch (clickType) {
            case 5: {
                AlertController alertController = (AlertController) target;

                Message m = null;
                if (view == alertController.mButtonPositive && alertController.mButtonPositiveMessage != null) {
                    // Message.obtain copies the stored message, so the stored one stays unsent and
                    // can be copied again on a later click.
                    m = Message.obtain(alertController.mButtonPositiveMessage);
                } else if (view == alertController.mButtonNegative && alertController.mButtonNegativeMessage != null) {
                    m = Message.obtain(alertController.mButtonNegativeMessage);
                } else if (view == alertController.mButtonNeutral && alertController.mButtonNeutralMessage != null) {
                    m = Message.obtain(alertController.mButtonNeutralMessage);
                }

                if (m != null) {
                    m.sendToTarget();
                }
                alertController.mHandler.obtainMessage(1, alertController.mDialog).sendToTarget();
                break;
            }
        }
    }
}
