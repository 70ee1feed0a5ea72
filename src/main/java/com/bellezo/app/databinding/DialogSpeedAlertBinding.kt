/*
 * Inflates dialog_speed_alert with no parent and wraps the result so callers get its four text
 * views and LinearLayout root. Unlike the Java bindings, it has only a companion inflate, with no
 * bind and no attach options. The @JvmField and @JvmStatic marks let Java code read the fields
 * directly and call inflate as a static method.
 */
package com.bellezo.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bellezo.app.R
import unnamed.ViewBinding

/**
 * Holds the views of layout dialog_speed_alert (the rider-mode popup), looked up once by id when
 * the binding is made.
 */
class DialogSpeedAlertBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val txtDes: TextView,
    @JvmField val txtStayRider: TextView,
    @JvmField val txtSwitchDriver: TextView,
    @JvmField val txtTitle: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogSpeedAlertBinding {
            val layout =
                    R.layout.dialog_speed_alert
            // With a null parent the inflated root gets no layout params from a container; with
            // attach false the caller decides where it goes.
            val parent = null
            val attachToParent = false

            val root: View = inflater.inflate(layout, parent, attachToParent)
            // The single var id is reassigned before each lookup, so each error message reads the
            // id that just failed.
            var id = R.id.txtDes
            // A null from findChildViewById triggers the elvis throw, while a found view of
            // another class fails the as TextView? cast with ClassCastException instead.
            val txtDes = ViewBindings.findChildViewById<View>(root, id) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
            id = R.id.txtStayRider
            val txtStayRider = ViewBindings.findChildViewById<View>(root, id) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
            id = R.id.txtSwitchDriver
            val txtSwitchDriver = ViewBindings.findChildViewById<View>(root, id) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
            id = R.id.txtTitle
            val txtTitle = ViewBindings.findChildViewById<View>(root, id) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

            // The root must be a LinearLayout or this cast throws ClassCastException, after all
            // four children were found.
            return DialogSpeedAlertBinding(root as LinearLayout, txtDes, txtStayRider, txtSwitchDriver, txtTitle)
        }
    }
}
