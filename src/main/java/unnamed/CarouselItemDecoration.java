/*
 * Draws section headers above RecyclerView items. getItemOffsets reserves space above the first
 * item of each header group, and onDraw paints that group's header view into the space. The
 * source, a HeaderAdapterInterface, supplies header ids, where -1 means no header, and it creates
 * and binds header holders. getOrCreateHolder keeps one measured and laid-out holder per header id
 * in state, and both drawing and offsets read the header's height from it. onDraw also stores each
 * header's translation, which findItemAt uses to hit-test touch points.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.bellezo.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Mode 1 draws section headers with state as a header cache and source as the header adapter
 * (mode 0, the carousel keyline debug lines, is CarouselKeylineDecoration).
 */
public final class CarouselItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The only constructor sets this to 1, so each switch below takes its default branch.
     */
    public final int mode;
    /**
     * LinkedHashMap from Long header id to header holder, kept in insertion order. Nothing here
     * removes entries, so a header keeps the binding from its first creation.
     */
    public final Object state;
    public final Object source;

    public CarouselItemDecoration(final HeaderAdapterInterface headerAdapterInterface){
        super();
        mode = 1;
        state = new LinkedHashMap();
        source = headerAdapterInterface;
    }

    @Override
    public void getItemOffsets(Rect rect, View child, RecyclerView parent, RecyclerView.State recyclerState) {
        switch(mode){
            default:
                final RecyclerView.ViewHolder childHolder = parent.getChildViewHolder(child);
                int rootAdapterPosition = childHolder != null ? childHolder.getAbsoluteAdapterPosition() : -1;
                int headerHeight = 0;
                // Space is reserved only when the position is known, its header id is not -1, and
                // it is position 0 or differs in header id from the previous position. For
                // example, ids 5, 5, 7 give gaps above positions 0 and 2 only.
                if(!(rootAdapterPosition == -1 || ((HeaderAdapterInterface)source).getHeaderId(rootAdapterPosition) == -1L || (rootAdapterPosition != 0 && ((HeaderAdapterInterface)source).getHeaderId(rootAdapterPosition - 1) == ((HeaderAdapterInterface)source).getHeaderId(rootAdapterPosition)))){
                final RecyclerView.ViewHolder orCreateHolder = this.getOrCreateHolder(parent, rootAdapterPosition);
                final View itemView = orCreateHolder.itemView;
                    // The gap covers the header's height plus its top and bottom margins. The
                    // header's layout params must be MarginLayoutParams or the cast fails.
                    headerHeight = ((ViewGroup.MarginLayoutParams)itemView.getLayoutParams()).topMargin + itemView.getHeight() + ((ViewGroup.MarginLayoutParams)itemView.getLayoutParams()).bottomMargin;
            }
                // Only the top inset is set, and items without a header get an all-zero rect.
                rect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas,final RecyclerView recyclerView,final RecyclerView.State recyclerState){
        final Object source = this.source;
        switch(this.mode){
            default:
                int childCount = recyclerView.getChildCount();
                // lastHeaderId stops a run of visible children with the same id from drawing the
                // header more than once. The header lands above the first visible child of the
                // group, which may not be the group's first item.
                long lastHeaderId = -1L;
                for (int i = 0; i < childCount; ++i) {
                    final View child = recyclerView.getChildAt(i);
                    final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    if (holder != null) {
                        final int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                        if (absoluteAdapterPosition != -1 && ((HeaderAdapterInterface)source).getHeaderId(absoluteAdapterPosition) != -1L) {
                            final long headerId = ((HeaderAdapterInterface)source).getHeaderId(absoluteAdapterPosition);
                            if (headerId != lastHeaderId) {
                                lastHeaderId = headerId;
                                final View itemView = this.getOrCreateHolder(recyclerView, absoluteAdapterPosition).itemView;
                                canvas.save();
                                final int left = child.getLeft();
                                final int headerHeight = ((ViewGroup.MarginLayoutParams)itemView.getLayoutParams()).topMargin + itemView.getHeight() + ((ViewGroup.MarginLayoutParams)itemView.getLayoutParams()).bottomMargin;
                                // The header's bottom meets the child's top. For example, a child
                                // at y=300 with a 40-px header including margins draws the header
                                // starting at y=260.
                                final int top = (int)child.getY() - headerHeight;
                                canvas.translate((float)left, (float)top);
                                // Copying the translation onto the header view lets findItemAt
                                // test touches against where the header was last drawn.
                                itemView.setTranslationX((float)left);
                                itemView.setTranslationY((float)top);
                                itemView.draw(canvas);
                                // Restoring undoes the translate, so the next header starts from
                                // the untranslated canvas.
                                canvas.restore();
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Returns a Pair of the hit header's index in cache insertion order and its view, or (-1,
     * null) if no cached header contains the point. All edges count as inside.
     */
    public Pair findItemAt(final float x, final float y) {
        for (final RecyclerView.ViewHolder holder : ((LinkedHashMap<Object, RecyclerView.ViewHolder>)state).values()) {
            final View itemView = holder.itemView;
            final float translationX = itemView.getTranslationX();
            final float translationY = itemView.getTranslationY();
            if (x >= itemView.getLeft() + translationX && x <= itemView.getRight() + translationX && y >= itemView.getTop() + translationY && y <= itemView.getBottom() + translationY) {
                return new Pair(new ArrayList<Object>(((LinkedHashMap<Object, Object>)state).values()).indexOf(holder), itemView);
            }
        }
        return new Pair(-1, null);
    }

    /**
     * Returns the cached holder for the position's header id. Otherwise it creates a holder, binds
     * it once with this position, measures and lays it out, then caches it.
     */
    public RecyclerView.ViewHolder getOrCreateHolder(final RecyclerView recyclerView, final int position) {
        final HeaderAdapterInterface headerAdapterInterface = (HeaderAdapterInterface)this.source;
        final long headerId = headerAdapterInterface.getHeaderId(position);
        if (((LinkedHashMap)state).containsKey(headerId)) {
            return ((LinkedHashMap<Long, RecyclerView.ViewHolder>)state).get(headerId);
        }
        final RecyclerView.ViewHolder holder = headerAdapterInterface.onCreateHeaderViewHolder(recyclerView);
        final View itemView = holder.itemView;
        headerAdapterInterface.onBindHeaderViewHolder(holder, position);
        // The width spec is forced to the RecyclerView's measured width, while the height is left
        // unspecified. getChildMeasureSpec then removes padding and applies the header's own
        // layout params, so the header can take its natural height.
        final int widthMode = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        final int heightMode = View.MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        final int width = ViewGroup.getChildMeasureSpec(widthMode, recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(), itemView.getLayoutParams().width);
        final int height = ViewGroup.getChildMeasureSpec(heightMode, recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(), itemView.getLayoutParams().height);
        itemView.measure(width, height);
        // Laying out at the origin gives the view a valid size. Its on-screen position comes only
        // from the canvas translation in onDraw.
        itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
        ((LinkedHashMap<Long, RecyclerView.ViewHolder>)state).put(headerId, holder);
        return holder;
    }
}
