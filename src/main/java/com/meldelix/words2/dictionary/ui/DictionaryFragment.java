/*
 * Shows one dictionary entry: it checks the word and the game language, asks the SectionDefinition
 * view to load the definition, and shows zero-state, unavailable or no-network messaging in its
 * place when needed. Control enters through refreshWithWord, searchWithWord or setWOTD. The
 * SectionDefinition then calls back through SectionDefinitionListener, and onWordRarityUpdated
 * leads, via a one-shot pre-draw listener, to animateFrequency and WaveAnimation, which slide the
 * word along a rarity spectrum. The fields mCurrentWord, mPendingTracking,
 * mAwaitingSearchTracking, mEntrySource and mWOTD are shared between these paths so that each
 * entry is counted once and word-of-the-day views skip dictionary tracking. A connectivity
 * listener is registered in onCreateView and removed in onDestroy.
 */
package com.meldelix.words2.dictionary.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookShareListener;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The host activity must implement DictionaryFragmentListener, because onAttach throws otherwise.
 * Clicks on views whose tag is a Long user id are forwarded to that listener as avatar clicks.
 */
public class DictionaryFragment extends Words2UXBaseFragment implements View.OnClickListener, SectionDefinition.SectionDefinitionListener {
    public static final String TAG = "DictionaryFragment";
    private TextView mFrequencyWordView;
    /**
     * Both friend maps are cleared at the start of every refresh to a new word, and recreated
     * there if they are null.
     */
    protected LongSparseArray<Integer> mFriendsTimesPlayed;
    protected LongSparseArray<Integer> mFriendsPlayedCounts;
    private SectionDefinition mSectionDefinition;
    private TextView mFrequencyHeaderView;
    private TextView mZeroStateText;
    private TextView mZeroStateHintText;
    private LinearLayout mPlayedThisWordLayout;
    private DictionaryFragmentListener mListener;
    @Inject FacebookManager mFacebookManager;
    private ViewGroup mFragmentLayout;
    private ScrollView mScrollView;
    private ViewGroup mDictionaryLayout;
    private ViewGroup mFrequencyContainer;
    private ViewGroup mFrequencyFrameContainer;
    private ViewGroup mZeroStateLayout;
    /**
     * Holds the intrinsic width of the spectrum drawable, not of a mask; it bounds where the word
     * text may slide.
     */
    private int mMaskWidth;
    /**
     * Holds the number of small mask images needed to span the spectrum. It stays 0 when the small
     * mask has no intrinsic width, and animateFrequency then hides the frequency views.
     */
    private int mMaskCount;
    private LinearLayout mFrequencyMasksLayout;
    private Drawable mLargeRarityMask;
    private Drawable mSmallRarityMask;
    private Drawable mMediumRarityMask;
    private ImageView mLogoImage;
    private ImageView mNormalLogoImage;
    private ImageView mUnavailableIcon;
    private View mNoNetworkContainer;
    private Words2ConnectivityManager.ConnectionChangedListener mConnectivityListener;
    /**
     * Set only by setWOTD and never cleared here. It bypasses the language check, suppresses
     * dictionary view and search tracking, and switches share and pronounce tracking to the
     * word-of-the-day flows.
     */
    private boolean mWOTD;
    /**
     * Holds the word from the fragment arguments; hideNoNetworkView passes it back to
     * refreshWithWord after reconnecting.
     */
    private String mWord;
    private String mShareUsername;
    /**
     * Holds the upper-cased last non-empty word; refreshWithWord compares against it, ignoring
     * case, to skip repeat refreshes.
     */
    protected String mCurrentWord = null;
    /**
     * Set by onEnterFragment and cleared only after zTrackDictionaryViewed gets past its guards,
     * so one view is counted per entry.
     */
    protected boolean mPendingTracking = false;
    /**
     * Set by searchWithWord and cleared once the search result type has been reported.
     */
    protected boolean mAwaitingSearchTracking = false;
    protected Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource mEntrySource;
    /**
     * Frequencies run on a 0 to 100 scale; getZtrackFrequencyString divides by 100 and
     * animateFrequency maps onto mask indices with it.
     */
    private static final int WORD_FREQUENCY_MAX = 100;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills mFacebookManager, which onActivityResult and requestShowFacebookShareDialog both
        // dereference.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary_definition, container, false);
        // The root handles clicks, but onClick only acts when the clicked view carries a Long tag.
        view.setOnClickListener(this);

