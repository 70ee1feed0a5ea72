package unnamed;

import android.view.View;

/**
 * Clicks of a message row in OtoMessageAdapter; the row's position is in the clicked view's tag.
 * Kinds 0 and 1 delete the buddy or alert message; kind 2 is the alert's play button.
 */
public final class MessageClickListener implements View.OnClickListener {
    public final OtoMessageAdapter adapter;
    public final int kind;

    public MessageClickListener(OtoMessageAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (view.getTag() == null) {
            return;
        }
        int position = (Integer) view.getTag();
        switch (this.kind) {
            case 0:
            case 1:
                if (position < this.adapter.messages.size()) {
                    this.adapter.messages.remove(position);
                    this.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
