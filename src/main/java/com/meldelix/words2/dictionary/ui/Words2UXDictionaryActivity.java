/*
 * Hosts two fragments in a two-page ViewPager, with word history on page 0 and the definition on
 * page 1. onCreate reads the word, history string and start page from the intent and hands them to
 * the fragments as arguments. It also wires the header, swipe-dismiss and search widgets to small
 * listener classes that are given this activity. Every page change made here goes through discard,
 * which closes the search panel, moves the pager, updates the header and notifies the page being
 * shown.
 */
package com.meldelix.words2.dictionary.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * The dictionary screen: a word history page and a definition page in a pager under a header that
 * switches between them, and a search panel that looks a typed word up. It opens on the page, word
 * and word history given in its intent.
 */
public class Words2UXDictionaryActivity extends Words2UXBaseActivity
        implements Words2DictionaryHeader.Words2DictionaryHeaderDelegate, WordHistoryFragment.WordHistoryFragmentListener,
        DictionaryFragment.DictionaryFragmentListener {

    /**
     * Keys the launching intent must use. The word goes to the definition fragment and the history
     * string to the history fragment, both passed through unchanged.
     */
    static final String EXTRA_WORD = "DICTIONARY_WORD";
    static final String EXTRA_WORD_HISTORY = "DICTIONARY_WORD_HISTORY";
    static final String EXTRA_PAGE = "DICTIONARY_PAGE";

    /**
     * Pager positions; getItem maps 0 to the history fragment and every other position to the
     * definition fragment.
     */
    static final int PAGE_HISTORY = 0;
    static final int PAGE_DEFINITION = 1;

    /**
     * How the word shown on the definition page was reached.
     */
    public enum DictionaryWordHistoryEntrySource {
        /**
         * Opened with the game board's dictionary button.
         */
        GAMEBOARD_BUTTON,
        /**
         * Opened from a word in the words-played list.
         */
        WORDS_PLAYED,
        /**
         * Typed into a search field.
         */
        SEARCH
    }

    /**
     * How much narrower the header's anchor is than the display, measured once it is laid out.
     */
    static int widthOffset;

    /**
     * Set by hand in onCreate right after super.onCreate, so it is still null while the base
     * class's onCreate runs.
     */
    @Inject
    AudioManager mAudioManager;

    View anchorView;
    ColorDrawable backgroundDrawable;
    View contentPanel;
    View historyPanel;
    View suggestionPanel;
    View searchPanel;
    EditText_Museo searchField;
    EditText searchInput;
    Words2DictionaryHeader pageIndicator;
    ViewPager viewPager;
    WordHistoryFragment wordHistory;
    DictionaryFragment wordPresenter;
    /**
     * Passed to the definition page each time it is entered. It starts as GAMEBOARD_BUTTON, and no
     * method of this class assigns it.
     */
    DictionaryWordHistoryEntrySource entrySource = DictionaryWordHistoryEntrySource.GAMEBOARD_BUTTON;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Words2UXDictionaryActivity_MembersInjector.injectMAudioManager(this, W2ComponentProvider.get().provideAudioManager());
        setContentView(R.layout.activity_dictionary);

        Intent intent = getIntent();
        String word = intent.getStringExtra(EXTRA_WORD);
        String history = intent.getStringExtra(EXTRA_WORD_HISTORY);
        // Defaults to the definition page when the intent carries no page.
        int page = intent.getIntExtra(EXTRA_PAGE, PAGE_DEFINITION);

        backgroundDrawable = new ColorDrawable(Color.BLACK);
        anchorView = findViewById(R.id.dictionary_anchor);
        contentPanel = findViewById(R.id.dictionary_content_panel);
        historyPanel = findViewById(R.id.dictionary_history_panel);
        suggestionPanel = findViewById(R.id.dictionary_suggestion_panel);
        searchPanel = findViewById(R.id.dictionary_search_panel);
        searchField = (EditText_Museo) findViewById(R.id.dictionary_search_field);
        searchInput = (EditText) findViewById(R.id.dictionary_search_input);
        pageIndicator = (Words2DictionaryHeader) findViewById(R.id.dictionary_page_indicator);
        viewPager = (ViewPager) findViewById(R.id.dictionary_view_pager);

        wordHistory = new WordHistoryFragment();
        Bundle historyArguments = new Bundle();
        // The history string may be null when the intent lacks it; it is stored under the key the
        // fragment reads.
        historyArguments.putString("WORDHISTORY", history);
        wordHistory.setArguments(historyArguments);
        wordHistory.setListener(this);

        wordPresenter = new DictionaryFragment();
        Bundle definitionArguments = new Bundle();
        // The word may be null here too; what the definition fragment does then is up to the
        // fragment.
        definitionArguments.putString("WORD", word);
        wordPresenter.setArguments(definitionArguments);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the off-screen page from reaching the
        // resumed state. The adapter returns the two instances made above rather than creating new
        // ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == PAGE_HISTORY ? wordHistory : wordPresenter;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Pager swipes reach this activity through PageChangeListener rather than through discard.
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Sizes are only known after layout, so the header and anchor measurements are taken in
        // global-layout callbacks rather than here.
        pageIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new PageLayoutListener(this));
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new DisplayWidthLayoutListener(this));
        // Swiping the header can dismiss the screen; the anchor view and the window are handed to
        // the dismiss listener.
        pageIndicator.enableSwipeDismiss(anchorView, new SwipeDismissListener(this, getWindow()));

        searchField.setOnEditorActionListener(new WordSearchEditorActionListener(this));
        searchField.setOnKeyboardDismissListener(new KeyboardDismissListener(this));
        searchInput.setOnEditorActionListener(new SearchInputEditorActionListener(this));
        searchInput.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        findViewById(R.id.dictionary_search_dismiss).setOnClickListener(new DismissSearchClickListener(this));
        findViewById(R.id.dictionary_show_search).setOnClickListener(new ShowSearchClickListener(this));
        findViewById(R.id.dictionary_show_history).setOnClickListener(new HistoryClickListener(this));
        findViewById(R.id.dictionary_refresh_word).setOnClickListener(new RefreshWordClickListener(this));

        // Any page value other than 0 maps to the definition page; for example, 5 opens page 1.
        // This first switch jumps without animation.
        discard(page == PAGE_HISTORY ? PAGE_HISTORY : PAGE_DEFINITION, false);
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        // The pages live in the pager, not in the base activity's fragment container.
        return null;
    }

    /**
     * The header's buttons switch pages; its search icon opens the search panel.
     */
    @Override
    public void onClick(View v) {
        // Ids other than the three below are ignored.
        int id = v.getId();
        if (id == R.id.button_header_history) {
            discard(PAGE_HISTORY, true);
        } else if (id == R.id.button_header_definition) {
            discard(PAGE_DEFINITION, true);
        } else if (id == R.id.imageview_dict_search) {
            // The search icon reuses the same handler as the show-search button.
            new ShowSearchClickListener(this).onClick(v);
        }
    }

    @Override
    public void onWordHistoryEntryClicked(String word, String username) {
        // The word is loaded before the page switch, so the definition page is already refreshing
        // when it is entered. The username is not used.
        wordPresenter.refreshWithWord(word);
        discard(PAGE_DEFINITION, true);
    }

    /**
     * Username changes are ignored on this screen.
     */
    @Override
    public void onUsernameUpdate(String username) {
    }

    /** A tapped top scorer's avatar opens that player's profile; the fragment passes -1 and the user id, as the chat does. */
    @Override
    public void onAvatarClicked(long userId, long segmentId) {
        showProfile(userId, segmentId);
    }

    /**
     * Leaves any search and shows the given page.
     */
    void discard(int page, boolean smoothScroll) {
        // Search is closed first, so the page rather than the search panel is visible after the
        // switch.
        dismissSearch();
        viewPager.setCurrentItem(page, smoothScroll);
        selectTab(page);
        // This runs after the pager and header have moved, and on every switch, so even switching
        // to the current page enters it again.
        updateNavigation(page);
    }

    /**
     * Closes the search panel and its keyboard and shows the pages again.
     */
    void dismissSearch() {
        // Shows again the three content panels that search hides; with search already closed, the
        // only effect is hiding any keyboard.
        searchPanel.setVisibility(View.GONE);
        historyPanel.setVisibility(View.VISIBLE);
        suggestionPanel.setVisibility(View.VISIBLE);
        contentPanel.setVisibility(View.VISIBLE);
        hideSoftKeyboard(searchInput);
    }

    /**
     * Gaining focus does nothing here; only losing it hides the keyboard.
     */
    void onSearchFocusChange(boolean hasFocus) {
        if (!hasFocus) {
            hideSoftKeyboard(searchInput);
        }
    }

    void selectTab(int page) {
        pageIndicator.onPageSelected(page);
    }

    /**
     * The history page is entered afresh each time it is shown; the definition page reports how
     * its word was reached.
     */
    void updateNavigation(int page) {
        if (page == PAGE_HISTORY) {
            wordHistory.onEnterFragment();
        } else if (wordPresenter.isAdded()) {
            wordPresenter.onEnterFragment(entrySource);
        }
    }

    /**
     * toggleSoftInput flips the keyboard, showing it when hidden and hiding it when shown.
     */
    void toggleSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input service or the view is missing.
        if (inputMethodManager != null && view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