        mFragmentLayout = (ViewGroup) view.findViewById(R.id.dictionary_fragment_layout);
        // On tablets the layout gets a cell background; setBackgroundColor and onShareClicked may
        // later replace it.
        if (Words2Application.getInstance().isTablet()) {
            mFragmentLayout.setBackgroundResource(R.drawable.cell_bg_white_off);
        }

        mScrollView = ((ScrollView) mFragmentLayout.findViewById(R.id.dictionary_fragment_scrollview));
        mDictionaryLayout = ((ViewGroup) mFragmentLayout.findViewById(R.id.dictionaryLayout));
        mFrequencyContainer = (ViewGroup) view.findViewById(R.id.linearlayout_frequency_container);
        mFrequencyFrameContainer = (ViewGroup) view.findViewById(R.id.framelayout_frequency_container);
        mZeroStateLayout = (ViewGroup) view.findViewById(R.id.layout_zero_state);
        mZeroStateText = (TextView) view.findViewById(R.id.textview_zero_state);
        mZeroStateHintText = (TextView) view.findViewById(R.id.textview_zero_state2);
        mLogoImage = (ImageView) view.findViewById(R.id.imageview_dictionary_logo);
        mNormalLogoImage = (ImageView) view.findViewById(R.id.imageview_dictionary_logo_normal);
        mUnavailableIcon = (ImageView) view.findViewById(R.id.imageview_dictionary_unavailable_icon);
        mSectionDefinition = (SectionDefinition) view.findViewById(R.id.dictionarydata);
        // The fragment receives share, pronounce, scroll and rarity callbacks from this view.
        // Highlights start off and only setWOTD turns them on.
        mSectionDefinition.setListener(this);
        mSectionDefinition.setWOTDHighlights(false);
        mPlayedThisWordLayout = (LinearLayout) view.findViewById(R.id.linearlayout_played_this_word);
        mFriendsTimesPlayed = new LongSparseArray<>();
        mFriendsPlayedCounts = new LongSparseArray<>();

        mFrequencyHeaderView = ((TextView) view.findViewById(R.id.textview_header_word_frequency));
        mFrequencyWordView = ((TextView) view.findViewById(R.id.textview_frequency_word));
        mFrequencyMasksLayout = (LinearLayout) view.findViewById(R.id.linearlayout_frequency_masks);
        mLargeRarityMask = getResources().getDrawable(R.drawable.word_rarity_mask_lg);
        mMediumRarityMask = getResources().getDrawable(R.drawable.word_rarity_mask_md);
        mSmallRarityMask = getResources().getDrawable(R.drawable.word_rarity_mask_sm);
        // The spectrum width, not the mask width, sets how far the masks must reach.
        mMaskWidth = getResources().getDrawable(R.drawable.word_rarity_spectrum).getIntrinsicWidth();
        // get width of mask so we don't make too many
        int maskWidth = getResources().getDrawable(R.drawable.word_rarity_mask_sm).getIntrinsicWidth();
        if (maskWidth != 0) {
            // For example, a 300px spectrum and a 40px small mask give ceil(7.5) = 8 masks, the
            // last one overhanging.
            mMaskCount = (int) Math.ceil((float) mMaskWidth / maskWidth);
            // Masks are added in order and all start small; WaveAnimation addresses them by child
            // index, so the child order must match the mask index.
            for (int i = 0; i < mMaskCount; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(mSmallRarityMask);
                if (imageView != null) {
                    mFrequencyMasksLayout.addView(imageView);
                }
            }
        }

        // process arguments
        if (getArguments() != null) {
            mWord = getArguments().getString("WORD");
            // Runs after all views are bound, because refreshWithWord touches most of them.
            refreshWithWord(mWord);
        }

        if (mConnectivityListener != null) {
            Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(mConnectivityListener);
        }
        // The callbacks check isAdded because connectivity events can arrive while the fragment is
        // detached.
        mConnectivityListener = new Words2ConnectivityManager.ConnectionChangedListener() {

            @Override
            public void onDisconnected() {
                if (isAdded()) {
                    DictionaryFragment.this.showNoNetworkView();
                }
            }

            @Override
            public void onConnected() {
                if (isAdded()) {
                    DictionaryFragment.this.hideNoNetworkView();
                }
            }
        };

