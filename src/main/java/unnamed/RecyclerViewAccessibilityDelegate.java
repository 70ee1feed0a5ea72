/*
 * Accessibility delegate for a RecyclerView. Each path first lets the base handling run; then,
 * while recyclerView.O() returns false and a layout manager is attached, it passes the event, the
 * node info or the action on to the layout manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateBase 
{
	public final RecyclerView recyclerView;
	public final AccessibilityItemDelegate itemDelegate;

	public RecyclerViewAccessibilityDelegate(final RecyclerView recyclerView) 
	{
		this.recyclerView = recyclerView;
		this.itemDelegate = new AccessibilityItemDelegate(this);
	}

	@Override
	public void onInitializeAccessibilityEvent( final View view, final AccessibilityEvent accessibilityEvent ) 
	{
		super.onInitializeAccessibilityEvent( view, accessibilityEvent );
		// This check uses the view passed in, which must itself be a RecyclerView, while the
		// node-info and action paths use the stored recyclerView.
		if ( view instanceof RecyclerView && !this.recyclerView.O() ) 
		{
			final RecyclerView list = (RecyclerView)view;
			if ( list.getLayoutManager() != null ) 
			{
				list.getLayoutManager().c0( accessibilityEvent );
			}
		}
	}

	@Override
	public void onInitializeAccessibilityNodeInfo( final View view, final ViewItem accessibilityNodeInfoCompat ) 
	{
		// The base delegate fills the platform node wrapped in info before the layout manager adds
		// its part.
		this.originalDelegate.onInitializeAccessibilityNodeInfo( view, accessibilityNodeInfoCompat.info );
		final RecyclerView recyclerView = this.recyclerView;
		if ( !recyclerView.O() ) 
		{
			final RecyclerView recyclerView2 = this.recyclerView;
			if ( recyclerView2.getLayoutManager() != null ) 
			{
				final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
				final RecyclerView recyclerView3 = layoutManager.b;
				// The layout manager receives the c and B0 fields of its own RecyclerView b,
				// together with the node wrapper.
				layoutManager.d0( recyclerView3.c, recyclerView3.B0, accessibilityNodeInfoCompat );
			}
		}
	}

	@Override
	public boolean performAccessibilityAction( final View view, final int n, final Bundle bundle ) 
	{
		// A true result from the base delegate ends the call, so u0 runs only for actions the base
		// did not handle.
		if ( super.performAccessibilityAction( view, n, bundle ) ) 
		{
			return true;
		}
		final RecyclerView recyclerView = this.recyclerView;
		if ( recyclerView.O() || recyclerView.getLayoutManager() == null ) 
		{
			// With O() true or no layout manager the action is reported as not handled.
			return false;
		}
		final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		final RecyclerView recyclerView2 = layoutManager.b;
		return layoutManager.u0( recyclerView2.c, recyclerView2.B0, n, bundle );
	}
}
