/*
 * Syncs a card's elevation and padding flags into its rounded background drawable, then sets the
 * shadow padding the card reserves. The drawable is rewritten only when a value changed, and the
 * padding comes from the drawable's elevation and radius.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.content.ContextWrapper
import android.media.MediaCodec
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.cardview.widget.CardView
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapAPI.LogLevel
import com.google.android.exoplayer2.util.TraceUtil
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonClass
import com.dortelor.core.model.datasync.TransportOccupantRole
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONException

/**
 * CardView elevation/padding update (library internal; the library's own copy runs inside its jar). Moved out of AppSupportUtils.
 */
class CardViewElevationHelper(@JvmField val type: Int) {
    /**
     * primary must be a RoundedCardDrawable and secondary a CardView, or the casts throw
     * ClassCastException.
     */
    fun applyCardElevation(cardViewContentBackground: CardViewShadowDelegate, elevationFullPixels: Float) {
        val background: RoundedCardDrawable = cardViewContentBackground.primary as RoundedCardDrawable
        val cardView: CardView = cardViewContentBackground.secondary as CardView
        val currentUseCompatPadding: Boolean = cardView.useCompatPadding
        val currentPreventCornerOverlap: Boolean = cardView.preventCornerOverlap
        // The drawable is updated and redrawn only when the elevation or either flag differs, so a
        // repeated call with the same values does no work here.
        if ((elevationFullPixels != background.elevation) || (background.useCompatPadding != currentUseCompatPadding) || (background.preventCornerOverlap != currentPreventCornerOverlap)) {
            background.elevation = elevationFullPixels
            background.useCompatPadding = currentUseCompatPadding
            background.preventCornerOverlap = currentPreventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding no shadow space is kept: all four paddings become zero.
        if (!cardView.useCompatPadding) {
            cardViewContentBackground.setShadowPadding(0, 0, 0, 0)
            return
        }
        // maxShadowSize equals elevationFullPixels here, whether or not the block above ran.
        val contentBackground: RoundedCardDrawable = cardViewContentBackground.primary as RoundedCardDrawable
        val maxShadowSize: Float = contentBackground.elevation
        val r: Float = contentBackground.radius
        // Fractional paddings round up, e.g. 4.2 becomes 5, so the padding is never smaller than
        // the calculated value.
        val horizontalPadding: Int = Math.ceil(CardPadding.calculateHorizontalPadding(maxShadowSize, r, cardView.preventCornerOverlap).toDouble()).toInt()
        val verticalPadding: Int = Math.ceil(CardPadding.calculateVerticalPadding(maxShadowSize, r, cardView.preventCornerOverlap).toDouble()).toInt()
        cardViewContentBackground.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
