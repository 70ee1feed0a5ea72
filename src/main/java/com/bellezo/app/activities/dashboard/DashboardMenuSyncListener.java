/*
 * Keeps the dashboard's menu selection in step with the fragment shown in fragContainer. On each
 * back stack change it reads that fragment's tag and selects the matching ActDashboard menu icon.
 * It holds no state of its own beyond the activity reference. A tag that matches none of the six
 * known names leaves the current selection unchanged.
 */
package com.bellezo.app.activities.dashboard;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bellezo.app.R;

import androidx.fragment.app.FragmentManager;
import unnamed.DashboardRunnable;

public final class DashboardMenuSyncListener implements FragmentManager.OnBackStackChangedListener {

    public final ActDashboard activity;

    public DashboardMenuSyncListener(ActDashboard activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        int defaultState = ActDashboard.DEFAULT_STATE;
        ActDashboard dashboard = activity;
        Fragment f = dashboard.getSupportFragmentManager().findFragmentById(R.id.fragContainer);

        // An empty container, or a fragment added without a tag, leaves the menu untouched.
        if (f == null || f.getTag() == null) return;

        String tag = f.getTag();
        f.toString();

        // Tags are compared ignoring case, so "Profile Fragment" would also match its check. Each
        // match returns at once, so the later checks are skipped.
        if (tag.equalsIgnoreCase("BEFORE TRIP FRAGMENT")) {
            dashboard.selectMenuIcon(ActDashboard.MenuIcon.BEFORE_TRIP);
            return;
        }
        if (tag.equalsIgnoreCase("PROFILE FRAGMENT")) {
            dashboard.selectMenuIcon(ActDashboard.MenuIcon.PROFILE);
            return;
        }
        if (tag.equalsIgnoreCase("MY_TRIP FRAGMENT")) {
            dashboard.selectMenuIcon(ActDashboard.MenuIcon.MY_TRIP);
            return;
        }
        if (tag.equalsIgnoreCase("BUDDIES FRAGMENT")) {
            dashboard.selectMenuIcon(ActDashboard.MenuIcon.BUDDIES);
            return;
        }
        if (tag.equalsIgnoreCase("INSIGHTS FRAGMENT")) {
            dashboard.selectMenuIcon(ActDashboard.MenuIcon.INSIGHTS);
            return;
        }
        if (tag.equalsIgnoreCase("PLAN FRAGMENT")) {
            dashboard.selectMenuIcon(ActDashboard.MenuIcon.PLAN);

            // Only the plan fragment also posts DashboardRunnable (code 15) to the main looper,
            // 100 ms after its icon has been selected.
            new Handler(Looper.getMainLooper()).postDelayed(new DashboardRunnable(dashboard, 15), 100);
        }
    }
}
