/*
 * Fragment for choosing which game languages are enabled and which one is the default.
 * onCreateView builds a multi-choice grid of all available gameplay languages and a list of the
 * currently enabled ones. A one-shot layout listener applies the grid's initial checks, grid
 * clicks toggle languages, and list clicks move the default. Nothing is saved until the back
 * button is pressed: it then writes the default and enabled languages through LocalizationManager,
 * posts an update event and finishes the host activity, or it calls the listener if nothing is
 * selected.
 */
package com.meldelix.words2.languageselector.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocSpinnerAdapter;
import com.meldelix.words2.localization.ui.LocalizationGridAdapter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class W2SettingsLanguageSelectorFragment extends MvpFragment<SettingsLanguageFragmentPresenter>
                                                implements View.OnClickListener, FragmentView
{
    View rootView;

    /**
     * The layout listener replaces this list with the enabled languages it reads after layout.
     */
    List<GameLanguage> enabledLanguages = new ArrayList<>();

    /**
     * Package-visible so the separate listener classes can reach the grid.
     */
    GridView localeGridView;

    private ViewGroup settingsLanguageContainer;

    private ListView defaultLanguageListView;
    private LocSpinnerAdapter spinnerAdapter;

    /**
     * Set through setListener and used only when back is pressed with no languages selected.
     */
    private W2SettingsLanguageSelectorFragment.W2SettingsLanguageSelectorFragmentListener listener;
    private View backButton;

    protected HeaderWithBack header;
    private LocalizationGridAdapter gridAdapter;

    public W2SettingsLanguageSelectorFragment()
    {

    }

    /**
     * Subclass hook called at the end of onCreateView, after spinnerAdapter exists; the default
     * makes the selected entry bold.
     */
    protected void setupListViewAdapterTypeface()
    {
        spinnerAdapter.setTypefaceSelectedStyle(Typeface.BOLD);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Records an analytics view of the settings screen each time the view is created.
        Words2ZTrackHelper.getInstance().countFlowsSettings("settings_screen", "view", null, null);
        rootView = inflater.inflate(R.layout.fragment_settings_language_selector, container, false);

        // Injection runs after inflation but before any widget setup, and the module reads the
        // host activity, so the fragment must be attached at this point.
        W2ComponentProvider.get().newSettingsLanguageDxComponent(new SettingsLanguageDxModule(this))
                           .inject(this);

        header = (HeaderWithBack) rootView.findViewById(R.id.settings_language_selector_header);

        backButton = rootView.findViewById(R.id.button_headerwithback_back);
        backButton.setOnClickListener(this);

        // Empty hook for subclasses, run once the header has been found.
        setupTopHeaderBackground();

        gridAdapter = new LocalizationGridAdapter(getContext(), LocalizationManager.getAvailableGameplayLanguageList());
        // The grid marks the user's saved default language by its ordinal.
        gridAdapter.setDefaultPosition(LocalizationManager.getDefaultLanguageForLocalUser().ordinal());
        gridAdapter.setShowDefaultCheckbox(true);
        localeGridView = ((GridView) rootView.findViewById(R.id.dialog_locale_container));
        localeGridView.setVisibility(View.VISIBLE);
        localeGridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        localeGridView.setAdapter(gridAdapter);
        localeGridView.setOnTouchListener(new W2SettingsLanguageSelectorFragment$1(this));
        ViewTreeObserver observer = localeGridView.getViewTreeObserver();
        // The initial checks wait for the first layout pass, which the listener handles once
        // before removing itself.
        observer.addOnGlobalLayoutListener(new W2SettingsLanguageSelectorFragment$2(this));

        localeGridView.setOnItemClickListener(new W2SettingsLanguageSelectorFragment$3(this));
        // Empty hook for subclasses, run after the grid has its adapter and listeners.
        setupGridViewAdapterTypeface();

        //Displays the listview of default language selection
        defaultLanguageListView = ((ListView) rootView.findViewById(R.id.listview_default_language));
        // Adding the footer before setAdapter makes the ListView wrap its adapter in a
        // HeaderViewListAdapter, which the list click handler unwraps.
        defaultLanguageListView.addFooterView(new View(getContext()), null, true);
        ArrayList<GameLanguage> chainedLanguageList = new ArrayList<>(LocalizationManager.getEnabledLanguagesForLocalUser());
        // The list adapter gets its own copy of the enabled list and is also handed the grid
        // adapter.
        spinnerAdapter = new LocSpinnerAdapter(getContext(), R.layout.localization_checked_text_view, chainedLanguageList, gridAdapter);
        defaultLanguageListView.setAdapter(spinnerAdapter);
        defaultLanguageListView.setOnItemClickListener(new W2SettingsLanguageSelectorFragment$4(this));
        setupListViewAdapterTypeface();

        // On tablets the enabled-language block gets a white state-list background and equal top
        // and bottom margins, both taken from the settings top-margin dimension.
        if (Words2Application.getInstance().isTablet())
        {
            settingsLanguageContainer = (ViewGroup) rootView.findViewById(R.id.layout_settings_enabled_language_selector);
            settingsLanguageContainer.setBackgroundResource(R.drawable.cell_bg_white_states);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) settingsLanguageContainer.getLayoutParams();
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.settings_layout_margin_top);
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.settings_layout_margin_top);
            settingsLanguageContainer.setLayoutParams(layoutParams);
        }

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onClick(View view)
    {
        // Only the header back button is registered with this handler, so any other id is ignored.
        int id = view.getId();
        if (id == R.id.button_headerwithback_back)
        {
            onBackButtonClicked();
        }
    }

    protected void setupGridViewAdapterTypeface()
    {

    }

    protected void setupTopHeaderBackground()
    {

    }

    /**
     * These accessors give subclasses the two adapters built in onCreateView; both are null before
     * it runs.
     */
    protected LocSpinnerAdapter getLocSpinnerAdapter()
    {
        return spinnerAdapter;
    }

    public void setListener(final W2SettingsLanguageSelectorFragment.W2SettingsLanguageSelectorFragmentListener listener)
    {
        this.listener = listener;
    }

    protected LocalizationGridAdapter getLocalizationGridAdapter()
    {
        return gridAdapter;
    }

    /**
     * Null selection codes stand for an empty selection: the listener is notified and the screen
     * stays open.
     */
    public void onBackButtonClicked()
    {
        LocalizationGridAdapter adapter = ((LocalizationGridAdapter) localeGridView.getAdapter());

        if (adapter.getSelectionLanguageCodes() == null)
        {

            listener.onSettingsLanguageSelectorNoLanguagesSelected();
            // do not dismiss for user can continue adding languages
        }
        else
        {

            LocalizationGridAdapter lgrdAdapter = ((LocalizationGridAdapter) localeGridView.getAdapter());
            // The default is saved before the enabled list, and only if the grid adapter reports
            // one.
            GameLanguage prevDefaultLanguage = lgrdAdapter.getCurrentlySelectedDefaultGameLanguage();
            if (prevDefaultLanguage != null)
            {
                LocalizationManager.setDefaultLanguage(getContext(), prevDefaultLanguage);
            }
            // The enabled set is read from the grid adapter at this moment, so it reflects every
            // toggle made on the screen.
            LocalizationManager.setEnabledLanguages(getContext(), ((LocalizationGridAdapter) localeGridView.getAdapter()).getSelectionLanguageCodes());
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LANGUAGES_ENABLED_UPDATED_DIALOG));

            Activity activity = getActivity();
            if (activity != null)
            {
                // The finishing check means a repeated back press does not finish the activity a
                // second time.
                if (!activity.isFinishing())
                {
                    activity.finish();
                }
            }
        }
    }

                                                /**
                                                 * Callbacks for the screen's host; this fragment
                                                 * calls only
                                                 * onSettingsLanguageSelectorNoLanguagesSelected.
                                                 */
                                                public interface W2SettingsLanguageSelectorFragmentListener
                                                {

                                                    public abstract void onSettingsLanguageSelectorNoLanguagesSelected();

                                                    public abstract void finish();
                                                }
}
