/*
 * Callback through which theme fragments ask their host activity to switch fragments or open the
 * download screen.
 */
package com.talrabex.android.input.simeji.theme.fragment;

import com.talrabex.android.input.simeji.theme.fragment.event.NavigationEvent;

/**
 * Implemented by the activity that hosts theme fragments.
 */
public interface FragmentSwitchListener {
    void onNavigationEvent(NavigationEvent event);
}
