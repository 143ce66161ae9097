/*
 * Shows the dictionary entry for one word, using SectionDefinition to load the definition and to
 * report back rarity, share, pronounce and scroll events through its listener methods.
 * refreshWithWord is the central path: it clears the per-word friend counts and hides the
 * frequency and avatar views, then shows one of three zero states (language not supported, empty
 * word, invalid word) or starts loading the definition. When the rarity arrives, a one-shot
 * pre-draw listener places the word label along the rarity spectrum and runs WaveAnimation over a
 * row of small mask images. Analytics use a pendingTracking flag that onEnterFragment sets and
 * zTrackDictionaryViewed clears once it logs a view. While offline solo mode is enabled, a
 * connectivity listener swaps the dictionary for a no-network panel.
 */
package com.meldelix.words2.ui.dictionary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.dictionary.ui.SectionDefinition;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.ui.common.SectionEntryFiveAvatars;
import com.meldelix.words2.ui.common.SectionLayoutFiveAvatars;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;

public class DictionaryFragment extends Words2UXBaseFragment implements
         View.OnClickListener, SectionDefinition.SectionDefinitionListener {

    public static final String TAG4 = DictionaryFragment.class.getSimpleName();

    /**
     * Set to true by onEnterFragment and cleared by zTrackDictionaryViewed after it logs a view.
     * refreshWithWord, onEnterFragment and onWordRarityUpdated check it, so the view event is
     * logged on whichever of these runs first with the definition's frequency available.
     */
    protected boolean pendingTracking;
    private String shareUsername;
    /**
     * Set only by setWOTD and never reset on this instance. It skips the language check and the
     * dictionary search and view tracking, and it sends share and pronounce events to the
     * word-of-the-day flows.
     */
    private boolean wordOfTheDay;

    /**
     * onAttach makes the host activity implement this, and setListener can replace it later.
     * onClick always passes -1 as the game id.
     */
    public interface DictionaryFragmentListener {
        void onAvatarClicked(long gameId, long playerId);
    }

    private ScrollView fragmentScrollView;
    private DictionaryFragmentListener fragmentListener2;
    ViewGroup fragmentLayout;

    ViewGroup dictionaryContainer;
    SectionDefinition definitionSection;

    LinearLayout frequencyMasksLayout;
    Drawable largeRarityMask;
    Drawable mediumRarityMask;
    Drawable smallRarityMask;
    ViewGroup frequencyLinearContainer;
    ViewGroup frequencyFrameContainer;
    /**
     * Maps opponent id to the number of games with that opponent, as counted by
     * updateFakePlayedWordPlayers. refreshWithWord empties it for each new word.
     */
    protected LongSparseArray<Integer> friendPlayCounts;
    /**
     * Holds the at most five opponents with the highest counts in friendPlayCounts, with their
     * counts.
     */
    protected LongSparseArray<Integer> topFriendPlayCounts;
    TextView frequencyHeaderText;
    TextView frequencyWordText;

    private LinearLayout playedThisWordLayout;
    SectionLayoutFiveAvatars friendAvatarsLayout;

    private ImageView logoImage;
    private ImageView normalLogoImage;
    private TextView zeroStateText;
    private TextView zeroStateHintText;
    /**
     * Stored in upper case and used by refreshWithWord as a case-insensitive guard against
     * reloading the same word. It is set before validation, so an invalid word also becomes the
     * current word.
     */
    protected String currentWord = null;

    private ImageView unavailableIcon;

    /**
     * Taken from the "WORD" argument and loaded again when the connection returns.
     */
    String initialWord;

    /**
     * Number of small mask images needed to cover the spectrum width. If the small mask has zero
     * intrinsic width, it stays 0 on a new instance and the frequency row is never shown.
     */
    int maskCount;
    /**
     * Intrinsic pixel width of the rarity spectrum drawable, used as the track length for placing
     * the word label.
     */
    int maskWidth;

    /**
     * Null until the no-network stub is inflated on the first disconnect with offline solo mode
     * on.
     */
    View noNetworkContainer;
    private ViewGroup zeroStateLayout;
    private Words2ConnectivityManager.ConnectionChangedListener connectivityListener;

    protected Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource wordHistorySource;
    /**
     * Set by searchWithWord and cleared by zTrackDictionarySearched once a search result is
     * logged.
     */
    protected boolean searchPending = false;

    /**
     * Looks up the current game's language and returns true only if it is not UNSUPPORTED and is
     * in the list of languages with dictionary support. A missing game is reported to the
     * application and gives false.
     */
    private static boolean isDictionaryLanguageSupported() {
        boolean isSupported = false;
        try {
            GameCenter gc = Words2Application.getInstance().getGameCenter();
            Game g = gc.getGame(gc.getCurrentGameManager().getGameId());
            GameLanguage language = g.getGameLanguage();
            if (language != GameLanguage.UNSUPPORTED) {
                isSupported = LocalizationManager.getLanguagesWithDictionarySupport().contains(language);
            }
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return isSupported;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View inflatedView = inflater.inflate(R.layout.fragment_dictionary_definition, container, false);
        // The root view uses the fragment as its click listener, and onClick ignores any view
        // whose tag is null.
        inflatedView.setOnClickListener(this);

        fragmentLayout = (ViewGroup) inflatedView.findViewById(R.id.dictionary_fragment_layout);
        if (Words2Application.getInstance().isTablet()) {
            fragmentLayout.setBackgroundResource(R.drawable.cell_bg_white_off);
        }

        fragmentScrollView = (ScrollView) fragmentLayout.findViewById(R.id.dictionary_fragment_scrollview);

        dictionaryContainer = (ViewGroup) fragmentLayout.findViewById(R.id.dictionaryLayout);

        frequencyLinearContainer = (ViewGroup) inflatedView.findViewById(R.id.linearlayout_frequency_container);
        frequencyFrameContainer = (ViewGroup) inflatedView.findViewById(R.id.framelayout_frequency_container);
        zeroStateLayout = (ViewGroup) inflatedView.findViewById(R.id.layout_zero_state);
        zeroStateText = (TextView) inflatedView.findViewById(R.id.textview_zero_state);
        zeroStateHintText = (TextView) inflatedView.findViewById(R.id.textview_zero_state2);

        logoImage = (ImageView) inflatedView.findViewById(R.id.imageview_dictionary_logo);
        normalLogoImage = (ImageView) inflatedView.findViewById(R.id.imageview_dictionary_logo_normal);
        unavailableIcon = (ImageView) inflatedView.findViewById(R.id.imageview_dictionary_unavailable_icon);

        definitionSection = (SectionDefinition) inflatedView.findViewById(R.id.dictionarydata);
        definitionSection.setListener(this);
        definitionSection.setWOTDHighlights(false);

        playedThisWordLayout = (LinearLayout) inflatedView.findViewById(R.id.linearlayout_played_this_word);
        // The avatar row is built in code and appended to the layout. It stays hidden until
        // updateFakePlayedWordPlayers fills it.
        friendAvatarsLayout = new SectionLayoutFiveAvatars(getActivity(), Words2UXMetrics.friendIconSpacing);
        playedThisWordLayout.addView(friendAvatarsLayout);

        friendAvatarsLayout.setOnClickListener(this);
        //Search Section Views
        friendPlayCounts = new LongSparseArray<Integer>();
        topFriendPlayCounts = new LongSparseArray<Integer>();

        frequencyHeaderText = (TextView)inflatedView.findViewById(R.id.textview_header_word_frequency);
        frequencyWordText = (TextView) inflatedView.findViewById(R.id.textview_frequency_word);
        frequencyMasksLayout = (LinearLayout) inflatedView.findViewById(R.id.linearlayout_frequency_masks);
        largeRarityMask = getResources().getDrawable(R.drawable.word_rarity_mask_lg);
        mediumRarityMask = getResources().getDrawable(R.drawable.word_rarity_mask_md);
        smallRarityMask = getResources().getDrawable(R.drawable.word_rarity_mask_sm);
        Drawable widthDrawable = getResources().getDrawable(R.drawable.word_rarity_spectrum);
        maskWidth = widthDrawable.getIntrinsicWidth();
        // A second instance of the small mask is loaded only to read its width. The image views
        // below all share smallRarityMask.
        Drawable smallMask = getResources().getDrawable(R.drawable.word_rarity_mask_sm);
        int smallMaskWidth = smallMask.getIntrinsicWidth();

        if(smallMaskWidth != 0) {
            // Rounds up so the masks cover the full spectrum. For example, a 300 px spectrum and
            // 40 px masks give ceil(7.5) = 8 masks. The zero check above prevents a division by
            // zero.
            maskCount = (int)Math.ceil((float)maskWidth/(float)smallMaskWidth);

            // Each mask starts with the small drawable. WaveAnimation later swaps in the large or
            // medium drawable by child index, so this row must hold exactly maskCount children.
            for(int k = 0; k < maskCount; k++) {
                ImageView smallMasks = new ImageView(getContext());
                smallMasks.setImageDrawable(smallRarityMask);
                frequencyMasksLayout.addView(smallMasks);
            }
        }

        // This must run after every view field above is assigned, because refreshWithWord changes
        // their visibility straight away.
        if (getArguments() != null) {
            initialWord = getArguments().getString("WORD");
            refreshWithWord(initialWord);
        }

        // If the view is created again on the same fragment, the old listener is removed first so
        // only one stays registered.
        if (this.connectivityListener != null) {
            Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(this.connectivityListener);
        }
        this.connectivityListener = new Words2ConnectivityManager.ConnectionChangedListener() {
            @Override
            public void onDisconnected() {
                // Do not modify the layout if the fragment is not attached
                if (!isAdded()) {
                    return;
                }
                // Disconnects change nothing unless offline solo mode is enabled.
                if (Words2Config.isOfflineSoloModeEnabled()) {
                    // The stub is inflated only once. After inflation it is replaced in the
                    // hierarchy, so later disconnects reuse noNetworkContainer instead of looking
                    // up the stub again.
                    if (noNetworkContainer == null) {
                        ViewStub stub = (ViewStub) fragmentLayout.findViewById(R.id.dictionary_no_network_stub);
                        stub.inflate();
                        noNetworkContainer = fragmentLayout.findViewById(R.id.dictionary_no_network_container);
                        ((LinearLayout) noNetworkContainer).setGravity(Gravity.CENTER);
                        TextView noConnectionText = (TextView) fragmentLayout.findViewById(R.id.no_network_connection_text);
                        noConnectionText.setTextColor(Color.BLACK);
                        if (Words2Application.getInstance().isTablet()) {
                            ((ImageView) fragmentLayout.findViewById(R.id.no_network_connection_icon))
                                    .setImageDrawable(getResources().getDrawable(R.drawable.icon_network_connection));
                        }
                        // Hides the offline solo create-game option that the inflated no-network
                        // layout contains.
                        fragmentLayout.findViewById(R.id.layout_creategame_solo_offline).setVisibility(View.GONE);
                    }
                    noNetworkContainer.setVisibility(View.VISIBLE);
                    dictionaryContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onConnected() {
                // Do not modify the layout if the fragment is not attached
                if (!isAdded()) {
                    return;
                }
                if (Words2Config.isOfflineSoloModeEnabled()) {
                    // refreshWithWord skips a word equal to currentWord, ignoring case, so this
                    // reloads only if a different word is shown or none has loaded.
                    if (initialWord != null) {
                        refreshWithWord(initialWord);
                    }
                    if (noNetworkContainer != null) {
                        noNetworkContainer.setVisibility(View.GONE);
                    }
                    dictionaryContainer.setVisibility(View.VISIBLE);
                }
            }
        };
        // Registered on every view creation, replacing the previous one, and unregistered in onDestroy.
        Words2Application.getInstance().getConnectivityManager().addConnectivityListener(this.connectivityListener);
        return inflatedView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Until this runs, the listener's isAdded
        // checks keep it from touching a detached fragment's layout.
        Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(this.connectivityListener);
    }

    /**
     * Does nothing before onCreateView has set fragmentLayout.
     */
    public void setBackgroundColor(int color) {
        if (fragmentLayout != null) {
            fragmentLayout.setBackgroundColor(color);
        }
    }

    /**
     * Sharing on the definition section is turned on only once the views exist. Before that, only
     * the name is stored.
     */
    public void setShareUsername(String user) {
        this.shareUsername = user;
        if (definitionSection != null) {
            definitionSection.setShareEnabled(true);
        }
    }

    /**
     * Validates the word and does not mark the load as coming from a search.
     */
    public void refreshWithWord(String word)
    {
        refreshWithWord(word, false);
    }

    /**
     * Order matters here: searchPending and the SEARCH source are set before loading, so the
     * tracking done during refreshWithWord credits the search. The third argument also installs
     * the listener that builds the friend avatars.
     */
    public void searchWithWord(String word)
    {
        searchPending = true;
        onEnterFragment(Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource.SEARCH);

        // Track that the dictionary was searched.
        Words2Application.getInstance().getAchievementManager().onSearchDictionary();
        refreshWithWord(word, false, true);
    }

    /**
     * Adds up every value in friendPlayCounts. For example, counts {7: 2, 9: 1} give 3, and an
     * empty map gives 0.
     */
    public int getSumOfTimesPlayedByAllFriendsWhoPlayedWord()
    {
        int totalWordFrequency = 0;
        for (int i = 0; i < friendPlayCounts.size(); i++) {
            totalWordFrequency += friendPlayCounts.valueAt(i);
        }
        return totalWordFrequency;
    }

    /**
     * The flag is set just before it is checked, so zTrackDictionaryViewed(currentWord) always
     * runs here. That method decides whether the view is logged yet.
     */
    public void onEnterFragment(Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource source)
    {
        WFApplication.getGoogleAnalyticsManager().trackScreenContext("DICTIONARY");

        this.wordHistorySource = source;
        this.setOnDefinitionEntryPendingTracking(true);
        if (pendingTracking) {
            zTrackDictionaryViewed(currentWord);
        }
    }

    /**
     * Maps the validity to a result label, leaving it empty for any value not listed, and logs the
     * uppercased word. Nothing is logged, and searchPending stays set, when the word of the day is
     * shown.
     */
    public void zTrackDictionarySearched(String word, SectionDefinition.WordType validity)
    {
        if (!wordOfTheDay) {
            String searchResult = "";
            switch (validity) {
            case VALID_DEFINITION:
                searchResult = "result_valid_definition";
                break;
            case VALID_NO_DEFINITION:
                searchResult = "result_valid_no_definition";
                break;
            case INVALID_WORD:
                searchResult = "result_invalid_word";
                break;
            default:
                break;
            }

            Words2ZTrackHelper.getInstance().countFlowsDictionary(
                "search_box",
                "searched",
                searchResult,
                word.toUpperCase(Locale.ENGLISH),
                null,
                null);

            searchPending = false;
        }
    }

    /**
     * Divides the section's frequency by 100 for the report. For example, 4250 becomes "42.5".
     */
    protected String getZtrackFrequencyString() {
        return String.valueOf(definitionSection.getFrequency() / 100.0);
    }

    /**
     * Logs only when the word of the day is not shown and the section's frequency is not -1. It
     * first logs one look-up event matching wordHistorySource (any other source logs none), then a
     * word_viewed event, and then clears pendingTracking so the view is not logged again.
     */
    public void zTrackDictionaryViewed(String word)
    {
        if (!wordOfTheDay && definitionSection != null && definitionSection.getFrequency() != -1 && friendPlayCounts != null)
        {
            String wordLookUp = word.toUpperCase(Locale.ENGLISH);
            switch (this.wordHistorySource)
            {
                case GAMEBOARD_BUTTON:
                    Words2ZTrackHelper.getInstance().countFlowsDictionary(
                        "word_looked_up",
                        "gameboard_button",
                        null,
                        wordLookUp,
                        null,
                        null);
                    break;
                case WORDS_PLAYED:
                    Words2ZTrackHelper.getInstance().countFlowsDictionary(
                        "word_looked_up",
                        "words_played",
                        null,
                        wordLookUp,
                        null,
                        null);
                    break;
                case SEARCH:
                    Words2ZTrackHelper.getInstance().countFlowsDictionary(
                        "word_looked_up",
                        "search",
                        null,
                        wordLookUp,
                        null,
                        null);
                    break;
            }

            Words2ZTrackHelper.getInstance().countFlowsDictionary(
                    "word_viewed",
                    null,
                    getZtrackFrequencyString(),
                    wordLookUp,
                    "-1",
                    "-1");
            this.setOnDefinitionEntryPendingTracking(false);
        }
    }

    /**
     * A null word always goes through, while a word equal to currentWord, ignoring case, is
     * ignored. For example, with "CAT" shown, a call with "cat" does nothing.
     */
    public void refreshWithWord(String word, boolean skipValidation, boolean fromSearch)
    {
        if ((word == null) ? true : !word.equalsIgnoreCase(currentWord)) {
            if (this.friendPlayCounts != null) {
                this.friendPlayCounts.clear();
            } else {
                this.friendPlayCounts = new LongSparseArray<Integer>();
            }

            if (this.topFriendPlayCounts != null) {
                this.topFriendPlayCounts.clear();
            } else {
                this.topFriendPlayCounts = new LongSparseArray<Integer>();
            }

            // Every per-word view is hidden first, so whichever state is chosen below starts from
            // a blank layout.
            frequencyFrameContainer.setVisibility(View.GONE);
            zeroStateLayout.setVisibility(View.GONE);
            normalLogoImage.setVisibility(View.VISIBLE);
            frequencyFrameContainer.setVisibility(View.GONE);
            frequencyHeaderText.setVisibility(View.GONE);
            playedThisWordLayout.setVisibility(View.GONE);
            // Only searches install this listener. It adds friend avatars when the definition is
            // valid and passes the currentWord field rather than the callback's word.
            if (fromSearch) {
                this.wordHistorySource = Words2UXDictionaryActivity.DictionaryWordHistoryEntrySource.SEARCH;
                definitionSection.setOnDefinitionLoadedListener(new SectionDefinition.SectionDefinitionLoadedListener() {
                    @Override
                    public void onDefinitionLoadedOnComplete(String word, SectionDefinition.WordType status) {
                        if (status == SectionDefinition.WordType.VALID_DEFINITION) {
                            updateFakePlayedWordPlayers(currentWord);
                        }
                    }
                });
            }

            // Word-of-the-day loads skip the language check.
            if (!wordOfTheDay && !isDictionaryLanguageSupported()) {
                zeroStateText.setText(String.format(getString(R.string.dictionary_not_available_for_language), word));
                zeroStateHintText.setText("");
                definitionSection.setVisibility(View.GONE);
                definitionSection.setShareEnabled(false);
                zeroStateLayout.setVisibility(View.VISIBLE);
                normalLogoImage.setVisibility(View.GONE);
                logoImage.setVisibility(View.GONE);
                unavailableIcon.setVisibility(View.VISIBLE);
            } else if (word == null || word.isEmpty()) {
                definitionSection.setVisibility(View.GONE);
                definitionSection.setShareEnabled(false);
                zeroStateLayout.setVisibility(View.VISIBLE);
                normalLogoImage.setVisibility(View.GONE);
                zeroStateText.setText(R.string.dictionary_zero_state_no_words);
                zeroStateHintText.setText(R.string.dictionary_zero_state_hint);
            } else {
                // currentWord is set before validation, so asking again for the same invalid word
                // is ignored by the guard above.
                currentWord = word.toUpperCase(Locale.ENGLISH);

                // Validate the word unless validation is skipped
                if(!skipValidation && !GameLogicCallbacks.isValidWord(word)) {
                    zeroStateText.setText(String.format(getString(R.string.dictionary_not_a_word), word));
                    zeroStateHintText.setText("");
                    definitionSection.setVisibility(View.GONE);
                    definitionSection.setShareEnabled(false);
                    zeroStateLayout.setVisibility(View.VISIBLE);
                    normalLogoImage.setVisibility(View.GONE);
                } else {
                    definitionSection.setVisibility(View.VISIBLE);
                    // Search results never offer sharing, while other loads do.
                    definitionSection.setShareEnabled(fromSearch ? false : true);
                    frequencyWordText.setText(word.toUpperCase(Locale.ENGLISH));
                    // The definition loads inside SectionDefinition, and its rarity comes back
                    // through onWordRarityUpdated, which starts the frequency animation.
                    definitionSection.refreshWithWord(word, true, true);
                }
            }
            // Passes the word as given, and zTrackDictionaryViewed uppercases it.
            if (pendingTracking) {
                zTrackDictionaryViewed(word);
            }
        }
    }

    public void refreshWithWord(String word, boolean skipValidation)
    {
        refreshWithWord(word, skipValidation, false);
    }

    /**
     * Marks this instance as word of the day for good and loads the word without validation. It
     * needs definitionSection, so it must be called after onCreateView.
     */
    public void setWOTD(String word) {
        this.wordOfTheDay = true;
        definitionSection.setWOTDHighlights(true);
        definitionSection.setShareEnabled(true);
        this.refreshWithWord(word, true);
    }

    /**
     * Counts games per opponent id across the games the game center returns, skipping ids of 0 or
     * below. For example, games against 7, 7 and 9 give {7: 2, 9: 1}. The counts are written to
     * both a local map and friendPlayCounts, then up to five opponents are shown as avatars.
     */
    public void updateFakePlayedWordPlayers(String currentWord) {
        final HashMap<Long, Integer> map = new HashMap<Long, Integer>();
        List<Game> gamesuzz = Words2Application.getInstance().getGameCenter().getGames(-1, true);
        if (gamesuzz != null && gamesuzz.size() > 0) {
            for (Game game : gamesuzz) {
                if (game.getOpponentId() > 0) {
                    long key = game.getOpponentId();
                    if (map.containsKey(key)) {
                        friendPlayCounts.put(key, map.get(key) + 1);
                        map.put(key, map.get(key) + 1);
                    } else {
                        friendPlayCounts.put(key, 1);
                        map.put(key, 1);
                    }
                }
            }
        }
        // Sort friends by how often they played, most first
        final PriorityQueue<Long> queue = new PriorityQueue<Long>(Math.max(1, map.size()), new Comparator<Long>() {
            @Override
            public int compare(Long lhs, Long rhs) {
                return map.get(rhs) - map.get(lhs);
            }
        });

        queue.addAll(map.keySet());
        final int size = queue.size();

        // Limit our list of sorted friends to the maximum allowed
        final List<Long> topFriendPlayers = new ArrayList<Long>();
        // With eight opponents, only the five with the highest counts are polled, and their counts
        // are copied into topFriendPlayCounts.
        final int numFriendToDisplay = Math.min(5, size); // Show at most five avatars
        for (int i = 0; i < numFriendToDisplay; i++) {
            final long p = queue.poll();
            topFriendPlayers.add(p);
            topFriendPlayCounts.put(p, map.get(p));
        }

        // With no opponents, the avatar row stays hidden, as refreshWithWord left it.
        if (map.size() > 0) {
            // Posting to the avatar layout runs the rebuild on the UI thread's message queue.
            friendAvatarsLayout.post(new Runnable() {
                @Override
                public void run() {
                    friendAvatarsLayout.clearEntries();
                    // A UserNotFoundException stops the remaining avatars from being added, but
                    // the row is still shown with those already added.
                    try {
                        final int numFriends = topFriendPlayers.size();
                        for (int i = 0; i < numFriends; i++) {
                            final long p = topFriendPlayers.get(i);
                            User user = Words2Application.getInstance().getUserCenter().getUser(p);
                            SectionEntryFiveAvatars entry = new SectionEntryFiveAvatars(getContext(), user, false);
                            // onClick reads each entry's tag as the player id passed to the
                            // listener.
                            entry.setOnClickListener(DictionaryFragment.this);
                            entry.init(user);
                            entry.setBadgeVisibility(View.GONE);
                            friendAvatarsLayout.addEntry(entry);
                        }
                    } catch (UserNotFoundException e) {
                        e.printStackTrace();
                    }
                    playedThisWordLayout.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Fails at attach time with a clear message if the activity does not implement the
        // listener.
        try {
            fragmentListener2 = (DictionaryFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DictionaryFragmentListener");
        }
    }

    //Cleanup on Pause if we have a Media Player
    @Override
    public void onPause()
    {
        super.onPause();
        if (definitionSection != null) {
            // Releases the pronunciation player whenever the fragment leaves the foreground.
            definitionSection.killMediaPlayer();
        }
    }

    public void setListener(DictionaryFragmentListener listener)
    {
        this.fragmentListener2 = listener;
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with a Long player id start the avatar callback. All other clicks are
        // ignored.
        Long playerId = (Long) view.getTag();
        if(null != playerId) {
            fragmentListener2.onAvatarClicked(-1, playerId);
        }
    }

    @Override
    public void onShareClicked(final String word) {
        // Nothing happens once the fragment is detached, because the steps below need its activity
        // and layout.
        if (!isAdded()) {
            return;
        }

        if (Words2Config.isSocialSharingMasterEnabled()) {

            // The layout is made white only while the share chooser is shown. The original
            // background is saved here and put back once the call returns.
            Drawable fragmentBackground = fragmentLayout.getBackground();
            fragmentLayout.setBackgroundColor(Color.WHITE);

            String srcUrl = getString(R.string.social_share_dictionary, word, "http://link.example/share");

            SharingUtils.showSocialShareChooser(getActivity(), srcUrl, fragmentLayout, wordOfTheDay ? "wotd" : "dictionary", word, null, null);
            UIUtils.setBackground(fragmentLayout, fragmentBackground);
        } else {
            // Without the social sharing master switch, the share goes through the Facebook dialog
            // and a click event is logged to the word-of-the-day or dictionary flow.
            requestShowFacebookShareDialog(word);

            if (wordOfTheDay) {
                Words2ZTrackHelper.getInstance().countFlowsWotd("share",
                                                                "clicked",
                                                                word.toUpperCase(Locale.ENGLISH)
                                                               );
            } else  {
                Words2ZTrackHelper.getInstance().countFlowsDictionary(
                    "share",
                    "clicked",
                    getZtrackFrequencyString(),
                    word,
                    null,
                    null);
            }
        }
    }
    @Override
    public void onPronounceClicked(String word)
    {
        // Only logs analytics. Word-of-the-day pronunciations go to their own flow without the
        // word.
        if (wordOfTheDay){
            Words2ZTrackHelper.getInstance().countFlowsWotd("pronounced",
                                                            null,
                                                            null
                                                           );
        } else {
            Words2ZTrackHelper.getInstance().countFlowsDictionary(
                "word_pronounced",
                null,
                getZtrackFrequencyString(),
                word,
                null,
                null);

        }
    }

    @Override
    public void requestShowFacebookShareDialog(final String word) {
        try {
            // A missing current user throws UserNotFoundException, which is caught below, so no
            // dialog is shown.
            final String username = Words2Application.getInstance().getUserCenter().getUser().getDisplayName();
            final String wordCapitalized = word.toUpperCase(Locale.ENGLISH);
            final String facebookActionName = getString(R.string.dictionary_share_name, wordCapitalized);
            final String facebookActionCaption = getString(R.string.dictionary_share_caption, username);
            final String facebookActionDesc = getString(R.string.dictionary_share_description, wordCapitalized, Words2Application.getInstance().getApplicationName());
            // Both listeners log a "shared" event only when the dialog finishes with no error,
            // using the word as given, not uppercased.
            WebDialog.OnCompleteListener listener = wordOfTheDay ? new WebDialog.OnCompleteListener() {
                @Override
                public void onComplete(Bundle values, FacebookException error) {
                    if (error == null) {
                        Words2ZTrackHelper.getInstance().countFlowsWotd("share",
                                                                        "shared",
                                                                        word
                                                                       );
                    }
                }
            } : new WebDialog.OnCompleteListener() {
                @Override
                public void onComplete(Bundle values, FacebookException error) {
                    if (error == null) {
                        Words2ZTrackHelper.getInstance().countFlowsDictionary(
                         "share",
                         "shared",
                         getZtrackFrequencyString(),
                         word,
                         null,
                         null);
                    }
                }
            };

            UIUtils.showFacebookShareDialog(getActivity(), facebookActionName, facebookActionCaption, facebookActionDesc, "http://static.example/login_icon@2x.png", listener);

        } catch (UserNotFoundException e) {
            // Do nothing
        }
    }

    /**
     * Does nothing before the scroll view exists.
     */
    @Override
    public void scrollToTop(boolean animate) {
        if (fragmentScrollView != null) {
            if (animate) {
                fragmentScrollView.smoothScrollTo(0, 0);
            } else {
                fragmentScrollView.scrollTo(0, 0);
            }
        }
    }

    public void setOnDefinitionEntryPendingTracking(boolean pendingTracking) {
        this.pendingTracking = pendingTracking;
    }

    /**
     * Runs once per registration, since it removes itself first. It returns false to cancel the
     * current draw pass, so the next frame uses the new visibility and label position.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        public boolean onPreDraw() {
            frequencyLinearContainer.getViewTreeObserver().removeOnPreDrawListener(this);
            float f = definitionSection.getFrequency();
            // Hides the frequency row when the rarity is zero or below, or when there are no masks
            // to animate.
            if (f <= 0 || maskCount == 0) {
                frequencyFrameContainer.setVisibility(View.GONE);
                frequencyHeaderText.setVisibility(View.GONE);
            } else {
                frequencyFrameContainer.setVisibility(View.VISIBLE);
                frequencyHeaderText.setVisibility(View.VISIBLE);
                // Scales the 0 to 100 frequency onto the mask indices. For example, 8 masks and
                // 42.5 give 3.4, truncated to 3, while 100 gives 8, clamped to index 7.
                int maskfrequency = (int)((float)maskCount * f / 100);
                int key = Math.min(maskCount - 1, maskfrequency);
                final int wSpec = View.MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);
                final int hSpec = View.MeasureSpec.makeMeasureSpec(LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED);
                frequencyWordText.measure(wSpec, hSpec);
                int wordWidth = frequencyWordText.getMeasuredWidth();
                // Centres the label under mask key, shifted by dp5, and clamps it within the
                // spectrum. For example, width 300, key 3 and 8 masks put the centre at 112, so a
                // 60 px label starts at 82 plus dp5, within the range 0 to 240.
                int incomingX = Math.min(Math.max(((maskWidth * key) / maskCount) - wordWidth / 2 + Words2UXMetrics.dp5, 0),
                                         maskWidth - wordWidth);
                LinearLayout.LayoutParams wordLayoutParams = (LinearLayout.LayoutParams)frequencyWordText.getLayoutParams();
                // The margin is reset so the translation alone sets where the label ends up.
                wordLayoutParams.leftMargin = 0;
                frequencyWordText.setLayoutParams(wordLayoutParams);
                TranslateAnimation inComingAnimation = new TranslateAnimation(0f, incomingX, 0f, 0f);
                WaveAnimation animation = new WaveAnimation(maskCount, key, frequencyMasksLayout);
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(animation);
                set.addAnimation(inComingAnimation);
                // Fill-after keeps the label at its final translated position once the animation
                // ends.
                set.setFillAfter(true);
                set.setFillEnabled(true);
                // Each mask step takes 40 ms. For example, key 3 gives 120 ms and key 0 gives no
                // movement, all after an 800 ms delay.
                int waveDuration = 40;
                set.setDuration(waveDuration * key);
                set.setInterpolator(new DecelerateInterpolator());
                set.setStartOffset(800);
                frequencyWordText.startAnimation(set);
            }
            return false;
        }
    };

    @Override
    public void onWordRarityUpdated(float frequency) {
        // A rarity update is the first point at which the frequency is known, so a pending view is
        // logged here.
        if (pendingTracking) {
            zTrackDictionaryViewed(currentWord);
        }
        ViewTreeObserver observer = frequencyLinearContainer.getViewTreeObserver();
        // A dead observer throws on use, so it is checked first. Removing before adding keeps
        // repeated updates from stacking copies of the listener.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
            observer.addOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * An inner class, so it can reach the fragment's mask drawables. It moves no view itself: on
     * each frame it changes which mask image in the row looks large, and it runs inside the
     * label's AnimationSet to stay in step with the label.
     */
    public class WaveAnimation extends Animation {

        private int maskCount;
        private int targetIndex;
        private LinearLayout masksLayout;

        public WaveAnimation(int count, int targetValue, LinearLayout layout) {
            super();
            this.maskCount = count;
            this.targetIndex = targetValue;
            this.masksLayout = layout;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Moves the highlight from index 0 to targetIndex as time goes from 0 to 1. For
            // example, a target of 3 at time 0.5 gives index 1.
            int index = Math.min(targetIndex, (int)(interpolatedTime * targetIndex));
            // Uses the count passed in rather than the layout's child count, relying on
            // onCreateView having added exactly maskCount images.
            final int childCount = maskCount;
            for (int i = 0; i < childCount; i++) {
                ImageView image = (ImageView) masksLayout.getChildAt(i);
                // The masks form a peak: large at the index, medium on each side of it, and small
                // everywhere else.
                if (i == index) {
                    updateDrawable(image, largeRarityMask);
                } else if (Math.abs(i - index) == 1) {
                    updateDrawable(image, mediumRarityMask);
                } else {
                    updateDrawable(image, smallRarityMask);
                }
            }
        }

        /**
         * Compares drawable identity so that unchanged images are not set and invalidated on every
         * frame. It returns whether the image changed.
         */
        public boolean updateDrawable(ImageView imageView, Drawable drawable) {
            if (drawable == imageView.getDrawable()) {
                return false;
            }
            imageView.setImageDrawable(drawable);
            imageView.invalidate();
            return true;
        }
    }
}
