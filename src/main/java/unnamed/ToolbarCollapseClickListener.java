/*
 * On a click of kind 18, collapses the action view held by the toolbar's expanded menu presenter.
 * Any other kind does nothing.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.Toolbar;

/** The collapse button click of appcompat's Toolbar (kind 18 of SaveClickListener). */
public final class ToolbarCollapseClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public ToolbarCollapseClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 18: {
                final Toolbar toolbar = (Toolbar) target;

                // A missing presenter, or a presenter with no action item, makes the click do
                // nothing.
                ToolbarMenuHolder menuHolder = toolbar.mExpandedMenuPresenter;
                ActionViewHolder expandedActionView = menuHolder == null ? null : menuHolder.actionItem;
                if (expandedActionView != null) {
                    expandedActionView.collapseActionView();
                }
                break;
            }
        }
    }
}
