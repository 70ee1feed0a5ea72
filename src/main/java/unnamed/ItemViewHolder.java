/*
 * Row holder for a RecyclerView that carries only public view slots; the constructor stores
 * nothing, so whoever creates it must look up and assign each field, and each stays null until
 * then.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout actionLayout;
    public ImageView avatarView;
    public LinearLayout contentLayout;
    public TextView counterView;
    public LinearLayout detailLayout;
    public TextView extraView;
    public ProgressBar progressBar;
    public LinearLayout rowLayout;
    public TextView statusView;
    public TextView subtitleView;
    public ImageView thumbView;
    public TextView timeView;
    public TextView titleView;
    public ImageView pauseIcon;
    public ImageView playIcon;

    public ItemViewHolder(View v) {
        super(v);
    }
}
