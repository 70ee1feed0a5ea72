/*
 * View binding for a linear-layout screen with a title and a subtitle text view; getRoot returns
 * the same root layout whichever kind value was passed in.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActAddBuddyLaterBinding implements androidx.viewbinding.ViewBinding {
  public final int kind;

  public final LinearLayout root;

  public final TextView titleView;

  public final TextView subtitleView;

  public ActAddBuddyLaterBinding(LinearLayout root, TextView titleView, TextView subtitleView, int kind) {
    this.kind = kind;
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public final View getRoot() {
    switch (this.kind) {
      case 0:
        return this.root;
      default:
        return this.root;
    }
  }
}
