/*
 * Assigns five child views, passed in a fixed order, to the named fields of one layout, and kind
 * decides how those five parameters are cast. The root is kept for every kind and returned by
 * getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one of three layouts, chosen by kind: 4 the SOS alarm-connected screen,
 * 13 the cheer/reflect message sheet, 15 the phone-use alert screen. Fields of the other
 * layouts stay null.
 */
public final class CheerSheetBinding implements ViewBinding {

    /**
     * Check kind before reading a field, because the fields of the other layouts stay null.
     */
    public final int kind;
    public final LinearLayout root;
    public ImageView imgBack;
    public ImageView imgSosCancel;
    public RecyclerView recyclerView;
    public TextView txtSosAlarmConnectedButton;
    public TextView txtTitle;
    public EditText edtEnterMessage;
    public LinearLayout lnrCustomMessage;
    public TextView txtCancel;
    public TextView txtSend;
    public ImageView imgPhoneUsage;
    public LinearLayout lnrPhoneUsageSpotLight;
    public LinearLayout lnrWatchVideo;
    public TextView txtPhoneUsageDes;

    /**
     * Each pN is cast to the type its slot needs for the kind. Views passed in another order throw
     * ClassCastException during construction.
     */
    public CheerSheetBinding(LinearLayout root, View p2, View p3, View p4, View p5, View p6, int kind) {
        this.kind = kind;
        this.root = root;
        switch (kind) {
            case 4:
                this.imgBack = (ImageView) p2;
                this.imgSosCancel = (ImageView) p3;
                // recyclerView is the only field that both the SOS layout and the message layout
                // fill.
                this.recyclerView = (RecyclerView) p4;
                this.txtSosAlarmConnectedButton = (TextView) p5;
                this.txtTitle = (TextView) p6;
                break;
            case 13:
                this.edtEnterMessage = (EditText) p2;
                this.lnrCustomMessage = (LinearLayout) p3;
                this.recyclerView = (RecyclerView) p4;
                this.txtCancel = (TextView) p5;
                this.txtSend = (TextView) p6;
                break;
            // Any kind other than 4 and 13 takes the phone-use layout, not only 15.
            default:
                this.imgBack = (ImageView) p2;
                this.imgPhoneUsage = (ImageView) p3;
                this.lnrPhoneUsageSpotLight = (LinearLayout) p4;
                this.lnrWatchVideo = (LinearLayout) p5;
                this.txtPhoneUsageDes = (TextView) p6;
                break;
        }
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
