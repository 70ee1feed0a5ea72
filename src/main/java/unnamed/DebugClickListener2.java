/*
 * Handles clicks for two debug actions chosen by the action code. Action 0 imports rows from
 * users.csv in the app's files directory, and any other code shares api_log_file.csv from that
 * same directory. The import reads the whole file on the calling thread, then runs the
 * UserImporter work on the RxJava io scheduler, with ImportCallbacks built around this listener
 * receiving the outcome.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.appsflyer.AppsFlyerLib;
import com.opencsv.exceptions.CsvValidationException;
import com.bellezo.app.activities.application.App;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public final class DebugClickListener2 extends BaseClickListener 
{
	public final TestDebugFragment fragment;
	public final int action;
	
	public DebugClickListener2(final TestDebugFragment fragment, int action ) 
    {
		super();
		this.action = action;
		this.fragment = fragment;
	}
	
	@Override
	public void onClick( View view ) 
	{
		switch ( this.action )
		{
		case 0:
			this.fragment.showLoader();
			final UserImporter importer = new UserImporter();
			final Context context = App.instance;
			final ImportCallbacks callbacks = new ImportCallbacks( this, 8 );
			try 
			{
				final File file = new File( context.getFilesDir().getAbsolutePath() + File.separator + "users.csv" );
				final com.opencsv.CSVReader reader = new com.opencsv.CSVReader( new FileReader( file.getAbsolutePath() ) );
				final ArrayList rows = new ArrayList();
				file.getAbsolutePath();
				AppsFlyerLib.getInstance().setAppInviteOneLink( "ONELINK_TEMPLATE_ID" );
				try
				{
				// The first row is added before the loop, so a header line, if present, stays in
				// rows; on an empty file readNext returns null and that null is added.
				rows.add( reader.readNext() );
				
				String[] line;
				while ( ( line = reader.readNext() ) != null ) 
				{
				   rows.add( line );
				}
				rows.size();
				}
				finally
				{
				// Closing in finally releases the reader even when readNext throws.
				reader.close();
				}
				final CompletableActions importAction = new CompletableActions( importer, rows );
				final io.reactivex.Completable completable = new ActionCompletable( importAction, 0 ).subscribeOn( io.reactivex.schedulers.Schedulers.io() );
				final CompletionActions onComplete = new CompletionActions( file, rows, callbacks, 17 );
				final CompletableActions onError = new CompletableActions( callbacks, 9 );
				// CallbackCompletableObserver takes the error consumer first and the completion
				// action second.
				completable.subscribe( new CallbackCompletableObserver( onError, onComplete ) );
			}
			catch ( final IOException ex ) 
			{
				// A missing users.csv surfaces here as FileNotFoundException and is only printed.
				ex.printStackTrace();
			}
			catch ( CsvValidationException ex2 ) 
			{
				// Validation failures are rethrown unchecked, so they propagate out of onClick.
				throw new RuntimeException((Throwable)ex2);
			}
		break;
		
		default:
			File logFileAbs = null;
			// Only the existence check runs under the AppLogger class lock; the share below
			// happens after the lock is released.
			synchronized ( AppLogger.class ) 
			{
				final File filesDir = new ContextWrapper( App.instance ).getFilesDir();
				final File file = new File( filesDir.getAbsolutePath() );
				final File file2 = new File( file.getAbsolutePath() + File.separator + "api_log_file.csv" );
				if ( file2.exists() ) 
				{
					logFileAbs = file2;
				}
			}
			if ( logFileAbs != null ) 
			{
				// The content URI's authority is the package name plus ".provider";
				// FileProvider.getUriForFile throws if no provider with that authority is declared
				// for the app.
				final Uri fileUri = FileProvider.getUriForFile( App.instance, App.instance.getPackageName() + ".provider", logFileAbs );
				final Intent shareIntent = new Intent();
				shareIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				shareIntent.setAction( "android.intent.action.SEND" );
				shareIntent.setType( "text/csv" );
				shareIntent.putExtra( "android.intent.extra.STREAM", fileUri );
				fragment.startActivity( Intent.createChooser( shareIntent, (CharSequence)"Share" ) );
			} 
			else 
			{
				AppUtils.showToastOnMain( this.fragment.getActivity(), "No File Found" );
			}
		}
	}
}
