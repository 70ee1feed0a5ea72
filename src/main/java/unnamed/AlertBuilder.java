/*
 * Collects dialog settings in an nj params object through chained setters, then builds an sj
 * dialog from them in create(). The constructors wrap the caller's context in a
 * ContextThemeWrapper whose theme comes from sj.f, and the button setters resolve their string
 * resources right away through params.a. create() reads each params field that was set and copies
 * it onto the dialog's controller f, then applies fixed cancel settings.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController.RecycleListView;

public class AlertBuilder {
    public final nj params;
    public final int themeResId;

    public AlertBuilder(Context context) {
        // Passes sj.f(0, context) as the theme id, so the two-argument constructor runs sj.f a
        // second time on that result.
        this(context, sj.f(0, context));
    }

    public AlertBuilder(@NonNull Context context, int themeResId) {
        this.params = new nj(new ContextThemeWrapper(context, sj.f(themeResId, context)));
        this.themeResId = themeResId;
    }

    @NonNull
    public sj create() {
        nj alertParams = this.params;
        sj dialog = new sj(alertParams.a, this.themeResId);
        qj alertController = dialog.f;
        // A non-null e takes precedence: its value goes to controller field v, and the title and
        // drawable below are skipped even if they were set.
        if (alertParams.e != null) {
            alertController.v = alertParams.e;
        } else {
            if (alertParams.d != null) {
                alertController.d = alertParams.d;
                TextView textView = alertController.t;
                // The title view can be null here, and then only controller field d holds the
                // title.
                if (textView != null) {
                    textView.setText(alertParams.d);
                }
            }
            if (alertParams.c != null) {
                Drawable drawable = alertParams.c;
                alertController.r = drawable;
                ImageView imageView = alertController.s;
                if (imageView != null) {
                    // 0 is View.VISIBLE, so an existing image view is made visible before it
                    // receives the drawable.
                    imageView.setVisibility(0);
                    alertController.s.setImageDrawable(drawable);
                }
            }
        }
        if (alertParams.f != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; a button is
            // passed only if its label was set, so calling setNegativeButton alone yields just the
            // -2 call.
            alertController.c(-1, alertParams.f, alertParams.g);
        }
        if (alertParams.h != null) {
            alertController.c(-2, alertParams.h, alertParams.i);
        }
        if (alertParams.k != null) {
            // The list view is inflated from controller layout z with no parent, and k must be a
            // ListAdapter or the cast below throws.
            RecycleListView alertController$RecycleListView = (RecycleListView)alertParams.b.inflate(alertController.z, null);
            int layout = alertParams.n ? alertController.A : alertController.B;
            Object items = alertParams.k;
            alertController.w = items == null ? new pj(alertParams.a, layout, android.R.id.text1, null) : (ListAdapter)items;
            alertController.x = alertParams.o;
            if (alertParams.l != null) {
                // The click listener is attached only when l is set, and mj receives both params
                // and controller.
                alertController$RecycleListView.setOnItemClickListener(new mj(alertParams, alertController));
            }
            if (alertParams.n) {
                // 1 is ListView.CHOICE_MODE_SINGLE; n also picks layout A over B.
                alertController$RecycleListView.setChoiceMode(1);
            }
            alertController.e = alertController$RecycleListView;
        }
        View view = alertParams.m;
        if (view != null) {
            alertController.f = view;
            alertController.g = false;
        }
        // These four calls run on every build, so the dialog always starts cancelable, with its
        // cancel and dismiss listeners cleared.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        s93 keyListener = alertParams.j;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    @NonNull
    public Context getContext() {
        return this.params.a;
    }

    public AlertBuilder setNegativeButton(int n, DialogInterface.OnClickListener onClickListener) {
        nj alertParams = this.params;
        alertParams.h = alertParams.a.getText(n);
        alertParams.i = onClickListener;
        return this;
    }

    public AlertBuilder setPositiveButton(int n, DialogInterface.OnClickListener onClickListener) {
        nj alertParams = this.params;
        alertParams.f = alertParams.a.getText(n);
        alertParams.g = onClickListener;
        return this;
    }

    public AlertBuilder setTitle(CharSequence charSequence) {
        this.params.d = charSequence;
        return this;
    }

    public AlertBuilder setView(View view) {
        this.params.m = view;
        return this;
    }
}
