package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellezo.app.R

/**
 * Audio messages page of the alert host (ActAlertScreen type AUDIO_MESSAGE): tells how family
 * voice messages are played while driving; back closes the host.
 */
class AudioMessageFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_audio_message, container, false)
        view.findViewById<View>(R.id.imgBack).setOnClickListener { requireActivity().finish() }
        return view
    }
}
