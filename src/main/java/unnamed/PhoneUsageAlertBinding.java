/*
 * Holds the views of the phone usage alert sheet as public final fields, each set once by the
 * constructor, and returns the root through ViewBinding's getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 */
public final class PhoneUsageAlertBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgInfo;
    public final ImageView imgPhoneUsageAlert;
    public final LinearLayout lnrNotificationSound;
    public final TextView txtCancel;
    public final TextView txtDesc;
    public final TextView txtSave;
    public final TextView txtSoundName;
    public final ImageView toggleImage;
    public final TextView soundView;

    public PhoneUsageAlertBinding(LinearLayout rootView, ImageView imgInfo,
            ImageView imgPhoneUsageAlert, LinearLayout lnrNotificationSound, TextView txtCancel,
            TextView txtDesc, TextView txtSave, TextView txtSoundName) {
        this.rootView = rootView;
        this.imgInfo = imgInfo;
        this.imgPhoneUsageAlert = imgPhoneUsageAlert;
        this.lnrNotificationSound = lnrNotificationSound;
        this.txtCancel = txtCancel;
        this.txtDesc = txtDesc;
        this.txtSave = txtSave;
        this.txtSoundName = txtSoundName;
        // toggleImage and soundView are second names for imgPhoneUsageAlert and txtSoundName and
        // point to the same objects. A change made through either name shows on the one view, and
        // if those arguments are null, both names are null too.
        this.toggleImage = imgPhoneUsageAlert;
        this.soundView = txtSoundName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
