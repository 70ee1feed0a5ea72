/*
 * Holds one settings row of the styled player controls. Its title, subtitle and icon views are
 * found once, when the holder is made, so binding a row needs no further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/**
 * One row of the player's settings list: a title, a subtitle and an icon.
 */
public final class SettingsItemViewHolder extends RecyclerView.ViewHolder {
    public final StyledPlayerControlView controls;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;

    public SettingsItemViewHolder(StyledPlayerControlView controls, View itemView) {
        super(itemView);
        this.controls = controls;
        // findViewById gives null for an id the item layout lacks, so the layout must contain all
        // three ids.
        this.title = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_main_text);
        this.subtitle = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_sub_text);
        this.icon = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_icon);
    }
}
