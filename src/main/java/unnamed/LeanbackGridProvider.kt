/*
 * Drives child layout for the GridLayoutManager held in target: each method casts target to it and
 * works through its fields and methods. getViewForPosition fetches a view, adds it and walks
 * pending focus moves onto children already laid out. layoutDecoratedWithMargins places a view
 * between computed edges, restores any saved state and may stop the pending scroller.
 * getItemCount, getDecoratedStart, getChildSize and recycleChildAt read or drop children by
 * position, and the low two bits of the manager's C choose between two modes in several of these
 * paths.
 */
package unnamed

import org.json.JSONObject
import android.content.Context
import android.content.DialogInterface
import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.leanback.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.prefs.MaterialDialogPreference
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.fragments.insights.ReportTripListBottomSheet
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.getbuddy.GetSingleBuddyResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.formatMinutesDuration
import com.bellezo.app.helper.getDistanceUnitForFloat
import com.bellezo.app.helper.logMessage
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.executeAsyncTaskHelper.ExecuteAsyncTask
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse
import io.fenteno.models.PLYProduct
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException

/**
 * androidx.leanback GridLayoutManager's grid provider (the library's own copy runs inside its jar), moved out of ByteValueBuilderA.
 */
class LeanbackGridProvider(@JvmField var target: Any?) {

    fun getItemCount(): Int {
        val layoutManager = target as GridLayoutManager
        // Sums v.b() and w; the other methods subtract the same w from a position before looking
        // up a child.
        return layoutManager.v.b() + layoutManager.w
    }

    fun layoutDecoratedWithMargins(
        item: Any,
        index: Int,
        length: Int,
        rowIndex: Int,
        edge: Int
    ) {
        var edge = edge
        val view = item as View
        val layoutManager = target as GridLayoutManager

        // An open edge starts at the window alignment padding
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            val reversed = layoutManager.V.c
            val alignment = layoutManager.X
            // Example: with a main axis of size 1000 and paddingMax 40, a reversed layout starts
            // at 960; otherwise it starts at paddingMin.
            edge = if (!reversed) {
                (alignment.mainAxis as AlignmentAxis).paddingMin
            } else {
                val axis = alignment.mainAxis as AlignmentAxis
                axis.size - axis.paddingMax
            }
        }

        val decoratedStart: Int
        val decoratedEnd: Int

        // Not reversed, the child spans edge to edge + length (edge 100 and length 50 give
        // 100..150); reversed, it ends at edge and spans 50..100.
        if (!layoutManager.V.c) {
            decoratedEnd = length + edge
            decoratedStart = edge
        } else {
            decoratedStart = edge - length
            decoratedEnd = edge
        }

        val decoratedTop = layoutManager.a1(rowIndex) + (layoutManager.X.secondAxis as AlignmentAxis).paddingMin - layoutManager.J
        val transformationInfo = layoutManager.c0

        val childStates = transformationInfo.childStates
        if (childStates != null) {
            // Saved hierarchy state is keyed by the index as a string and is removed as it is
            // restored, so it is applied to one layout only.
            val removed = childStates.remove(index.toString()) as SparseArray<Parcelable>?
            if (removed != null) {
                view.restoreHierarchyState(removed)
            }
        }

        layoutManager.f1(view, rowIndex, decoratedStart, decoratedEnd, decoratedTop)

        if (!layoutManager.v.g) {
            layoutManager.B1()
        }

