/*
 * A NavigationEvent whose type is fixed to SWITCH_FRAGMENT in the constructor. It carries the
 * ThemeFragment the host should show, so the type and the payload always agree.
 */
package com.talrabex.android.input.simeji.theme.fragment.event;

import com.talrabex.android.input.simeji.theme.fragment.ThemeFragment;

/**
 * Asks the hosting activity to replace its fragment with the one carried here.
 */
public class SwitchFragmentEvent extends NavigationEvent {
    private final ThemeFragment fragment;

    public SwitchFragmentEvent(ThemeFragment fragment) {
        super(Type.SWITCH_FRAGMENT);
        this.fragment = fragment;
    }

    public ThemeFragment getFragment() {
        return fragment;
    }
}
