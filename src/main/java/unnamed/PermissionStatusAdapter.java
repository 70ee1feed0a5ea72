/*
 * Backs a RecyclerView list of permission status rows, grouped under section headers through the
 * header adapter interface. getHeaderId returns each item's permissionType, so items sharing a
 * type share a header id, and the header binder turns type 0 into the phone settings label and any
 * other type into the driver permissions label. Each row shows a title and a granted indicator,
 * and expands to an icon, subtext and description only while the permission is not granted. items
 * must be assigned before the list asks for its count.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.permissionstatus.PermissionStatusClass;

import java.util.ArrayList;

public final class PermissionStatusAdapter extends RecyclerView.Adapter implements HeaderAdapterInterface {
    public ArrayList<PermissionStatusClass> items;
    public PermissionHolder callbacks;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull RecyclerView parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_permission, parent, false);
        LabelViewHolder viewHolder = new LabelViewHolder(itemView);
        viewHolder.label = itemView.findViewById(R.id.txtHeader);
        return viewHolder;
    }

    @Override
    public final void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        LabelViewHolder headerHolder = (LabelViewHolder) viewHolder;
        // The label depends on the item at this position, not on a stored header value.
        int permissionType = items.get(position).permissionType;
        if (permissionType == 0) {

            headerHolder.label.setText(App.instance.getString(R.string.phone_settings));

        } else {
            headerHolder.label.setText(App.instance.getString(R.string.permissions_status_driver));
        }
    }

    @Override
    public final long getHeaderId(int position) {
        PermissionStatusClass item = items.get(position);
        // The type doubles as the header id, so rows with the same type fall under the same header
        // id.
        return item.permissionType;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = StringUtils2.inflate(parent, R.layout.cell_permission_status, parent, false);

        return new PermissionStatusViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PermissionStatusViewHolder viewHolder = (PermissionStatusViewHolder) holder;
        final PermissionStatusClass thisItem = items.get(position);
        viewHolder.titleText.setText(thisItem.title);
        viewHolder.subtextText.setText(thisItem.titleSubtext);
        viewHolder.descriptionText.setText(thisItem.description);

        // The indicator's selected state follows the grant, leaving its look to selected-state
        // drawables.
        viewHolder.indicatorView.setSelected(thisItem.isGranted);
        // Granted rows collapse to title and indicator; ungranted rows show the icon, separator,
        // subtext and description again, which matters because holders are reused.
        if (thisItem.isGranted) {
            viewHolder.iconImage.setVisibility(View.GONE);
            viewHolder.separatorView.setVisibility(View.GONE);
            viewHolder.subtextText.setVisibility(View.GONE);
            viewHolder.descriptionText.setVisibility(View.GONE);
        } else {
            viewHolder.separatorView.setVisibility(View.VISIBLE);
            viewHolder.iconImage.setVisibility(View.VISIBLE);
            viewHolder.subtextText.setVisibility(View.VISIBLE);
            viewHolder.descriptionText.setVisibility(View.VISIBLE);
        }
        // A new listener is made on each bind and keeps the position it was bound at.
        viewHolder.itemView.setOnClickListener(new SwitchingClickListener(this, position, 13));
    }
}
