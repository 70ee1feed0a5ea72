/*
 * Keeps the action mode bar and a status bar guard view in step with the window insets. While the
 * bar is shown, the insets go through the platform's fit-system-windows computation into rects
 * kept on the delegate. The bar's margins follow the result, and a guard view as tall as the top
 * margin is created or resized. The guard's visibility is set at the end. Outside overlay mode, a
 * shown guard takes the top inset away from the insets passed on.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bellezo.app.R
import java.lang.reflect.Method
import androidx.core.view.WindowInsetsCompat

/**
 * The AppCompat window insets role (kind 16) moved out of DashboardConsumer: places the action
 * mode bar and the status bar guard view.
 */
class AppCompatInsetsListener : androidx.core.view.OnApplyWindowInsetsListener {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 16 places the action mode bar and a status bar guard view from the window insets.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kept so the insets are rebuilt at the end only when the top inset was changed.
        val originalTop = insets.systemWindowInsetTop
        // The target must be the delegate; any other object makes this cast throw.
        val delegate = target as CompatDelegate
        var newTop = insets.systemWindowInsetTop
        val modeView = delegate.actionModeView
        var showStatusGuard: Boolean
        // Without margin layout params nothing is placed and any existing guard is hidden.
        if (modeView != null && modeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            val layoutChanged: Boolean
            if (delegate.actionModeView.isShown) {
                // Both rects are made once and reused on later passes.
                if (delegate.insetsRect == null) {
                    delegate.insetsRect = Rect()
                    delegate.localRect = Rect()
                }
                val insetsRect = delegate.insetsRect
                val localRect = delegate.localRect
                insetsRect.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                val decorView = delegate.subDecorView
                // From API 29 the computation goes through FitSystemWindows29; older versions call
                // the hidden View method found by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    FitSystemWindows29.compute(decorView, insetsRect, localRect)
                } else {
                    // Hidden View method resolved once through reflection
                    if (!FitSystemWindowsHelper.initialized) {
                        // The flag is set before the lookup, so a missing method is searched for
                        // only once. The method then stays null and the step is skipped, leaving
                        // the rect as the raw insets.
                        FitSystemWindowsHelper.initialized = true
                        try {
                            val found = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            FitSystemWindowsHelper.method = found
                            if (!found.isAccessible) {
                                FitSystemWindowsHelper.method.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                        }
                    }
                    val method: Method? = FitSystemWindowsHelper.method
                    if (method != null) {
                        try {
                            method.invoke(decorView, insetsRect, localRect)
                        } catch (e: Exception) {
                        }
                    }
                }
                val top = insetsRect.top
                val left = insetsRect.left
                val right = insetsRect.right
                val rootInsets = androidx.core.view.ViewCompat.getRootWindowInsets(delegate.subDecorView)
                // The guard's side margins come from the sub-decor view's root insets, or 0 when
                // there are none.
                val guardLeft = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                val guardRight = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                val marginsChanged: Boolean
                // Margins are written only when they differ, so the layout params are reassigned
                // only on a real change.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                    && layoutParams.rightMargin == right
                ) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }
                val context: Context = delegate.context
                // A guard is created only once the top margin is positive; while top is 0 and none
                // exists, no guard is added.
                if (top > 0 && delegate.statusGuard == null) {
                    val guardView = View(context)
                    delegate.statusGuard = guardView
                    guardView.visibility = View.GONE
                    // The guard is full width (-1), as tall as the new top margin, with gravity 51
                    // (top and left); it starts hidden.
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = guardLeft
                    params.rightMargin = guardRight
                    delegate.subDecorView.addView(delegate.statusGuard, -1, params)
                } else {
                    val guardView = delegate.statusGuard
                    if (guardView != null) {
                        val guardParams = guardView.layoutParams as ViewGroup.MarginLayoutParams
                        val topMargin = layoutParams.topMargin
                        // An existing guard is resized only when its height or side margins no
                        // longer match.
                        if (guardParams.height != topMargin || guardParams.leftMargin != guardLeft
                            || guardParams.rightMargin != guardRight
                        ) {
                            guardParams.height = topMargin
                            guardParams.leftMargin = guardLeft
                            guardParams.rightMargin = guardRight
                            delegate.statusGuard.layoutParams = guardParams
                        }
                    }
                }
                val guardView = delegate.statusGuard
                showStatusGuard = guardView != null
                // The color is chosen only while the guard is not yet visible: the
                // light-status-bar flag 0x2000 selects the light guard color.
                if (showStatusGuard && guardView.visibility != View.VISIBLE) {
                    val background = delegate.statusGuard
                    background.setBackgroundColor(
                        if ((background.windowSystemUiVisibility and 0x2000) != 0)
                            androidx.core.content.ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
                        else
                            androidx.core.content.ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                    )
                }
                // Outside overlay mode a shown guard takes the top inset: with a top inset of 63
                // px, the view below then gets a top of 0.
                if (!delegate.overlayActionMode && showStatusGuard) {
                    newTop = 0
                }
                layoutChanged = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                layoutChanged = true
            } else {
                showStatusGuard = false
                layoutChanged = false
            }
            if (layoutChanged) {
                delegate.actionModeView.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }
        val guardView = delegate.statusGuard
        if (guardView != null) {
            // Visibility is decided here on every path, so a guard left from an earlier pass is
            // hidden when the bar is not shown.
            guardView.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }
        // New insets are built only when newTop differs from the original top; otherwise the same
        // object is passed on.
        return androidx.core.view.ViewCompat.onApplyWindowInsets(
            view,
            if (originalTop != newTop) insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft,
                newTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            ) else insets
        )
    }
}
