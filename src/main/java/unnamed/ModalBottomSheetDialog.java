/*
 * A dialog that hosts its content in a bottom sheet controlled by a BottomSheetBehavior. Every
 * setContentView overload goes through wrapContentView. That method first lets
 * ensureContainerAndBehavior inflate the container, coordinator and sheet once, then places the
 * content in the sheet and wires the outside-touch, accessibility and touch listeners. The
 * cancelable flag is passed to the behavior and also decides whether a back-callback delegate on
 * API 33 and later listens on the sheet. The delegate is re-registered in setCancelable and
 * onAttachedToWindow and stopped in onDetachedFromWindow. When the theme enables edge-to-edge, the
 * attach step also adjusts window fitting and navigation bar contrast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellezo.app.R;

import java.util.WeakHashMap;

public final class ModalBottomSheetDialog extends BottomSheetDialogBase {

  public FrameLayout container;

  public CoordinatorLayout coordinator;

  public FrameLayout bottomSheet;

  public BottomSheetBehavior behavior;

  public AddressFormatter edgeToEdgeHelper;

  public final boolean edgeToEdgeEnabled;

  public boolean dismissWithAnimation;

  public boolean cancelable = true;

  public boolean canceledOnTouchOutside = true;

  public boolean canceledOnTouchOutsideSet;

  public EdgeToEdgeHandler edgeToEdgeCallback;

  public ModalBottomSheetDialog(Context context, int theme) {
    // A theme of 0 falls back to the context theme's bottomSheetDialogTheme attribute, or to a
    // fixed light style when that attribute is unset. The no-title feature is requested here
    // because a window feature must be requested before any content is added.
    super(context, theme == 0 ? resolveTheme(context) : theme);
    getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Read once from the resolved theme, with false as the default; because the field is final,
    // later theme changes do not affect it.
    edgeToEdgeEnabled =
        getContext().getTheme().obtainStyledAttributes(new int[] {R.attr.enableEdgeToEdge}).getBoolean(0, false);
  }

  private static int resolveTheme(Context context) {
    TypedValue outValue = new TypedValue();
    if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
      return outValue.resourceId;
    }
    return R.style.Theme_Design_Light_BottomSheetDialog;
  }

  @Override
  public void cancel() {
    BottomSheetBehavior behavior = getBehavior();
    // When dismissWithAnimation is set and the behavior's L is not STATE_HIDDEN, cancel passes
    // STATE_HIDDEN to J instead of cancelling the dialog at once. getBehavior builds the sheet
    // first if no content exists yet.
    if (dismissWithAnimation && behavior.L != BottomSheetBehavior.STATE_HIDDEN) {
      behavior.J(BottomSheetBehavior.STATE_HIDDEN);
    } else {
      super.cancel();
    }
  }

  @Override
  public void setContentView(int layoutResId) {
    // All three overloads hand super.setContentView the wrapped container rather than the raw
    // content.
    super.setContentView(wrapContentView(null, layoutResId, null));
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(wrapContentView(view, 0, null));
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(wrapContentView(view, 0, params));
  }

  @Override
  public void onStart() {
    super.onStart();
    BottomSheetBehavior behavior = this.behavior;
    // On start, a behavior whose L is STATE_HIDDEN is given STATE_COLLAPSED through J. The null
    // check covers a dialog started before any content or behavior exists.
    if (behavior != null && behavior.L == BottomSheetBehavior.STATE_HIDDEN) {
      behavior.J(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }

  @Override
  public void setCancelable(boolean cancelable) {
    super.setCancelable(cancelable);
    // Nothing changes when the value is the same. If behavior is still null,
    // ensureContainerAndBehavior passes the stored value to it later.
    if (this.cancelable != cancelable) {
      this.cancelable = cancelable;
      if (behavior != null) {
        behavior.H(cancelable);
      }
      // Update the back callback registration
      if (getWindow() != null) {
        // The helper's delegate is null below API 33, so no back callback is ever registered
        // there. This block mirrors the one in onAttachedToWindow.
        AddressFormatter edgeToEdgeHelper = this.edgeToEdgeHelper;
        if (edgeToEdgeHelper != null) {
          boolean register = this.cancelable;
          View targetView = (View) edgeToEdgeHelper.targetView;
          BackCallbackDelegate delegate = (BackCallbackDelegate) edgeToEdgeHelper.callbackDelegate;
          if (register) {
            if (delegate != null) {
              delegate.startListening((BackHandler) edgeToEdgeHelper.backHandler, targetView, false);
            }
          } else if (delegate != null) {
            delegate.stopListening(targetView);
          }
        }
      }
    }
  }

  @Override
  public void setCanceledOnTouchOutside(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
    // Turning on outside-touch cancellation also forces cancelable to true.
    // canceledOnTouchOutsideSet records that the caller has chosen a value explicitly.
    if (cancel && !cancelable) {
      cancelable = true;
    }
    canceledOnTouchOutside = cancel;
    canceledOnTouchOutsideSet = true;
  }

  public BottomSheetBehavior getBehavior() {
    if (behavior == null) {
      // The content hasn't been set, so the behavior doesn't exist yet. Let's create it.
      ensureContainerAndBehavior();
    }
    return behavior;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    if (window != null) {
      // A transparent status bar plus FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the dialog draw
      // behind the status bar. The MATCH_PARENT size gives the coordinator the whole screen in
      // which to place the sheet.
      window.setStatusBarColor(Color.TRANSPARENT);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // Undoes the attach-time wiring: the edge-to-edge callback loses its window and the
    // back-callback delegate stops listening on the sheet.
    if (edgeToEdgeCallback != null) {
      edgeToEdgeCallback.setWindow(null);
    }
    AddressFormatter edgeToEdgeHelper = this.edgeToEdgeHelper;
    if (edgeToEdgeHelper != null) {
      BackCallbackDelegate delegate = (BackCallbackDelegate) edgeToEdgeHelper.callbackDelegate;
      if (delegate != null) {
        delegate.stopListening((View) edgeToEdgeHelper.targetView);
      }
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    Window window = getWindow();
    if (window != null) {
      // The navigation bar counts as transparent only when edge-to-edge is enabled and its color
      // alpha is below 255. For example, color 0x80000000 has alpha 128, so the container and
      // coordinator stop fitting system windows and contrast enforcement is turned off.
      boolean transparentNavBar =
          edgeToEdgeEnabled && Color.alpha(window.getNavigationBarColor()) < 255;
      if (container != null) {
        container.setFitsSystemWindows(!transparentNavBar);
      }
      if (coordinator != null) {
        coordinator.setFitsSystemWindows(!transparentNavBar);
      }
      IoUtils.setNavigationBarContrast(window, !transparentNavBar);
      if (edgeToEdgeCallback != null) {
        edgeToEdgeCallback.setWindow(window);
      }
    }
    AddressFormatter edgeToEdgeHelper = this.edgeToEdgeHelper;
    if (edgeToEdgeHelper != null) {
      // The back callback listens only while the dialog is cancelable, matching the update made in
      // setCancelable.
      boolean register = this.cancelable;
      View targetView = (View) edgeToEdgeHelper.targetView;
      BackCallbackDelegate delegate = (BackCallbackDelegate) edgeToEdgeHelper.callbackDelegate;
      if (register) {
        if (delegate != null) {
          delegate.startListening((BackHandler) edgeToEdgeHelper.backHandler, targetView, false);
        }
      } else if (delegate != null) {
        delegate.stopListening(targetView);
      }
    }
  }

  public FrameLayout wrapContentView(
      View view, int layoutResId, ViewGroup.LayoutParams params) {
    ensureContainerAndBehavior();
    CoordinatorLayout coordinator = (CoordinatorLayout) container.findViewById(R.id.coordinator);
    View wrappedView = view;
    // A layout id is inflated only when no view was passed. Inflating with the coordinator as
    // parent and attachToRoot false gives the view layout params from that parent without adding
    // it.
    if (layoutResId != 0 && view == null) {
      wrappedView = getLayoutInflater().inflate(layoutResId, coordinator, false);
    }
    if (edgeToEdgeEnabled) {
      SheetInsetsListener insetsListener = new SheetInsetsListener(this, 19);
      WeakHashMap viewMap = ViewTagStore.viewMap;
      InsetsCompatHelper.setInsetsListener(bottomSheet, insetsListener);
    }
    // Clearing the sheet first means a later setContentView replaces the earlier content instead
    // of stacking on top of it.
    bottomSheet.removeAllViews();
    if (params == null) {
      bottomSheet.addView(wrappedView);
    } else {
      bottomSheet.addView(wrappedView, params);
    }
    coordinator
        .findViewById(R.id.touch_outside)
        .setOnClickListener(
            new SheetTouchOutsideListener(this));
    ViewTagStore.setAccessibilityDelegate(
        bottomSheet, new AccessibilityCallback(this, 0));
    bottomSheet.setOnTouchListener(
        new NoOpTouchListener(1));
    // The returned container, not the sheet, becomes the dialog's content view.
    return container;
  }

  public void ensureContainerAndBehavior() {
    // The null check makes inflation and behavior setup run once per dialog, and both getBehavior
    // and wrapContentView rely on it.
    if (container == null) {
      container = (FrameLayout) View.inflate(getContext(), R.layout.design_bottom_sheet_dialog, null);
      coordinator = (CoordinatorLayout) container.findViewById(R.id.coordinator);
      bottomSheet = (FrameLayout) container.findViewById(R.id.design_bottom_sheet);
      // The behavior is obtained from the sheet view through B, given bottomSheetCallback through
      // v, and given the current cancelable value through H.
      behavior = BottomSheetBehavior.B(bottomSheet);
      behavior.v(bottomSheetCallback);
      behavior.H(cancelable);
      AddressFormatter helper = new AddressFormatter();
      int sdkInt = Build.VERSION.SDK_INT;
      // API 34 and later get Api34BackCallbackDelegate, API 33 gets the base BackCallbackDelegate,
      // and lower levels get none, which disables the back-callback code paths.
      helper.callbackDelegate =
          sdkInt >= 34 ? new Api34BackCallbackDelegate() : sdkInt >= 33 ? new BackCallbackDelegate() : null;
      helper.backHandler = behavior;
      helper.targetView = bottomSheet;
      edgeToEdgeHelper = helper;
    }
  }

  /**
   * Field initializers run after the superclass constructor returns, and
   * ensureContainerAndBehavior hands this callback to the behavior.
   */
  public final SheetCallback bottomSheetCallback =
      new SheetCallback(this, 2);
}
