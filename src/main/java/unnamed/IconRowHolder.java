/*
 * Holds one icon-and-label list row; its view fields start null and must be assigned by binding
 * code before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconRowHolder extends RecyclerView.ViewHolder {
    public ImageView iconStart;
    public ImageView iconEnd;
    public ImageView iconExtra;
    public TextView labelText;
    public LinearLayout containerLayout;


    public IconRowHolder(View itemView) {
        super(itemView);
    }
}
