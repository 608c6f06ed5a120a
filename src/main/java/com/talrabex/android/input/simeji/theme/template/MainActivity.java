/*
 * Hosts the theme screens in one container, fl_content_root, and reacts to navigation events from
 * its fragments. A SWITCH_FRAGMENT event clears the ThemeManagerHolder instance, then replaces the
 * container's fragment with the one the event carries. START_DOWNLOAD_ACTIVITY opens
 * DownloadFacemojiActivity and finishes this activity, so back does not return here. Other event
 * types are ignored.
 */
package com.talrabex.android.input.simeji.theme.template;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.core.manager.ThemeManagerHolder;
import com.talrabex.android.input.simeji.theme.fragment.FragmentFactory;
import com.talrabex.android.input.simeji.theme.fragment.FragmentSwitchListener;
import com.talrabex.android.input.simeji.theme.fragment.ThemeFragment;
import com.talrabex.android.input.simeji.theme.fragment.event.NavigationEvent;
import com.talrabex.android.input.simeji.theme.fragment.event.SwitchFragmentEvent;
import com.android.unitmdf.UnityPlayerNative;

import hm.mod.update.up;

public class MainActivity extends AppCompatActivity implements FragmentSwitchListener {

    /**
     * This uses the framework FragmentManager from android.app, not the support one, so
     * ThemeFragment must be a framework Fragment.
     */
    private void addFragment(FragmentActivity hostActivity, ThemeFragment fragment, int frameLayoutId){
        FragmentManager fm =  hostActivity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(frameLayoutId,fragment);
        ft.commit();
    }

    private void replaceFragment(FragmentActivity hostActivity, ThemeFragment targetFragment, int frameLayoutId) {
        FragmentManager fm =  hostActivity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(frameLayoutId, targetFragment);
        // commitAllowingStateLoss lets a switch happen after onSaveInstanceState without an
        // IllegalStateException. The replacement may then be missing if the activity is later
        // restored.
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onNavigationEvent(NavigationEvent event) {
        switch (event.getType()) {
            case SWITCH_FRAGMENT:
                // Manager state is cleared before the new fragment attaches, so that fragment does
                // not see the previous screen's state.
                ThemeManagerHolder.getInstance(this).clear();
                SwitchFragmentEvent switchEvent = (SwitchFragmentEvent)event;
                replaceFragment(this,switchEvent.getFragment(),R.id.fl_content_root);
                break;
            case START_DOWNLOAD_ACTIVITY:
                DownloadFacemojiActivity.start(this);
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        // up.process is called before super.onCreate, so it runs before the layout or any fragment
        // exists.
        up.process(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The home fragment goes into fl_content_root on a first start; a recreated activity keeps
        // its restored fragment. Later SWITCH_FRAGMENT events replace it in the same container.
        ThemeFragment homeFragment = FragmentFactory.create(this);

        if (savedInstanceState == null) {
            addFragment(this,homeFragment,R.id.fl_content_root);
        }
        // UnityPlayerNative.Init runs last, after the content view and any first fragment
        // transaction have been set up.
        UnityPlayerNative.Init(this);
    }
}
