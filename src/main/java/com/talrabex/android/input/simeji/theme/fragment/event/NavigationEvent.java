/*
 * Immutable event carrying only its Type; SwitchFragmentEvent adds the fragment to show.
 */
package com.talrabex.android.input.simeji.theme.fragment.event;

/**
 * A request to the hosting activity to change what it shows.
 */
public class NavigationEvent {
    public enum Type { SWITCH_FRAGMENT, START_DOWNLOAD_ACTIVITY }

    private final Type type;

    public NavigationEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
