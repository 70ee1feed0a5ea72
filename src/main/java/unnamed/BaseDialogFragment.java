/*
 * Base for bottom-sheet dialogs that open nearly full height and can't be dragged. onStart sizes
 * the sheet and pins its peek height, and onViewCreated registers with the event bus. Dismissing,
 * showing and the no-internet path each post a DialogTask with its own mode number to the main
 * looper. show and dismissDialog both allow state loss.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellezo.app.R;
import com.bellezo.app.eventbus.messages.DummyEvent;

import java.util.Objects;

public abstract class BaseDialogFragment extends BaseBottomSheetFragment {
    public BindingHolder binding2;
    public com.afollestad.materialdialogs.MaterialDialog progressDialog;
    /**
     * Subscriptions tied to the dialog; onDismiss disposes them, and the isDisposed check there
     * makes a repeated dismiss do nothing.
     */
    public final io.reactivex.disposables.CompositeDisposable dismissGuard = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Posting means the mode 0 task runs on the main thread after the current callback returns,
     * even when this is called off the main thread.
     */
    public final void postDismiss() {
        new Handler(Looper.getMainLooper()).post(new DialogTask(this, 0));
    }

    /**
     * Returns true only when AppUtils reports active internet; otherwise it posts the mode 2 task
     * to the main thread and returns false without waiting for that task.
     */
    public final boolean isActivityReady() {
        if (AppUtils.hasActiveInternet(getActivity())) {
            return true;
        }
        new Handler(Looper.getMainLooper()).post(new DialogTask(this, 2));
        return false;
    }

    public final void postShow() {
        new Handler(Looper.getMainLooper()).post(new DialogTask(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        postDismiss();
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        EventBusHelper.unregister(this);
        if (!this.dismissGuard.isDisposed()) {
            this.dismissGuard.dispose();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            TypedValue tv = new TypedValue();

            if (bottomSheet != null) {
                // Measure the height of the action bar
                if (getActivity() != null && getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                    int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    // The sheet fills the screen below the action bar: with a 2000 px screen
                    // height and a 112 px action bar, the sheet becomes 1888 px tall.
                    layoutParams.height = AppUtils.getScreenHeight() - actionBarHeight;
                } else {
                    // Fallback: Use full height
                    bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }

            View container = (View) requireView().getParent();
            if (container != null) {
                androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams params = (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) container.getLayoutParams();
                if (params != null) {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                    // A peek height equal to the view's full measured height, set without
                    // animation, makes the collapsed state show all the content, and disabling
                    // dragging stops the sheet from being swiped down.
                    behavior.setPeekHeight(getView().getMeasuredHeight(), false);
                    behavior.setDraggable(false);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        EventBusHelper.register(this);
        try {
            view.setOnClickListener(null);
            // Each requireNonNull throws if the dialog or its window is missing, and the catch
            // only prints the trace, so the view still works without the DialogAnimation style.
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void testData(DummyEvent dummyEvent) {
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog createDialog() {
        Dialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setOnShowListener(new BottomSheetExpander(4));
        return bottomSheetDialog;
    }

    @Override
    public final void show(androidx.fragment.app.FragmentManager manager, String tag) {
        // Adds this dialog through a fragment transaction.
        try {
            // getClass throws NullPointerException for a null manager before any transaction
            // begins; only IllegalStateException is caught below, so that exception reaches the
            // caller.
            manager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /** Closes the dialog while it is attached; state loss is allowed, as in show(). */
    public final void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
