package com.meldelix.words.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.base.BaseActivity;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.AppStateProvider;

/**
 * Activity that allows the user to select themes.
 */
public class SelectThemeActivity extends BaseActivity implements ThemeHost {

    /**
     * Called when the activity is first created.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        attachFragment();
    }

    /**
     * Creates a new fragment with which to wire to functionality to this
     * activity.
     */
    @Override protected final BaseFragment createFragment() {

        // The current theme id is passed from the intent extras into the fragment arguments under
        // the same key. It is null if the caller did not supply it.
        String currentThemeId = getIntent().getStringExtra(ThemeExtraKey.CurrentThemeId.name());
        Bundle extras = new Bundle();
        extras.putString(ThemeExtraKey.CurrentThemeId.name(), currentThemeId);
        AppStateProvider.getInstance();
        BaseFragment fragment = AppStateProvider.createSelectThemeFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * The caller reads the chosen id from the result under the SelectedThemeId key, with
     * RESULT_OK.
     */
    @Override public final void onThemeSelected(String selectedId) {

        // Return the selected theme id to input extras
        Intent data = new Intent();
        data.putExtra(ThemeResultKey.SelectedThemeId.name(), selectedId);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override public final void onCancelSelection() {

        // Return nothing to input extras
        Intent data = new Intent();
        // RESULT_CANCELED with no theme id, so the caller keeps its current theme.
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override public final void openShop() {
        // The shop opens on top without calling finish, so this activity stays on the back stack.
        Intent intent = new Intent(this,
                ActivityRouter.getInstance().getShopActivity());
        startActivity(intent);
    }
}
