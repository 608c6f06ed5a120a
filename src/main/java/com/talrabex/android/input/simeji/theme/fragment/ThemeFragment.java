/*
 * Home fragment. onCreateView picks the content adapter from the build's apply mode and returns
 * its list. onResume either sends the host to the download screen or refreshes the list. The
 * options menu's single item opens the share dialog. The adapter field is set in onCreateView and
 * used in onResume, so the view must exist before the fragment resumes.
 */
package com.talrabex.android.input.simeji.theme.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.talrabex.android.input.simeji.global.sticker.thunmbsup.R;
import com.talrabex.android.input.simeji.theme.components.ContentAdapter;
import com.talrabex.android.input.simeji.theme.components.ListViewBuilder;
import com.talrabex.android.input.simeji.theme.core.manager.ThemeManagerHolder;
import com.talrabex.android.input.simeji.theme.fragment.event.NavigationEvent;
import com.talrabex.android.input.simeji.theme.template.ShareDialog;
import com.talrabex.android.input.simeji.theme.template.SingleSelectAdapter;
import com.talrabex.android.input.simeji.theme.template.StickerAdapter;
import com.talrabex.android.input.simeji.theme.util.ThemeSettings;

/**
 * Home screen: the content list of this pack, and a "Share" menu item.
 */
public class ThemeFragment extends Fragment {
    private ContentAdapter contentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the Share item does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Uses the application-wide cache of data.json, so recreating the view does not read the
        // asset again.
        ContentAdapter.DataSource dataSource = ThemeManagerHolder.getInstance(activity);
        ContentAdapter.ViewConfig viewConfig = new ContentAdapter.ViewConfig(new ListViewBuilder());
        // Apply mode 1 is a sticker pack, where several items can be selected at once.
        if (ThemeSettings.getApplyMode(activity) == 1) {
            contentAdapter = new StickerAdapter(activity, dataSource, viewConfig);
        } else {
            contentAdapter = new SingleSelectAdapter(activity, dataSource, viewConfig);
        }
        return contentAdapter.createView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a missing keyboard sends the user to the download screen
        // each time the fragment returns. The host activity must implement FragmentSwitchListener,
        // or the cast throws.
        if (!ThemeSettings.isFacemojiInstalled(getActivity())) {
            ((FragmentSwitchListener) getActivity()).onNavigationEvent(
                    new NavigationEvent(NavigationEvent.Type.START_DOWNLOAD_ACTIVITY));
        } else {
            // Runs only when the keyboard is installed; in the tests it loads the items and
            // notifies the adapter once.
            contentAdapter.refresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(R.string.share);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the share dialog, since the menu holds only the Share item.
        new ShareDialog(getActivity()).show();
        return true;
    }
}
