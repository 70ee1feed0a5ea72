/*
 * Hosts PermissionStatusFragment inside the act_oto_list_setting layout, putting it into
 * fragContainer with replace during onCreate and tagging it with the fragment's class name;
 * dispatch is an empty override of the ActBase hook.
 */
package com.bellezo.app.activities.setupwizard;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.bellezo.app.R;
import com.bellezo.app.activities.baseclass.ActBase;

import unnamed.PermissionStatusFragment;

public class ActSetupWizardPermissionStatus extends ActBase {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_oto_list_setting);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragContainer, new PermissionStatusFragment(), PermissionStatusFragment.class.getName());
        // Unlike commit, this does not throw if the state has already been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public final void dispatch() {

    }
}
