package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.activities.sos.ActSosButton;
import com.bellezo.app.framework.CheerReflectMessageModel;
import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.TeenDriverModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One adapter for many lists; kind picks the rows: 10 export trips, 13 place search results, 15
 * nearby places, 16 pdf report trips, 17 permission rows, 23 selected ETA users, 24 SOS alarm.
 * Built from a listener, the listener's type picks the kind: 0 buddies, 1 reasons, 2 personas,
 * 3 relationships, 4 streaks, 7 report issues, 8 other listeners,
 * 9 cheer messages (told by the rows given).
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    // Raw on purpose: callers hand in lists of their own row type.
    public ArrayList items;
    public Object listener;
    public Object callback;
    public Object clickListener;
    public Object itemClickListener;
    public int selectedPosition = -1;

    public MultiTypeAdapter() {
        this(0);
    }

    public MultiTypeAdapter(int kind) {
        this.kind = kind;
        this.items = new ArrayList();
    }

    public MultiTypeAdapter(int kind, List list) {
        this.kind = kind;
        this.items = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
    }

    public MultiTypeAdapter(Object listener) {
        this(kindOf(listener));
        this.listener = listener;
    }

    public MultiTypeAdapter(List list, Object listener) {
        this(!list.isEmpty() && list.get(0) instanceof CheerReflectMessageModel ? 9 : kindOf(listener), list);
        this.listener = listener;
    }

    private static int kindOf(Object listener) {
        if (listener instanceof ButtonRef || listener instanceof ActSosButton) {
            return 0;
        }
        if (listener instanceof CallbackAdapter) {
            return 1;
        }
        if (listener instanceof DispatchHolder || listener instanceof ViewFactory) {
            return 2;
        }
        if (listener instanceof RelationshipClickListener) {
            return 3;
        }
        if (listener instanceof CompositeCallback) {
            return 4;
        }
        if (listener instanceof ReportIssueSelectListener) {
            return 7;
        }
        return 8;
    }

    public void setItems(List list) {
        this.items = list instanceof ArrayList ? (ArrayList) list : new ArrayList(list);
        notifyDataSetChanged();
    }

    public void addItems(Collection list) {
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void updateItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllList(Collection list) {
        addItems(list);
    }

    public void submitList(List list) {
        setItems(list);
    }

    public TeenDriverModel getSelectedDriver() {
        for (Object item : this.items) {
            if (item instanceof TeenDriverModel && ((TeenDriverModel) item).isSelected) {
                return (TeenDriverModel) item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 3:
                return new LinearBindingViewHolder(this, DeleteAccountBinding.inflate(inflater, parent));
            case 9:
                return new BindingHolder(this, CellCheerReflectBinding.inflate(inflater, parent, false));
            default:
                throw new IllegalStateException("No row written for kind " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 3: {
                RelationshipModel model = (RelationshipModel) this.items.get(position);
                DeleteAccountBinding binding = ((LinearBindingViewHolder) holder).getBinding();
                ((TextView) binding.fourth).setText(model.getTitle());
                ((ImageView) binding.second).setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
                ((View) binding.third).setOnClickListener(new ClickDispatcher(this, model, position, 3));
                return;
            }
            case 9: {
                CheerReflectMessageModel model = (CheerReflectMessageModel) this.items.get(position);
                CellCheerReflectBinding binding = ((BindingHolder) holder).getBinding();
                binding.txtCheerMessage.setText(model.getTitle());
                binding.imgCheerSelection.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
                binding.getRoot().setOnClickListener(new ActionClickListener6(6, this, model));
                return;
            }
            default:
                return;
        }
    }
}
