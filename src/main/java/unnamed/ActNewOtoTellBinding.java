/*
 * Bundles nine final view references: a root LinearLayout, three more LinearLayouts, two
 * RecyclerViews, a ByteOptionalBuilder toolbar and two TextViews. All are fixed at construction,
 * and getRoot returns the root to whoever attaches the layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 */
public final class ActNewOtoTellBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout lnrDescriptionOtoMessage;
    public final LinearLayout lnrRecordVoice;
    public final LinearLayout lnrTypeText;
    public final RecyclerView rcvDefaultMsg;
    public final RecyclerView recyclerView;
    public final ByteOptionalBuilder toolbar;
    public final TextView txtDesc;
    public final TextView txtSend;

    /**
     * Every parameter is positional, and many share a type. Any of the four LinearLayouts, either
     * RecyclerView or either TextView is accepted in another's slot without a compile error, so
     * argument order must follow the field names.
     */
    public ActNewOtoTellBinding(LinearLayout rootView, LinearLayout lnrDescriptionOtoMessage,
            LinearLayout lnrRecordVoice, LinearLayout lnrTypeText, RecyclerView rcvDefaultMsg,
            RecyclerView recyclerView, ByteOptionalBuilder toolbar, TextView txtDesc,
            TextView txtSend) {
        this.rootView = rootView;
        this.lnrDescriptionOtoMessage = lnrDescriptionOtoMessage;
        this.lnrRecordVoice = lnrRecordVoice;
        this.lnrTypeText = lnrTypeText;
        this.rcvDefaultMsg = rcvDefaultMsg;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.txtDesc = txtDesc;
        this.txtSend = txtSend;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
