package unnamed;

import android.view.View;

import com.bellezo.app.activities.application.App;

/**
 * The debug screen's two standalone buttons: 1 the PDF test button, 2 cancels the Noonlight alarm
 * whose id is stored in the preferences.
 */
public final class DebugActionListener extends BaseClickListener {
    public final int action;

    public DebugActionListener(int action) {
        this.action = action;
    }

    @Override
    public void onViewClick(View view) {
        switch (action) {
            case 1:
                AppUtils.showToast(App.instance, "Not available");
                break;
            default:
                DashboardConsumer.cancelAlarm(null);
                break;
        }
    }
}
