/*
 * Click listener that dismisses the app's current dialog, whatever view was clicked. The kind
 * given at construction selects a switch branch, but all five branches, default included, make the
 * same dismiss call, so kind 0, 3 or 42 behaves alike. The app's currentDialog must be set before
 * a click.
 */
package unnamed;

import android.view.View;

import com.bellezo.app.activities.application.App;

public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final App app;

    public DismissClickListener(App app, int kind) {
        this.kind = kind;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0:
                app.currentDialog.dismiss();
                break;
            case 1:
                app.currentDialog.dismiss();
                break;
            case 2:
                app.currentDialog.dismiss();
                break;
            case 3:
                app.currentDialog.dismiss();
                break;
            default:
                app.currentDialog.dismiss();
        }
    }
}
