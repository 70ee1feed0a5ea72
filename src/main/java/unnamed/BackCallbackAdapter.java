/*
 * Bridges the platform's predictive-back callbacks to a BackDispatcher, wrapping each BackEvent in
 * BackEventData; start, progress and cancel are forwarded only while the shared BackDispatchState
 * has an active callback.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback 
{
	public final BackDispatchState state;
	public final BackDispatcher dispatcher;

	public BackCallbackAdapter( final BackDispatchState state, final BackDispatcher dispatcher ) 
	{
		this.state = state;
		this.dispatcher = dispatcher;
	}

	public void onBackCancelled() 
	{
		if ( this.state.activeCallback != null ) 
		{
			this.dispatcher.onCancelled();
		}
	}

	/**
	 * Unlike the other three callbacks, this one does not check state.activeCallback, so invoke
	 * reaches the dispatcher even with no active callback.
	 */
	public void onBackInvoked() 
	{
		this.dispatcher.onInvoked();
	}

	
	public void onBackProgressed( final BackEvent backEvent ) 
	{
		if ( this.state.activeCallback != null ) 
		{
			this.dispatcher.onProgressed( new BackEventData( backEvent ) );
		}
	}

	public void onBackStarted( final BackEvent backEvent ) 
	{
		if ( this.state.activeCallback != null ) 
		{
			this.dispatcher.onStarted( new BackEventData( backEvent ) );
		}
	}
}
