/*
 * Keeps ViewPager2's page-scroll accessibility actions in step with the pager. The constructor
 * stores the pager and builds the next-page and previous-page handlers.
 * updatePageAccessibilityActions clears all four page actions and re-adds only those that can move
 * from the current item, so the actions match the pager's state at the time of the call.
 */
package unnamed

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.viewpager2.widget.ViewPager2
import com.bellezo.app.R

/**
 * ViewPager2's page accessibility actions (DeleteAccountBinding kind 9, library internal), moved
 * out of DeleteAccountBinding.
 */
class PagerAccessibilityHelper {
   @JvmField
   val kind: Int
   @JvmField
   var second: Any? = null
   @JvmField
   var third: Any? = null
   @JvmField
   var fourth: Any? = null
   @JvmField
   var first: Any? = null

   /**
    * kind is fixed at 9 and is not read in this class. fourth holds the pager, first the next-page
    * handler and second the previous-page handler; the update method casts them back.
    */
   constructor(pager: ViewPager2?) {
      kind = 9
      fourth = pager
      first = NextPageAction(this, 24)
      second = PreviousPageAction(this, 27)
   }

   fun updatePageAccessibilityActions() {
      val pager = fourth as ViewPager2
      var backwardAction = android.R.id.accessibilityActionPageLeft
      // All four page actions are removed first, so with no adapter, zero items or user input
      // disabled, the pager is left with none.
      ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageLeft)
      var isRtl = false
      ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageRight)
      ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageUp)
      ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageDown)
      if (pager.adapter != null) {
         val itemCount = pager.adapter!!.itemCount
         if (itemCount != 0 && pager.isUserInputEnabled) {
            val orientation = pager.orientation
            val previousAction = second as PreviousPageAction
            val nextAction = first as NextPageAction
            // Orientation 0 is horizontal. There, layoutDirection 1 (right-to-left) swaps which of
            // page-left and page-right means forward.
            if (orientation == 0) {
               if (pager.layoutDirection == 1) {
                  isRtl = true
               }
               val forwardAction = if (isRtl) android.R.id.accessibilityActionPageLeft
                  else android.R.id.accessibilityActionPageRight
               if (isRtl) {
                  backwardAction = android.R.id.accessibilityActionPageRight
               }
               // Forward is offered only before the last item and backward only after the first.
               // With 3 items, item 0 gets only forward, item 1 gets both, and item 2 gets only
               // backward.
               if (pager.currentItem < itemCount - 1) {
                  ViewCompat.replaceAccessibilityAction(pager, AccessibilityActionCompat(forwardAction, null), null, nextAction)
               }
               if (pager.currentItem > 0) {
                  ViewCompat.replaceAccessibilityAction(pager, AccessibilityActionCompat(backwardAction, null), null, previousAction)
                  return
               }
            } else {
               // Vertical pagers use page-down for next and page-up for previous, whatever the
               // layout direction.
               if (pager.currentItem < itemCount - 1) {
                  ViewCompat.replaceAccessibilityAction(
                     pager, AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null), null, nextAction
                  )
               }
               if (pager.currentItem > 0) {
                  ViewCompat.replaceAccessibilityAction(
                     pager, AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null), null, previousAction
                  )
               }
            }
         }
      }
   }

}