        // Registered for every created view, replacing the previous view's listener; the last one
        // is removed in onDestroy.
        Words2Application.getInstance().getConnectivityManager().addConnectivityListener(mConnectivityListener);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView, so the manager no longer holds this
        // fragment once it is destroyed.
        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(mConnectivityListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Facebook SDK request codes are forwarded, so the manager can finish share flows and
        // call the FacebookShareListener.
        if(FacebookSdk.isFacebookRequestCode(requestCode)){
            mFacebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setBackgroundColor(int color) {
        // Before onCreateView this is a no-op.
        if (mFragmentLayout != null) {
            mFragmentLayout.setBackgroundColor(color);
        }
    }

    /**
     * The stub is inflated only once; afterwards mNoNetworkContainer is non-null and only its
     * visibility changes. The stub id no longer resolves after inflation, hence the guard.
     */
    private void showNoNetworkView() {
        // Inflate the empty state view
        if (mNoNetworkContainer == null) {
            ((ViewStub) mFragmentLayout.findViewById(R.id.dictionary_no_network_stub)).inflate();

            // After inflation the view is looked up by the container id, not the stub id.
            mNoNetworkContainer = mFragmentLayout.findViewById(R.id.dictionary_no_network_container);
            ((LinearLayout) mNoNetworkContainer).setGravity(Gravity.CENTER);

            ((TextView) mFragmentLayout.findViewById(R.id.no_network_connection_text)).setTextColor(Color.BLACK);
            if (Words2Application.getInstance().isTablet()) {
                ((ImageView) mFragmentLayout.findViewById(R.id.no_network_connection_icon))
                        .setImageDrawable(getResources().getDrawable(R.drawable.icon_network_connection));
            }
            View layoutCreateGameOffline = mFragmentLayout.findViewById(R.id.layout_creategame_solo_offline);
            // The offline solo-game shortcut from the shared no-network layout is hidden here.
            layoutCreateGameOffline.setVisibility(View.GONE);
        }

        mNoNetworkContainer.setVisibility(View.VISIBLE);
        mDictionaryLayout.setVisibility(View.GONE);
    }

    private void hideNoNetworkView() {
        // The argument word, if there is one, goes back through refreshWithWord before the
        // dictionary layout reappears.
        if (mWord != null) {
            this.refreshWithWord(mWord);
        }

        if (mNoNetworkContainer != null) {
            mNoNetworkContainer.setVisibility(View.GONE);
        }
        mDictionaryLayout.setVisibility(View.VISIBLE);
    }

    public void setShareUsername(String username) {
        // A non-null name turns on the share button when the view already exists; the username is
        // only stored.
        mShareUsername = username;
        if (mSectionDefinition != null) {
            mSectionDefinition.setShareEnabled(true);
        }
    }

    public void refreshWithWord(String word) {
        // Validity is checked normally and the search-only load listener is not installed.
        refreshWithWord(word, false);
    }

    public void searchWithWord(String word) {
        // The flag is set before onEnterFragment so the load listener set up by the third argument
        // below reports the search result. That argument also marks the entry as a search and
        // hides the share button.
        mAwaitingSearchTracking = true;
        onEnterFragment(Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource.SEARCH);
        refreshWithWord(word, false, true);
    }

    public int getSumOfTimesPlayedByAllFriendsWhoPlayedWord() {
        int sum = 0;
        for (int i = 0; i < mFriendsTimesPlayed.size(); i++) {
            sum += mFriendsTimesPlayed.get(i);
        }

        return sum;
    }

    public void onEnterFragment(Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource src) {
        // Records how the user arrived and marks a view as pending. The immediate attempt returns
        // early without clearing the flag while the frequency is still -1, leaving the count to
        // the load callback or to onWordRarityUpdated.
        mEntrySource = src;
        setOnDefinitionEntryPendingTracking(true);
        if (mPendingTracking) {
            zTrackDictionaryViewed(mCurrentWord);
        }
    }

    private boolean isDictionaryAvailable() {
        // Returns false for an unsupported language, for a language missing from the
        // dictionary-supported list, or when the current game can't be found; that exception is
        // reported through caughtException.
        boolean isAvailable = false;

        try {
            GameCenter gameCenter = Words2Application.getInstance().getGameCenter();
            GameLanguage gameLang = gameCenter.getGame(gameCenter.getCurrentGameManager().getGameId()).getGameLanguage();

            if (gameLang != GameLanguage.UNSUPPORTED) {
                // is dictionary supported for this specific language
                isAvailable = LocalizationManager.getLanguagesWithDictionarySupport().contains(gameLang);
            }
        } catch (GameNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
        }

        return isAvailable;
    }

    public void zTrackDictionarySearched(String word, SectionDefinition.WordType type) {
        if (mWOTD) {
            return; // don't track dictionary searches when WOTD is opened
        }

        String definition = "";
        // Maps the load result to a label; a type with no case below leaves the label empty.
        switch (type) {
            case VALID_DEFINITION:
                definition = "result_valid_definition";
                break;
            case VALID_NO_DEFINITION:
                definition = "result_valid_no_definition";
                break;
            case INVALID_WORD:
                definition = "result_invalid_word";
                break;
        }
        Words2ZTrackHelper.getInstance().countFlowsDictionary("search_box", "searched", definition,
            word.toUpperCase(Locale.ENGLISH), null, null);

        // Reached only outside word-of-the-day mode, so in that mode the search flag stays set.
        mAwaitingSearchTracking = false;
    }

    protected String getZtrackFrequencyString() {
        // For example, a frequency of 73 gives "0.73" and the unloaded value -1 gives "-0.01".
        return String.valueOf(mSectionDefinition.getFrequency() / 100.0);
    }

    public void zTrackDictionaryViewed(String word) {
        if (mWOTD) {
            return; // don't track dictionary views when WOTD is opened
        }

        // definition hasn't loaded yet, so don't track
        if (mSectionDefinition == null || mSectionDefinition.getFrequency() == -1 || mFriendsTimesPlayed == null) {
            return;
        }

        word = word.toUpperCase(Locale.ENGLISH); // ensure upper case

        // track definition viewed by entrance type
        switch (mEntrySource) {
            case GAMEBOARD_BUTTON:
                Words2ZTrackHelper.getInstance().countFlowsDictionary("word_looked_up", "gameboard_button", null, word,
                    null, null);
                break;
            case WORDS_PLAYED:
                Words2ZTrackHelper.getInstance().countFlowsDictionary("word_looked_up", "words_played", null, word, null, null);
                break;
            case SEARCH:
                Words2ZTrackHelper.getInstance().countFlowsDictionary("word_looked_up", "search", null, word, null, null);
                break;
        }
        // definition viewed, fires regardless of entry point
        Words2ZTrackHelper.getInstance().countFlowsDictionary("word_viewed", null, getZtrackFrequencyString(), word, "-1", "-1");
        setOnDefinitionEntryPendingTracking(false);
    }

    public void refreshWithWord(String word, boolean override, boolean setShareEnabled) {
        // mCurrentWord is stored upper case, so "cat" after "CAT" returns here. A null word never
        // matches and always goes on to the empty-word state.
        if (word != null && word.equalsIgnoreCase(mCurrentWord)) {
            // If it's the same word, just return
            return;
        }

        // clear cached data
        if (mFriendsTimesPlayed != null) {
            mFriendsTimesPlayed.clear();
        } else {
            mFriendsTimesPlayed = new LongSparseArray<Integer>();
        }

        if (mFriendsPlayedCounts != null) {
            mFriendsPlayedCounts.clear();
        } else {
            mFriendsPlayedCounts = new LongSparseArray<Integer>();
        }

        // hide freq view and zero state layout, show default logo
        mFrequencyFrameContainer.setVisibility(View.GONE);
        mZeroStateLayout.setVisibility(View.GONE);
        mNormalLogoImage.setVisibility(View.VISIBLE);

        // hide frequency header
        mFrequencyFrameContainer.setVisibility(View.GONE);
        mFrequencyHeaderView.setVisibility(View.GONE);

        mPlayedThisWordLayout.setVisibility(View.GONE);

        // if we're coming from a search, track the search results viewed
        if (setShareEnabled) {
            mEntrySource = Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource.SEARCH; // we searched

            mSectionDefinition.setOnDefinitionLoadedListener(new SectionDefinition.SectionDefinitionLoadedListener() {
                @Override
                public void onDefinitionLoadedOnComplete(String word, SectionDefinition.WordType status) {
                    if (mPendingTracking) {
                        zTrackDictionaryViewed(word);
                    }
                    if (mAwaitingSearchTracking) {
                        zTrackDictionarySearched(word, status);
                    }
                }
            });
        }

        // Word-of-the-day mode skips the game-language check.
        if (mWOTD || isDictionaryAvailable()) {
            if (word != null && !word.isEmpty()) {
                // Only a non-empty word updates mCurrentWord, so an empty refresh leaves the
                // previous word as the duplicate guard.
                mCurrentWord = word.toUpperCase(Locale.ENGLISH);
                // With override, as setWOTD passes it, the GameLogicCallbacks.isValidWord check is
                // skipped.
                if (override || (GameLogicCallbacks.isValidWord(word))) {
                    // valid word, so do everything
                    mSectionDefinition.setVisibility(View.VISIBLE);
                    // do not setup a share button when searching
                    mSectionDefinition.setShareEnabled(!setShareEnabled);

                    mFrequencyWordView.setText(word.toUpperCase(Locale.ENGLISH));

                    // refresh section definition
                    mSectionDefinition.refreshWithWord(word, true, true);

                } else {
                    // invalid word, so hide definition and show error messaging
                    mZeroStateText.setText(String.format(getString(R.string.dictionary_not_a_word), word));
                    mZeroStateHintText.setText("");
                    mSectionDefinition.setVisibility(View.GONE);
                    mSectionDefinition.setShareEnabled(false);
                    mZeroStateLayout.setVisibility(View.VISIBLE);
                    mNormalLogoImage.setVisibility(View.GONE); // remove default logo
                }
            } else {
                // empty word state
                mSectionDefinition.setVisibility(View.GONE);
                mSectionDefinition.setShareEnabled(false);
                mZeroStateLayout.setVisibility(View.VISIBLE);
                mNormalLogoImage.setVisibility(View.GONE);
                mZeroStateText.setText(R.string.dictionary_zero_state_no_words);
                mZeroStateHintText.setText(R.string.dictionary_zero_state_hint);
            }
        } else {
            // missing dictionary localization, show message, hide definition, remove share button
            mZeroStateText.setText(String.format(getString(R.string.dictionary_not_available_for_language), word));
            mZeroStateHintText.setText("");
            mSectionDefinition.setVisibility(View.GONE);
            mSectionDefinition.setShareEnabled(false);
            mZeroStateLayout.setVisibility(View.VISIBLE);
            mNormalLogoImage.setVisibility(View.GONE);
            mLogoImage.setVisibility(View.GONE);
            mUnavailableIcon.setVisibility(View.VISIBLE);
        }

        // If tracking is still pending, track now (the definition loaded listener won't fire if the network is absent)
        if (mPendingTracking) {
            zTrackDictionaryViewed(word);
        }
    }

    public void refreshWithWord(String word, boolean override) {
        refreshWithWord(word, override, false);
    }

    public void setWOTD(String word) {
        // The flag must be set before the refresh so that the language check and dictionary
        // tracking are skipped. The view must already exist, because mSectionDefinition is used
        // directly.
        mWOTD = true;
        mSectionDefinition.setWOTDHighlights(true);
        mSectionDefinition.setShareEnabled(true);
        refreshWithWord(word, true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A later setListener call can replace the listener taken from the activity.
            mListener = (DictionaryFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DictionaryFragmentListener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSectionDefinition != null) {
            // Stops any pronunciation audio when the fragment leaves the foreground.
            mSectionDefinition.killMediaPlayer();
        }
    }

    public static interface DictionaryFragmentListener {
        void onAvatarClicked(long userId, long segmentId);
    }

    public void setListener(DictionaryFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a Long or null; any other tag type makes this cast throw.
        Long userId = (Long) view.getTag();
        if (userId != null) {
            mListener.onAvatarClicked(-1, userId.longValue());
        }
    }

    private void animateFrequency(float frequency) {
        // hide everything if frequency is weird
        if (frequency <= 0 || mMaskCount == 0) {
            mFrequencyFrameContainer.setVisibility(View.GONE);
            mFrequencyHeaderView.setVisibility(View.GONE);
            return;
        }

        mFrequencyFrameContainer.setVisibility(View.VISIBLE);
        mFrequencyHeaderView.setVisibility(View.VISIBLE);

        // index where the mask should be expanded to large
        int position = (int) ((mMaskCount) * frequency / WORD_FREQUENCY_MAX);
        // For example, 8 masks at frequency 73 give (int) 5.84 = 5; frequency 100 gives 8, which
        // is clamped to index 7.
        int maxIndex = mMaskCount - 1;
        position = Math.min(maxIndex, position); // bound for safety

        // figure out the location of the word text so we can position it
        int widthSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT,
            View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT,
            View.MeasureSpec.UNSPECIFIED);
        // Measures the word's natural width before layout so it can be centred on the target mask.
        mFrequencyWordView.measure(widthSpec, heightSpec);
        int textWidth = mFrequencyWordView.getMeasuredWidth();

        // keep the word text within the bounds of the spectrum
        int desiredLocation = (mMaskWidth * position / mMaskCount) - (textWidth / 2) + Words2UXMetrics.e;
        desiredLocation = Math.max(desiredLocation, 0);
        desiredLocation = Math.min(mMaskWidth - textWidth, desiredLocation);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFrequencyWordView.getLayoutParams();
        // The margin is zeroed so the translation alone sets the horizontal position, measured
        // from the spectrum's left edge.
        params.leftMargin = 0;
        mFrequencyWordView.setLayoutParams(params);

        TranslateAnimation translate = new TranslateAnimation(0, desiredLocation, 0, 0);

        // The wave runs on the word view in the same set, so each frame it resizes the masks while
        // the text slides.
        WaveAnimation wave = new WaveAnimation(mMaskCount, position, mFrequencyMasksLayout);

        // With true, the set's decelerate interpolator is shared by the wave and the slide.
        AnimationSet animSet = new AnimationSet(true);
        animSet.addAnimation(wave);
        animSet.addAnimation(translate);

        animSet.setFillAfter(true); // set false to reset
        animSet.setFillEnabled(true);
        // 40ms per mask step
        int animDuration = position * 40;

        // For example, position 5 lasts 200ms; position 0 has zero duration, so the first mask
        // turns large at once.
        animSet.setDuration(animDuration);
        animSet.setInterpolator(new DecelerateInterpolator());
        // Both parts start after an 800ms delay.
        animSet.setStartOffset(800); // delay

        mFrequencyWordView.startAnimation(animSet);
    }

    /**
     * Its transformation is left unchanged; the animation exists to restyle the mask images on
     * each frame. It is an inner class so it can use the fragment's shared mask drawables.
     */
    public class WaveAnimation extends Animation {
        private int position;
        private int count;
        private LinearLayout masksLayout;

        public WaveAnimation(int count, int position, LinearLayout masksLayout) {
            this.count = count;
            this.position = position;
            this.masksLayout = masksLayout;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // For example, position 5 at interpolated time 0.5 gives index 2; the min keeps the
            // index at or below the target.
            int currentPosition = Math.min(position, (int) (position * interpolatedTime));

            for (int i = 0; i < this.count; i++) {
                ImageView maskIV = (ImageView) this.masksLayout.getChildAt(i);
                // The current mask is large, its two neighbours medium and the rest small; at
                // index 2, masks 1 and 3 are medium.
                if (i == currentPosition) {
                    updateDrawable(maskIV, mLargeRarityMask);
                } else if (Math.abs(i - currentPosition) == 1) {
                    updateDrawable(maskIV, mMediumRarityMask);
                } else {
                    updateDrawable(maskIV, mSmallRarityMask);
                }
            }
        }

        public boolean updateDrawable(ImageView container, Drawable drawable) {
            // The drawables are shared instances, so comparing by reference skips masks that
            // already show the wanted size; the return value says whether anything changed.
            if (drawable == container.getDrawable())
                return false;

            container.setImageDrawable(drawable);
            container.invalidate();
            return true;
        }
    }

    //region - SectionDefinition.SectionDefinitionListener
    @Override
    public void onShareClicked(String word) {
        // Share whatever was active in the definition section
        if (!isAdded()) {
            return;
        }

        // The background turns white only during the showSocialShareChooser call, which receives
        // this layout, and the saved background is restored straight after.
        Drawable backup = mFragmentLayout.getBackground();
        mFragmentLayout.setBackgroundColor(Color.WHITE);

        String socialTextMessage = getString(R.string.social_share_dictionary, word, Words2Config.getSocialShareUrl());

        // The source label passed along is "wotd" in word-of-the-day mode and "dictionary"
        // otherwise.
        SharingUtils.showSocialShareChooser(getActivity(), socialTextMessage, mFragmentLayout, mWOTD ? "wotd" : "dictionary", word, null, null);

        UIUtils.setBackground(mFragmentLayout, backup);
    }

    @Override
    public void onPronounceClicked(String word) {
        // Word-of-the-day pronunciations go to their own flow; dictionary ones also carry the word
        // and its frequency.
        if (mWOTD) {
            Words2ZTrackHelper.getInstance().countFlowsWotd("pronounced", null, null);
        } else {
            Words2ZTrackHelper.getInstance().countFlowsDictionary("word_pronounced", null, getZtrackFrequencyString(), word, null, null);
        }
    }

    @Override
    public void requestShowFacebookShareDialog(final String word) {
        try {
            // If no user is found, the catch below ends the method and no dialog is shown.
            String displayName = Words2Application.getInstance().getUserCenter().getUser().getDisplayName();
            String upperCaseWord = word.toUpperCase(Locale.ENGLISH);
            String shareName = getString(R.string.dictionary_share_name, upperCaseWord);
            String shareCaption = getString(R.string.dictionary_share_caption, displayName);
            String shareDescription = getString(R.string.dictionary_share_description, upperCaseWord, Words2Application.getInstance().getApplicationName());
            String shareImage = "http://static.wordgame-cdn.example/cdn-cache/bda/03833079.login_icon@2x.png";
            String shareLink = Words2Application.getInstance().getFacebookUrl();

            FacebookShareListener shareListener;
            // Both listeners count a share only when a non-empty post id comes back, so cancelled
            // or failed shares are not counted.
            if (mWOTD) {
                shareListener = new FacebookShareListener() {
                    @Override
                    public void onComplete(@Nullable final String postId, @Nullable final FacebookException error) {
                        if (!TextUtils.isEmpty(postId)) {
                            Words2ZTrackHelper.getInstance().countFlowsWotd("share", "shared", word);
                        }
                    }
                };
            } else {
                shareListener = new FacebookShareListener() {
                    @Override
                    public void onComplete(@Nullable final String postId, @Nullable final FacebookException error) {
                        if (!TextUtils.isEmpty(postId)) {
                            Words2ZTrackHelper.getInstance().countFlowsDictionary("share", "shared", getZtrackFrequencyString(), word, null, null);
                        }
                    }
                };
            }
            mFacebookManager.showShareDialog(getActivity(), shareCaption, shareDescription, shareLink, shareImage, shareListener);
        } catch (UserNotFoundException e) {
        }
    }
    /**
     * Fires once: it removes itself, runs the animation with the current frequency, and returns
     * false to cancel this frame's draw, so the animation starts from a laid-out container.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            mFrequencyContainer.getViewTreeObserver().removeOnPreDrawListener(this);
            animateFrequency(mSectionDefinition.getFrequency());

            return false;
        }
    };

    private void registerPreDrawListener() {
        ViewTreeObserver observer = mFrequencyContainer.getViewTreeObserver();
        // A dead observer can't take listeners. Removing first keeps repeated rarity updates from
        // adding the same listener twice.
        if (observer.isAlive()) {
            // animate the frequency once the layout is ready to draw
            observer.removeOnPreDrawListener(preDrawListener);
            observer.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public void scrollToTop(boolean animate) {
        // Before the view exists this does nothing; animate chooses a smooth scroll or a jump.
        if (mScrollView != null) {
            if (animate) {
                mScrollView.smoothScrollTo(0, 0);
            } else {
                mScrollView.scrollTo(0, 0);
            }
        }
    }
    //endregion

    public void setOnDefinitionEntryPendingTracking(boolean pendingTracking) {
        // True makes the next successful zTrackDictionaryViewed call count a view; that call sets
        // it back to false.
        mPendingTracking = pendingTracking;
    }

    @Override
    public void onWordRarityUpdated(float frequencyConfidence) {
        // The frequency is now known, so a pending view can get past the -1 guard; the animation
        // reads the frequency again from mSectionDefinition at pre-draw time.
        if (mPendingTracking) {
            zTrackDictionaryViewed(mCurrentWord);
        }

        registerPreDrawListener();
    }
}
