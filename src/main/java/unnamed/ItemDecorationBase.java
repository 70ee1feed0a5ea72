package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    /**
     * Gives every item zero offsets. The cast requires RecyclerView.LayoutParams, so a view with other
     * layout params throws ClassCastException.
     */
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State recycler) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State recycler) {
    }
}
