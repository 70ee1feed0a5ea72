/*
 * Holds one row of a player settings list: an icon plus main and secondary text views found in the
 * row layout. Clicking the row goes to a listener built with this holder and code 4.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

public final class TrackViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final TextView mainText;
    public final TextView subText;

    public final PlayerSettingsView adapter;

    public TrackViewHolder(PlayerSettingsView settingsView, View view) {
        super(view);
        adapter = settingsView;
        // Below SDK level 26 the row view is made focusable here; from 26 on its focusability is
        // left as set by the layout.
        if (DeviceSdkInfo.sdkInt < 26) {
            view.setFocusable(true);
        }
        mainText = view.findViewById(R.id.exo_main_text);
        subText = view.findViewById(R.id.exo_sub_text);
        icon = view.findViewById(R.id.exo_icon);
        view.setOnClickListener(new PlayerSettingsClickListener(this, 4));
    }
}
