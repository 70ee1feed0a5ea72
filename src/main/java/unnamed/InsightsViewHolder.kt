/*
 * Wraps one inflated root view and exposes its children as properties, in two sets. The id-backed
 * properties call findViewById on every read, so nothing is cached, and each is meaningful only
 * for a root whose layout holds that id; the companion's two inflate methods choose which layout
 * that is. The seven nullable slots are filled only by the second constructor and are read back
 * through the non-null audio-cell properties below.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R

/**
 * Views of the trip and week list sheets (sheet_trip_list), of the referral welcome screen
 * (act_referral_discount) and, handed in by the screen, of the join-another-plan screen.
 */
class InsightsViewHolder(val root: View) {
    /**
     * Null after the one-argument constructor; each is set only by the secondary constructor.
     */
    var imageView: View? = null
    var addMeAddOnView: View? = null
    var descView: View? = null
    var showMyPlanView: View? = null
    var subDescView: View? = null
    var subTitleView: View? = null
    var titleView: View? = null

    /**
     * Hands root to the primary constructor, then copies the seven views into the slots in
     * parameter order, which the audio-cell getters map back to their ids.
     */
    constructor(root: View, imageView: View, addMeAddOnView: View, descView: View, showMyPlanView: View, subDescView: View, subTitleView: View, titleView: View, kind: Int) : this(root) {
        this.imageView = imageView
        this.addMeAddOnView = addMeAddOnView
        this.descView = descView
        this.showMyPlanView = showMyPlanView
        this.subDescView = subDescView
        this.subTitleView = subTitleView
        this.titleView = titleView
    }

    /**
     * Casts on each read, so a root that is not a LinearLayout throws ClassCastException here.
     */
    val rootLayout: LinearLayout get() = root as LinearLayout
    val container: LinearLayout get() = root.findViewById(R.id.container)
    val headerLayout: LinearLayout get() = root.findViewById(R.id.headerLayout)
    val titleText: TextView get() = root.findViewById(R.id.titleText)
    val namesText: TextView get() = root.findViewById(R.id.namesText)
    val hintText: TextView get() = root.findViewById(R.id.hintText)
    val ivCancel: ImageView get() = root.findViewById(R.id.ivCancel)
    val recyclerView: RecyclerView get() = root.findViewById(R.id.recyclerView)

    val txtToolbarTitle: TextView get() = root.findViewById(R.id.txtToolbarTitle)
    val imgOZAceable: ImageView get() = root.findViewById(R.id.imgOZAceable)
    val imgFeature: ImageView get() = root.findViewById(R.id.imgFeature)
    val txtTitle: TextView get() = root.findViewById(R.id.txtTitle)
    val txtDesc: TextView get() = root.findViewById(R.id.txtDesc)
    val txtNext: TextView get() = root.findViewById(R.id.txtNext)
    val txtBottomDesc: TextView get() = root.findViewById(R.id.txtBottomDesc)

    // The views of cell_oto_audio (kind 5), under their ids, held in the slots its constructor fills.
    val animationView: View get() = imageView!!
    /**
     * The !! throws NullPointerException when the holder came from the one-argument constructor,
     * since the slot is then still null.
     */
    val imgPlay: View get() = addMeAddOnView!!
    val lnrResendButton: View get() = descView!!
    val progressAudio: View get() = showMyPlanView!!
    val txtAudioDuration: View get() = subDescView!!
    val txtTick: View get() = subTitleView!!
    val txtTime: View get() = titleView!!

    companion object {
        /**
         * Inflates with no parent, so the root's XML layout parameters are not applied until it is
         * added to a parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InsightsViewHolder =
            InsightsViewHolder(inflater.inflate(R.layout.act_referral_discount, null, false))

        /**
         * The parent only supplies layout parameters; with attachToRoot false, the caller must add
         * the returned root to a parent itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): InsightsViewHolder =
            InsightsViewHolder(inflater.inflate(R.layout.sheet_trip_list, parent, false))
    }
}
