package com.meldelix.words.ui.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;
import com.meldelix.words.theme.ThemeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Theme Board Fragment to allow the user to choose new theme options.
 */
public class SelectThemeFragment extends BaseFragment implements ThemeDataSource, SelectThemeListener {

    /// The view that presents the theme board (top view)
    private SelectThemeView themeView;

    /// The id of the current theme
    private String currentThemeId;

    /**
     * Called when the fragment is initially created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // ALWAYS call the superclass implementation first so that the base
        // class will be able to perform the work it needs to.
        super.onCreate(savedInstanceState);

        // Log Modal view
        ToyboxServices.getAnalytics().logEvent("item", "themeboard", "modal_displayed", null, null, null, null);
    }

    /**
     * Called when the fragment creates its view.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.wwf_select_theme_fragment, container, false);

        Bundle extras = getArguments();
        // Arguments must be non-null; SelectThemeActivity.createFragment always sets them, and the
        // current id may still be null.
        currentThemeId = extras.getString(ThemeExtraKey.CurrentThemeId.name());

        // Wire up the views.
        themeView = (SelectThemeView)view.findViewById(R.id.select_theme_view);
        themeView.setDataSource(this);
        themeView.setListener(this);

        // Return the fragment's view.
        return view;
    }

    @Override
    public void onResume() {

        // Make sure to call the base implementation before performing any work
        super.onResume();

        // Refresh the theme board.
        themeView.refresh();
    }

    @Override
    protected final void onReactivated() {

        // Make sure to call the base implementation before performing any work
        super.onReactivated();

        // Refresh the theme board.
        themeView.refresh();
    }

    @Override
    public void onDestroyView() {

        // Make sure to call the base implementation before performing any work
        super.onDestroyView();

        // The theme bitmaps are recycled when the view goes, not on pause: recycleBitmaps drops
        // the cache, which the refresh on resume still reads.
        if (themeView != null) {
            themeView.recycleBitmaps();
        }
    }

    /**
     * The cancel event is logged only when a host exists to receive the cancel.
     */
    @Override public final void onCancelClicked() {
        if((ThemeHost) getHost() != null) {
            ToyboxServices.getAnalytics().logEvent("item", "themeboard", "modal_clicked_cancel", null, null, null, null);
            ((ThemeHost) getHost()).onCancelSelection();
        }
    }

    /**
     * Builds a new list on each call, one Theme per ThemeInfo in ThemeManager order, with the
     * unlocked flag taken at call time.
     */
    @Override public final List<Theme> getThemes() {
        List<ThemeInfo> wordsThemes =
                com.meldelix.words.theme.ThemeManager.getInstance().getThemes();
        List<Theme> themes = new ArrayList<Theme>();
        for (ThemeInfo theme : wordsThemes) {
            Theme t = new Theme(theme.getId(), theme.getName(),
                    ThemeInfo.isUnlocked(theme));
            themes.add(t);
        }
        return themes;
    }

    @Override public final String getCurrentThemeId() {
        return currentThemeId;
    }

    @Override public final void onThemeApplied(Theme theme) {
        if((ThemeHost) getHost() != null) {
            ToyboxServices.getAnalytics().logEvent("item", "themeboard", "modal_clicked_apply", theme.getId(), null, null, null);
            ((ThemeHost) getHost()).onThemeSelected(theme.getId());
        }
    }

    @Override public final void onShopClicked() {

        // The shop click is logged under the "flows" category, not "item", and only when a host
        // exists.
        if((ThemeHost) getHost() != null) {
            ToyboxServices.getAnalytics().logEvent("flows", "shop_themes_clicked", null, null, null, null, null);
            ((ThemeHost) getHost()).openShop();
        }
    }
}
