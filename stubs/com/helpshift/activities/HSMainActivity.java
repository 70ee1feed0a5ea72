// Stand-in for the Helpshift SDK X HSMainActivity (helpshift-sdkx is not served here): the help desk screen.
package com.helpshift.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * The screen the help desk opens (intent extra SERVICE_MODE says which service). Its web chat
 * cannot load from here, so the screen shows the service mode it was asked for and the messages
 * the chat sends to it.
 */
public class HSMainActivity extends FragmentActivity {
    private TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = new TextView(this);
        messageView.setText(getIntent().getStringExtra("SERVICE_MODE"));
        setContentView(messageView);
    }

    /** Shows a message the web chat sends to this screen. */
    public void t(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
