// Stand-in for the support library's LinearLayoutManager (com.android.support is not served here; material-dialogs 0.9 uses it): a vertical list.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }
}
