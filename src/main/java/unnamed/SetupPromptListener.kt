/*
 * Reacts to the setup screen's confirmation prompt, reaching the screen through target as an
 * ActionHandler whose screen is a SetupScreen. Dismissing only closes the prompt. Confirming
 * closes it, shows the progress bar, turns off the action button and the other controls, and
 * starts a SubmitThread for the screen. Cancelling does nothing.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.InsightsDetailFragment
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.gallerycamera.GalleryCameraPhotoHandler
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import retrofit2.HttpException
import java.util.LinkedHashSet

/**
 * The setup screen's confirmation prompt role, moved out of CompositeCallback: nothing in this
 * build constructs it.
 */
class SetupPromptListener(@JvmField var target: Any?) : ConfirmationListener {

    override fun onDismissed() {
        ((target as ActionHandler).screen as SetupScreen).dismissPrompt()
    }

    override fun onConfirmed() {
        val screen = (target as ActionHandler).screen as SetupScreen
        screen.dismissPrompt()
        screen.progressBar.visibility = View.VISIBLE
        screen.actionButton.isEnabled = false
        screen.setControlsEnabled(false)
        // The thread starts only after the button and controls are turned off, so the action
        // button is already disabled when the submit begins.
        SubmitThread(screen).start()
    }

    override fun onCancel() {
    }
}