        // The scroller check runs only when the low two bits of C are not 01.
        if ((layoutManager.C and 3) != 1) {
            val scroller = layoutManager.G
            if (scroller != null) {
                val owner = scroller.owner
                // For a staggered grid the pending moves are first passed through owner.l1 and
                // replaced by its result.
                if (scroller.staggeredGrid) {
                    val moves = scroller.pendingMoves
                    if (moves != 0) {
                        scroller.pendingMoves = owner.l1(moves, true)
                    }
                }

                // Re-read after that update. The scroller records owner.E as its target and stops
                // when no moves remain, when moves are positive and owner.d1() holds, or when
                // moves are negative and owner.H() is 0 or owner.r.I(0) is non-null.
                val moves = scroller.pendingMoves
                if (moves == 0 || moves > 0 && owner.d1() || scroller.pendingMoves < 0 && (owner.H() == 0 || owner.r.I(0) != null)) {
                    scroller.targetPosition = owner.E
                    scroller.stop()
                }
            }
        }
    }

    fun getDecoratedStart(i: Int): Int {
        val layoutManager = target as GridLayoutManager
        val child = layoutManager.s(i - layoutManager.w)

        // Bit 0x40000 of C chooses between t.b and t.e for the child's start.
        if ((layoutManager.C and 0x40000) != 0)
            return layoutManager.t.b(child)
        else
            return layoutManager.t.e(child)
    }

    fun recycleChildAt(position: Int) {
        val layoutManager = target as GridLayoutManager
        val view = layoutManager.s(position - layoutManager.w)
        // Same two-bit test as the layout path: when the low bits of C are 01 the child goes
        // through C0 with a.p(view), otherwise through x0; both calls use B.
        if ((layoutManager.C and 3) == 1) {
            layoutManager.C0(layoutManager.B, layoutManager.a.p(view), view)
        } else {
            layoutManager.x0(view, layoutManager.B)
        }
    }

    fun getChildSize(i: Int): Int {
        val layoutManager = target as GridLayoutManager
        val view = layoutManager.s(i - layoutManager.w)
        // A shared static Rect that B overwrites on every call, so its contents hold only until
        // the next measurement.
        val rect: Rect = GridLayoutManager.f0
        layoutManager.B(rect, view)
        // s == 0 reports the width; any other s reports the height.
        return if (layoutManager.s == 0) rect.width() else rect.height()
    }

    fun getViewForPosition(index: Int, append: Boolean, outItem: Array<Any?>, disappearing: Boolean): Int {
        val layoutManager = target as GridLayoutManager
        val absPosition = index - layoutManager.w
        val view: View = layoutManager.B.d(absPosition)
        val layoutParams = view.layoutParams as GridChildLayoutParams
        layoutManager.r.L(view)
        // A removed view holder skips the add and focus work but is still put into outItem below.
        if (!(view.layoutParams as GridChildLayoutParams).viewHolder.isRemoved()) {
            // The four branches reduce to b(view, append ? -1 : 0, disappearing): -1 when
            // appending, 0 when prepending.
            if (disappearing) {
                if (append) {
                    layoutManager.b(view, -1, true)
                } else {
                    layoutManager.b(view, 0, true)
                }
            } else if (append) {
                layoutManager.b(view, -1, false)
            } else {
                layoutManager.b(view, 0, false)
            }
            val childVisibility = layoutManager.I
            if (childVisibility != -1) {
                view.visibility = childVisibility
            }
            val scroller = layoutManager.G
            if (scroller != null && !scroller.staggeredGrid) {
                val moves = scroller.pendingMoves
                if (moves != 0) {
                    // Move the pending focus steps onto children that are already laid out
                    val owner = scroller.owner
                    // Example: with E 4, T 2 and moves +2, positions 6 then 8 are checked; each
                    // visible child that passes the R test becomes E and uses up one move, so
                    // focus ends on 8. A child that fails still advances pos, and a missing child
                    // stops the loop.
                    var pos = if (moves > 0)
                        owner.E + owner.T
                    else
                        owner.E - owner.T
                    var focusTarget: View? = null
                    while (scroller.pendingMoves != 0) {
                        val child = scroller.recyclerView.G.s(pos)
                        if (child == null) {
                            break
                        }
                        if (child.visibility == View.VISIBLE && (!owner.R() || child.hasFocusable())) {
                            owner.E = pos
                            if (scroller.pendingMoves > 0) {
                                scroller.pendingMoves--
                            } else {
                                scroller.pendingMoves++
                            }
                            focusTarget = child
                        }
                        if (scroller.pendingMoves > 0) {
                            pos += owner.T
                        } else {
                            pos -= owner.T
                        }
                    }
                    if (focusTarget != null && owner.R()) {
                        // Bit 0x20 is set only while requestFocus runs, so code reached from that
                        // call sees it and later code does not.
                        owner.C = owner.C or 0x20
                        focusTarget.requestFocus()
                        owner.C = owner.C and 0x20.inv()
                    }
                }
            }
            val focused = view.findFocus()
            if (focused != null) {
                val lp = view.layoutParams as GridChildLayoutParams
            }
            val state = layoutManager.C
            // Outside the 01 state, S0 runs for position E only when no scroller is pending. In
            // the 01 state with bit 4 clear, S0 runs for E; while bit 0x10 is set, it runs instead
            // for a focusable child at or after E, which becomes E and clears the bit.
            if ((state and 3) != 1) {
                if (index == layoutManager.E && layoutManager.G == null) {
                    layoutManager.S0()
                }
            } else if ((state and 4) == 0) {
                val awaiting = state and 0x10
                if (awaiting == 0 && index == layoutManager.E) {
                    layoutManager.S0()
                } else if (awaiting != 0 && index >= layoutManager.E && view.hasFocusable()) {
                    layoutManager.E = index
                    layoutManager.C = layoutManager.C and 0x10.inv()
                    layoutManager.S0()
                }
            }

            layoutManager.h1(view)
        }
        // outItem[0] always receives the view, and the result is X0 or W0 of it, chosen by the
        // same s test as getChildSize.
        outItem[0] = view
        return if (layoutManager.s == 0) GridLayoutManager.X0(view) else GridLayoutManager.W0(view)
    }
}
