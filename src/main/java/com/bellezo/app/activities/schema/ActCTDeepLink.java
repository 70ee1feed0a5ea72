/*
 * Forwards a tapped CleverTap push to the dashboard. It does so only when the user has a token,
 * the push carries a non-empty push_info_type and its action is not "negative". Every path
 * finishes this screen.
 */
package com.bellezo.app.activities.schema;

import android.content.Intent;
import android.os.Bundle;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.activities.dashboard.ActDashboard;

/**
 * Intermediate screen that forwards a CleverTap notification to the dashboard.
 **/
public class ActCTDeepLink extends ActBase {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String actionId = bundle.getString("actionId");
            String pushInfoType = bundle.getString("push_info_type");
            if (!App.getUserToken().isEmpty() && pushInfoType != null && !pushInfoType.isEmpty()) {
                // A "negative" action, matched case-insensitively, simply closes the screen
                // without opening anything.
                if (actionId != null && actionId.equalsIgnoreCase("negative")) {
                    finish();
                    return;
                }
                finish();
                Intent in = new Intent(ActCTDeepLink.this, ActDashboard.class);
                // All extras are copied and a marker is added. With CLEAR_TOP and SINGLE_TOP, an
                // existing dashboard instance receives the intent instead of a new one being
                // stacked.
                in.putExtras(bundle);
                in.putExtra("notification_from_ct", true);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(in);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
}
