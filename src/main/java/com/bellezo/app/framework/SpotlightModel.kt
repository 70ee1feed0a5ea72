/*
 * Describes one spotlight step: the view or map point to highlight, the title, description and
 * button text, and flags for placement, intro, overlay and close button. Identity comes from the
 * target view alone.
 */
package com.bellezo.app.framework

import android.graphics.Point
import android.view.View

import unnamed.RoundedRectangle

class SpotlightModel {
        @JvmField
        var view: View? = null
        @JvmField
        var markerPoints: Point? = null
        @JvmField
        var title: String = ""
        @JvmField
        var description: String = ""
        @JvmField
        var buttonTitle: String = ""
        @JvmField
        var isTop : Boolean = true
        @JvmField
        var isIntro : Boolean = false
        @JvmField
        var isShowCloseButton : Boolean = false
        @JvmField
        var isCarIconOnMap : Boolean = false
        @JvmField
        var isShowOverlay : Boolean = true
        @JvmField
        var roundedRectangle: RoundedRectangle? = null

        /**
         * Two models are equal when their view fields are equal. The text and flags are ignored,
         * and any two models with a null view count as equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is SpotlightModel) return false
            val that = o
            return view == that.view
        }

        /**
         * Objects.hash wraps view in a one-element array, so the result is 31 plus the view's
         * hash, or 31 when view is null.
         */
        override fun hashCode(): Int {
            return java.util.Objects.hash(view)
        }
}
