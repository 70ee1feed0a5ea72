/*
 * Keeps seven view references given to its one constructor and returns the root through getRoot.
 * The class does no inflation or lookup itself, so a null argument is stored as it is. All fields
 * are final, so the set of views stays fixed for the binding's life.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of layout act_buddies_list; ActBuddiesList looks them up and passes them in.
 */
public final class ActBuddiesListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imgBack;
    public final LinearLayout lnrAppNotInstalled;
    public final RecyclerView rcvBuddy;
    public final RecyclerView rcvCustomUser;
    public final TextView txtAddFromContact;
    public final TextView txtResendAppLink;

    /**
     * Arguments map onto fields in order. Swapping two of the same type, such as the two
     * RecyclerViews, still compiles but binds the wrong view.
     */
    public ActBuddiesListBinding(LinearLayout rootView, ImageView imgBack, LinearLayout lnrAppNotInstalled,
            RecyclerView rcvBuddy, RecyclerView rcvCustomUser, TextView txtAddFromContact,
            TextView txtResendAppLink) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.lnrAppNotInstalled = lnrAppNotInstalled;
        this.rcvBuddy = rcvBuddy;
        this.rcvCustomUser = rcvCustomUser;
        this.txtAddFromContact = txtAddFromContact;
        this.txtResendAppLink = txtResendAppLink;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
