/*
 * Runnable whose kind picks one of two actions on a RecyclerView: kind 0 acts on layout state, and
 * any other kind runs pending item animations.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewRunnable implements Runnable
{
	public final int kind;
	public final RecyclerView recyclerView;

	public RecyclerViewRunnable( final RecyclerView recyclerView, final int kind ) 
	{
		this.kind = kind;
		this.recyclerView = recyclerView;
	}

	public void run() 
	{
		switch ( kind )
		{
		case 0:
			final RecyclerView recyclerView = this.recyclerView;
			// Nothing happens unless O is set and no layout is already requested; then M false
			// leads to requestLayout, M with R true only sets Q, and otherwise p() runs.
			if ( recyclerView.O && !recyclerView.isLayoutRequested() ) 
			{
				if ( !recyclerView.M ) 
				{
					recyclerView.requestLayout();
				} 
				else if ( recyclerView.R ) 
				{
					recyclerView.Q = true;
				} 
				else 
				{
					recyclerView.p();
				}
			}
			break;

		default:
			final RecyclerView recyclerView2 = this.recyclerView;
			final androidx.recyclerview.widget.RecyclerView.ItemAnimator itemAnimator = recyclerView2.j0;
			if ( itemAnimator != null ) 
			{
				itemAnimator.runPendingAnimations();
			}
			// H0 is cleared whether or not an item animator is set.
			recyclerView2.H0 = false;
			break;
		}
	}
}
