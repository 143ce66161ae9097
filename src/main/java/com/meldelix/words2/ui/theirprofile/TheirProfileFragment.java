/*
 * Shows another player's profile next to the signed-in player's stats, with animated numbers, two
 * line graphs, four bar graphs, language flags and an optional badges list. onCreateView inflates
 * the layout, injects dependencies, finds every view, wraps the numeric views in animatable
 * wrappers registered with the scroll view, and resets them to hidden zeros. initWithUser stores
 * both users, loads their avatars, feeds the profile and badge sections, and starts an
 * asynchronous rival-stats fetch whose callback fills in every stat and caches the result in
 * statsByKey. A three-way toggle then re-reads that cache to switch the total-score and bar-graph
 * section between current-game, last-game and all-time figures. The header menu opens a block
 * menu, and back, create-game and block events go to a TheirProfileFragmentListener; initWithUser,
 * initWithSettings and disableCreateGame all need the view to be inflated first.
 */
package com.meldelix.words2.ui.theirprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.W2BadgeTaxonomyHelper;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.badge.ui.W2BadgePresenterFactory;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigator;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.common.header.HeaderWithBackSmall;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.CommonAnimatableViews;
import com.meldelix.words2.common.widget.ComparitiveBarGraph;
import com.meldelix.words2.ui.common.widget.ScrollingAnimatableScrollView;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuDialogPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.myprofile.LineGraphView;
import com.meldelix.words2.ui.main.myprofile.SectionEntryYourProfile;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionPresenter;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TheirProfileFragment extends Words2UXBaseFragment implements View.OnClickListener {
    /**
     * Fallback listener whose callbacks do nothing, so click handlers can call listener methods
     * without null checks when no real listener has been supplied.
     */
    private static final TheirProfileFragmentListener nullListener = new TheirProfileFragmentListener() {
        @Override
        public void onBlockUserConfirmClicked() {

        }

        @Override
        public void onTheirProfileBackClicked() {

        }

        @Override
        public void onTheirProfileCreateClicked(long userId) {

        }
    };

    /**
     * One shared label array, handed to both line graphs in addAnimatableViews.
     */
    private static final String[] sectionLabels = new String[]{"", "", "", ""};

    @Inject
    W2BadgeManager badgeManager;

    @Inject
    W2BadgeTaxonomyHelper badgeTaxonomyHelper;

    @Inject
    WebViewNavigator webViewNavigator;
    
    @Inject
    W2BadgePresenterFactory badgePresenterFactory;

    @Inject
    W2BadgeCaseNavigator badgeCaseNavigator;
    
    /**
     * Hosts the animatable wrappers built in addAnimatableViews; enabling, pausing and forcing
     * updates on it drives every stat animation on the screen.
     */
    ScrollingAnimatableScrollView scrollView;

    private LinearLayout comparativeLayout;
    private TextView comparativeWinsMe, comparativeWinsThem;
    private TextView highScoreMe, highScoreThem;
    private TextView avgScoreMe, avgScoreThem;
    private TextView lineScoreMe, lineScoreThem;
    private TextView lineUserMe, lineUserThem;
    private TextView uniquePlayedMe, uniquePlayedThem;
    private TextView h2hWinsMe, h2hWinsThem;
    private TextView h2hHighScoreMe, h2hHighScoreThem;
    private TextView h2hAvgScoreMe, h2hAvgScoreThem;
    private TextView h2hLineScoreMe, h2hLineScoreThem;
    private TextView h2hLineUserMe, h2hLineUserThem;
    private TextView longestStreakMe, longestStreakThem;
    private TextView currentStreakMe, currentStreakThem;
    private TextView totalScoreMe, totalScoreThem;
    private TextView toggleLeft, toggleCenter, toggleRight;
    private TextView meAvatarLetter, themAvatarLetter;
    private View createGameButton;
    private View roundTopComparative, roundBottomComparative;
    private View roundTopHeadToHead, roundBottomHeadToHead;
    private ImageView mePlayerImage, themPlayerImage;
    RecyclerView badgesRecyclerView;
    RecyclerViewAdapter badgesAdapter;

    /**
     * Copied from otherUser in initWithUser and passed to onTheirProfileCreateClicked; it keeps
     * the long default of 0 until initWithUser runs.
     */
    private long otherUserId;
    /**
     * Only set by initWithGame, and only for ids greater than zero.
     */
    private long gameId;
    /**
     * Set by initWithUser; refreshUser and the stats callback both check it for null, since it
     * stays null until a user is supplied.
     */
    private User otherUser;
    private User myUser;
    protected ViewGroup contentView;
    private FrameLayout enabledLanguagesContainer;
    LinearLayout flagsContainer;
    /**
     * A HeaderWithBackSmall on phones or a HeaderWithBack on tablets, chosen in setupTopHeader.
     */
    protected HeaderWithBack header;
    /**
     * Supplied by onAttach or setListener; onCreateView swaps in nullListener when neither has set
     * it.
     */
    TheirProfileFragmentListener listener;

    CommonAnimatableViews.NumberTextAnimatableView comparativeWinsMeView;
    CommonAnimatableViews.NumberTextAnimatableView themWinsView;
    CommonAnimatableViews.NumberTextAnimatableView avgScoreMeView;
    CommonAnimatableViews.NumberTextAnimatableView avgScoreThemView;
    CommonAnimatableViews.NumberTextAnimatableView highScoreMeView;
    CommonAnimatableViews.NumberTextAnimatableView highScoreThemView;
    CommonAnimatableViews.NumberTextAnimatableView uniqueWordsMeView;
    CommonAnimatableViews.NumberTextAnimatableView uniqueWordsThemView;
    CommonAnimatableViews.LineGraphAnimatableView comparativeLineGraphView;
    CommonAnimatableViews.NumberTextAnimatableView h2hWinsMeView;
    CommonAnimatableViews.NumberTextAnimatableView h2hWinsThemView;
    CommonAnimatableViews.NumberTextAnimatableView h2hHighScoreMeView;
    CommonAnimatableViews.NumberTextAnimatableView h2hHighScoreThemView;
    CommonAnimatableViews.NumberTextAnimatableView h2hAvgScoreMeView;
    CommonAnimatableViews.NumberTextAnimatableView h2hAvgScoreThemView;
    CommonAnimatableViews.LineGraphAnimatableView headToHeadLineGraphView;
    CommonAnimatableViews.NumberTextAnimatableView h2hLongestStreakMeView;
    CommonAnimatableViews.NumberTextAnimatableView h2hLongestStreakThemView;
    CommonAnimatableViews.NumberTextAnimatableView h2hCurrentStreakMeView;
    CommonAnimatableViews.NumberTextAnimatableView h2hCurrentStreakThemView;
    CommonAnimatableViews.NumberTextAnimatableView totalScoreMeView;
    CommonAnimatableViews.NumberTextAnimatableView totalScoreThemView;
    CommonAnimatableViews.ComplexBarGraphAnimatableView dlBar;
    CommonAnimatableViews.ComplexBarGraphAnimatableView tlBar;
    CommonAnimatableViews.ComplexBarGraphAnimatableView dwBar;
    CommonAnimatableViews.ComplexBarGraphAnimatableView twBar;


    /**
     * Latest result of fetchBigDataRivalStats, keyed "user_user" and "opponent_opponent" for the
     * comparative section and "user_opponent" and "opponent_user" for head-to-head. It stays null
     * until the first successful callback, and the show*Stats methods do nothing while it is null.
     */
    HashMap<String, UserStats> statsByKey;
    private ComparitiveBarGraph dlGraph;
    private ComparitiveBarGraph dwGraph;
    private ComparitiveBarGraph tlGraph;
    private ComparitiveBarGraph twGraph;
    private LineGraphView comparativeLineGraph;
    private LineGraphView headToHeadLineGraph;

    /**
     * Selected toggle segment: 0 is current game (left), 1 is last game (center), 2 is all-time
     * (right). The stats callback treats any value other than 0 or 1 as all-time.
     */
    int toggleState = 0;

    /**
     * True from onCreateView until the first successful stats callback. While it is set, onResume
     * re-runs refreshUser, and the callback forces one full scroll-view update before clearing it.
     */
    boolean needsInitialUpdate;
    /**
     * Set only by resumeAnimations. onResume restarts animations only once a stats callback,
     * success or error, has enabled them.
     */
    private boolean animationEnabled = false;

    private SectionEntryYourProfile profileSection;
    private W2ProfileBadgesSectionPresenter badgesPresenter;
    /**
     * Suppresses opening a second security menu while the flag is set; both block callbacks reset
     * it to false.
     */
    boolean blockInProgress = false;

    /**
     * Setup runs in a fixed order: injection first, because badgeManager is read further down;
     * then view lookup; then initStats, which needs every stat view found; and refreshUser last,
     * so any user set earlier is applied to the fresh views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-op listener is used only when neither onAttach nor setListener supplied one.
        if (listener == null) {
            listener = nullListener;
        }

        // Field injection through a component built for this fragment fills the @Inject fields, so
        // nothing that uses the badge fields may run before this call.
        Words2Application.getInstance().getWords2DxComponent()
                .newTheirProfileDxComponent(new TheirProfileDxModule(this))
                .inject(this);

        contentView = (ViewGroup) inflater.inflate(R.layout.fragment_theirprofile, container, false);

        // The header is built before addHeaderView inserts it, and both run before any lookups
        // that depend on the content layout.
        setupTopHeader();
        addHeaderView();
        scrollView = (ScrollingAnimatableScrollView) contentView.findViewById(R.id.scrollview_theirprofile);

        profileSection = (SectionEntryYourProfile) contentView.findViewById(R.id.section_entry_their_profile);
        // Puts the shared profile section in other-player mode, so it does not render as the
        // signed-in user's own profile.
        profileSection.setSelfProfile(false, null);
        setupProfileHeaderBackground();

        // The vs-comparative header is made visible only on tablets; on phones this code leaves
        // its visibility as the layout sets it.
        if (Words2Application.getInstance().isTablet()) {
            contentView.findViewById(R.id.header_vs_comparative).setVisibility(View.VISIBLE);
        }

        createGameButton = contentView.findViewById(R.id.button_their_profile_section_create);
        createGameButton.setOnClickListener(this);

        comparativeLayout = (LinearLayout) contentView.findViewById(R.id.layout_comparative);

        roundTopComparative = contentView.findViewById(R.id.round_top_vs_comp);
        roundBottomComparative = contentView.findViewById(R.id.round_bottom_vs_comp);
        roundTopHeadToHead = contentView.findViewById(R.id.round_top_vs_head);
        roundBottomHeadToHead = contentView.findViewById(R.id.round_bottom_vs_head);

        // Each rounded-corner view is null-checked because it may not exist in every layout
        // variant; this code only ever makes them visible, and only on tablets.
        if (Words2Application.getInstance().isTablet()){
            if (null != roundTopComparative) {
                roundTopComparative.setVisibility(View.VISIBLE);
            }

            if (null != roundBottomComparative) {
                roundBottomComparative.setVisibility(View.VISIBLE);
            }

            if (null != roundTopHeadToHead) {
                roundTopHeadToHead.setVisibility(View.VISIBLE);
            }

            if (null != roundBottomHeadToHead) {
                roundBottomHeadToHead.setVisibility(View.VISIBLE);
            }
        }

        mePlayerImage = (ImageView) contentView.findViewById(R.id.image_theirstats_players_image_me);
        themPlayerImage = (ImageView) contentView.findViewById(R.id.image_theirstats_players_image_them);
        meAvatarLetter = ((TextView) contentView.findViewById(R.id.textview_theirstats_me_avatar_letter));
        themAvatarLetter = ((TextView) contentView.findViewById(R.id.textview_theirstats_them_avatar_letter));

        comparativeWinsMe = (TextView) contentView.findViewById(R.id.textview_stats_comparative_wins_me);
        comparativeWinsThem = (TextView) contentView.findViewById(R.id.textview_stats_comparative_wins_them);
        highScoreMe = (TextView) contentView.findViewById(R.id.textview_stats_comparative_high_game_score_me);
        highScoreThem = (TextView) contentView.findViewById(R.id.textview_stats_comparative_high_game_score_them);
        avgScoreMe = (TextView) contentView.findViewById(R.id.textview_stats_comparative_average_game_score_me);
        avgScoreThem = (TextView) contentView.findViewById(R.id.textview_stats_comparative_average_game_score_them);
        comparativeLineGraph = (LineGraphView) contentView.findViewById(R.id.stats_vs_comparative_linegraph);
        lineScoreMe = (TextView) contentView.findViewById(R.id.textview_stats_vs_comparative_linegraph_score_me);
        lineScoreThem = (TextView) contentView.findViewById(R.id.textview_stats_vs_comparative_linegraph_score_them);
        lineUserMe = (TextView) contentView.findViewById(R.id.textview_stats_vs_comparative_linegraph_user_me);
        lineUserThem = (TextView) contentView.findViewById(R.id.textview_stats_vs_comparative_linegraph_user_them);
        uniquePlayedMe = (TextView) contentView.findViewById(R.id.textview_stats_comparative_unique_played_me);
        uniquePlayedThem = (TextView) contentView.findViewById(R.id.textview_stats_comparative_unique_played_them);

        // setup badges section
        badgesRecyclerView = (RecyclerView) contentView.findViewById(R.id.their_profile_badges_section_recycler_view);

        h2hWinsMe = (TextView) contentView.findViewById(R.id.textview_head_to_head_wins_me);
        h2hWinsThem = (TextView) contentView.findViewById(R.id.textview_head_to_head_wins_them);
        h2hHighScoreMe = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_high_game_score_me);
        h2hHighScoreThem = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_high_game_score_them);
        h2hAvgScoreMe = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_average_game_score_me);
        h2hAvgScoreThem = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_average_game_score_them);
        headToHeadLineGraph = (LineGraphView) contentView.findViewById(R.id.stats_vs_head_to_head_linegraph);
        h2hLineScoreMe = (TextView) contentView.findViewById(R.id.textview_stats_vs_head_to_head_linegraph_score_me);
        h2hLineScoreThem = (TextView) contentView.findViewById(R.id.textview_stats_vs_head_to_head_linegraph_score_them);
        h2hLineUserMe = (TextView) contentView.findViewById(R.id.textview_stats_vs_head_to_head_linegraph_user_me);
        h2hLineUserThem = (TextView) contentView.findViewById(R.id.textview_stats_vs_head_to_head_linegraph_user_them);
        longestStreakMe = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_longest_streak_me);
        longestStreakThem = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_longest_streak_them);
        currentStreakMe = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_current_streak_me);
        currentStreakThem = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_current_streak_them);

        totalScoreMe = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_total_score_me);
        totalScoreThem = (TextView) contentView.findViewById(R.id.textview_stats_head_to_head_total_score_them);

        dlGraph = (ComparitiveBarGraph) contentView.findViewById(R.id.stats_vs_head_to_head_dl);
        dwGraph = (ComparitiveBarGraph) contentView.findViewById(R.id.stats_vs_head_to_head_dw);
        tlGraph = (ComparitiveBarGraph) contentView.findViewById(R.id.stats_vs_head_to_head_tl);
        twGraph = (ComparitiveBarGraph) contentView.findViewById(R.id.stats_vs_head_to_head_tw);

        toggleLeft = (TextView)contentView.findViewById(R.id.textview_stats_vs_toggle_left);
        // The left segment is styled as selected by hand here. selectToggle(toggleState) below
        // changes styling only when the state differs, and toggleState starts at 0, so that call
        // would not style the left segment itself.
        UIUtils.setBackground(toggleLeft, null);
        toggleLeft.setTypeface(getToggleTypeface(true));
        toggleLeft.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                // Each toggle restyles the segments first, then re-reads the cached statsByKey for
                // its time range; no new fetch is made.
                selectToggle(0);
                showCurrentGameStats();
            }
        });

        toggleCenter = (TextView)contentView.findViewById(R.id.textview_stats_vs_toggle_center);
        toggleCenter.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                selectToggle(1);
                showLastGameStats();
            }
        });

        toggleRight = (TextView)contentView.findViewById(R.id.textview_stats_vs_toggle_right);
        toggleRight.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                selectToggle(2);
                showAllTimeStats();
            }
        });
        selectToggle(toggleState);

        // Initialize dividers and containers
        enabledLanguagesContainer = (FrameLayout) scrollView.findViewById(R.id.stats_enabled_languages_container);
        // Enabled languages container
        enabledLanguagesContainer.setVisibility(View.GONE);

        // The flag row is filled with one flag per enabled language once stats arrive, in the
        // stats callback.
        flagsContainer = (LinearLayout) scrollView.findViewById(R.id.profile_enabled_flags_container);
        flagsContainer.setVisibility(View.VISIBLE);
        scrollView.findViewById(R.id.profile_enabled_languge_separator).setVisibility(View.VISIBLE);
        enabledLanguagesContainer.setVisibility(View.VISIBLE);

        // The badges list is set up only when the badge feature is enabled; otherwise
        // badgesPresenter stays null and initWithUser skips it.
        if (badgeManager.isFeatureEnabled()) {
            badgesPresenter = new W2ProfileBadgesSectionPresenter(badgeManager, badgePresenterFactory, badgeCaseNavigator,
                    badgeTaxonomyHelper, webViewNavigator, EventBus.getInstance());

            badgesAdapter = new RecyclerViewAdapter();
            badgesRecyclerView.setAdapter(badgesAdapter);

            // With change animations turned off on the default animator, updates to the badge rows
            // are redrawn in place rather than cross-faded.
            RecyclerView.ItemAnimator animator = badgesRecyclerView.getItemAnimator();
            if (animator instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
            }

            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            badgesRecyclerView.setLayoutManager(manager);

            // The adapter takes a list of section presenters; here it holds the single badges
            // presenter.
            List sectionPresenters = new ArrayList<>();
            sectionPresenters.add(badgesPresenter);
            badgesAdapter.setPresenters(sectionPresenters);

            badgesRecyclerView.setVisibility(View.VISIBLE);
        }

        // Marks the stats as not yet loaded for this view; the first successful callback clears it
        // after forcing the scroll view to draw.
        needsInitialUpdate = true;
        initStats();
        // Has effect only when initWithUser already ran, for example when the view is rebuilt for
        // the same fragment; on a first creation otherUser is still null.
        refreshUser();

        // Records the opponent-profile screen with the app's analytics manager.
        WFApplication.getGoogleAnalyticsManager().trackScreenContext("OPPONENT PROFILE");

        return contentView;
    }

    /**
     * Builds the header but does not attach it; addHeaderView inserts it into contentView
     * afterwards.
     */
    protected void setupTopHeader() {

        if (!Words2Application.getInstance().isTablet()) {
            header = new HeaderWithBackSmall(getActivity());
        }
        else {
            header = new HeaderWithBack(getActivity());
            ((HeaderWithBack) header).setHeaderTablet();
        }

        // An empty hook in this class, called after the header exists and before its title and
        // buttons are configured.
        setupTopHeaderBackground();

        header.setTitle(getContext().getString(R.string.profile_title));
        header.setBackButtonVisible(View.VISIBLE);
        // The close button is re-skinned with the "more" icon and acts as the menu button; onClick
        // opens the security menu when it is pressed.
        header.setCloseButtonVisible(View.VISIBLE);
        header.setCloseButtonDrawableAndText(R.drawable.icon_more_states, R.string.empty_string);

        header.setHeaderBackgroundDrawable(R.drawable.header_bg_nav_secondary);
        // The fragment receives the header's clicks and tells back from menu apart by view id in
        // onClick.
        header.setOnClickListener(this);
    }

    protected void setupTopHeaderBackground() {
    }

    protected void addHeaderView() {
        // Inserted at index 0, so the header becomes the first child of the inflated content.
        contentView.addView(header, 0);
    }

    /**
     * Looks up the resource name of the default background (tablet or phone) and lets UIUtils map
     * that name to the matching resource id in the current theme, then uses that drawable as the
     * container background.
     */
    protected void setupProfileHeaderBackground() {
        View toMaskView = contentView.findViewById(R.id.theirprofile_container);

        int resourceId;

        if (Words2Application.getInstance().isTablet()) {
            String place = getResources().getResourceName(R.drawable.bg_profile_default_tablet);
            resourceId = UIUtils.getThemeResourceId(place, getContext());
        }
        else {
            String place = getResources().getResourceName(R.drawable.bg_profile_default);
            resourceId = UIUtils.getThemeResourceId(place, getContext());
        }

        UIUtils.setBackground(toMaskView, getResources().getDrawable(resourceId));
    }

    /**
     * initWithUser needs the views from onCreateView, so this is called from onCreateView and
     * onResume rather than before the view exists.
     */
    private void refreshUser() {
        if (otherUser != null) initWithUser(otherUser, myUser);
    }

    /**
     * The wrappers must be registered before the texts are reset, so the animations start from the
     * cleared zeros.
     */
    protected void initStats() {
        addAnimatableViews();
        clearStats();
    }

    /**
     * Every stat text starts at "0" with alpha 0, so no number is visible until the animations
     * raise it.
     */
    protected void clearStats() {
        comparativeWinsMe.setText("0");
        UIUtils.setTextViewAlpha(comparativeWinsMe, 0.f);
        comparativeWinsThem.setText("0");
        UIUtils.setTextViewAlpha(comparativeWinsThem, 0.f);
        highScoreMe.setText("0");
        UIUtils.setTextViewAlpha(highScoreMe, 0.f);
        highScoreThem.setText("0");
        UIUtils.setTextViewAlpha(highScoreThem, 0.f);
        avgScoreMe.setText("0");
        UIUtils.setTextViewAlpha(avgScoreMe, 0.f);
        avgScoreThem.setText("0");
        UIUtils.setTextViewAlpha(avgScoreThem, 0.f);
        lineScoreMe.setText("0");
        UIUtils.setTextViewAlpha(lineScoreMe, 0.f);
        lineScoreThem.setText("0");
        UIUtils.setTextViewAlpha(lineScoreThem, 0.f);
        uniquePlayedMe.setText("0");
        UIUtils.setTextViewAlpha(uniquePlayedMe, 0.f);
        uniquePlayedThem.setText("0");
        UIUtils.setTextViewAlpha(uniquePlayedThem, 0.f);

        h2hWinsMe.setText("0");
        UIUtils.setTextViewAlpha(h2hWinsMe, 0.f);
        h2hWinsThem.setText("0");
        UIUtils.setTextViewAlpha(h2hWinsThem, 0.f);
        h2hHighScoreMe.setText("0");
        UIUtils.setTextViewAlpha(h2hHighScoreMe, 0.f);
        h2hHighScoreThem.setText("0");
        UIUtils.setTextViewAlpha(h2hHighScoreThem, 0.f);
        h2hAvgScoreMe.setText("0");
        UIUtils.setTextViewAlpha(h2hAvgScoreMe, 0.f);
        h2hAvgScoreThem.setText("0");
        UIUtils.setTextViewAlpha(h2hAvgScoreThem, 0.f);
        h2hLineScoreMe.setText("0");
        UIUtils.setTextViewAlpha(h2hLineScoreMe, 0.f);
        h2hLineScoreThem.setText("0");
        UIUtils.setTextViewAlpha(h2hLineScoreThem, 0.f);
        longestStreakMe.setText("0");
        UIUtils.setTextViewAlpha(longestStreakMe, 0.f);
        longestStreakThem.setText("0");
        UIUtils.setTextViewAlpha(longestStreakThem, 0.f);
        currentStreakMe.setText("0");
        UIUtils.setTextViewAlpha(currentStreakMe, 0.f);
        currentStreakThem.setText("0");
        UIUtils.setTextViewAlpha(currentStreakThem, 0.f);
        totalScoreMe.setText("0");
        UIUtils.setTextViewAlpha(totalScoreMe, 0.f);
        // The total-score views also get their text size recalculated for a value of 0; the
        // show*Stats methods repeat this call with the real score so the size follows the number
        // shown.
        UIUtils.setTextViewSize(totalScoreMe, 0, 32, 6, 32);
        totalScoreThem.setText("0");
        UIUtils.setTextViewAlpha(totalScoreThem, 0.f);
        UIUtils.setTextViewSize(totalScoreThem, 0, 32, 6, 32);
    }

    /**
     * Each number TextView is wrapped in a NumberTextAnimatableView and registered with
     * scrollView, so setting a target value on the wrapper animates the text.
     */
    protected void addAnimatableViews(){
        comparativeWinsMeView = new CommonAnimatableViews.NumberTextAnimatableView(comparativeWinsMe);
        scrollView.addAnimatableView(comparativeWinsMeView);
        themWinsView = new CommonAnimatableViews.NumberTextAnimatableView(comparativeWinsThem);
        scrollView.addAnimatableView(themWinsView);

        highScoreMeView = new CommonAnimatableViews.NumberTextAnimatableView(highScoreMe);
        scrollView.addAnimatableView(highScoreMeView);
        highScoreThemView = new CommonAnimatableViews.NumberTextAnimatableView(highScoreThem);
        scrollView.addAnimatableView(highScoreThemView);

        avgScoreMeView = new CommonAnimatableViews.NumberTextAnimatableView(avgScoreMe);
        scrollView.addAnimatableView(avgScoreMeView);
        avgScoreThemView = new CommonAnimatableViews.NumberTextAnimatableView(avgScoreThem);
        scrollView.addAnimatableView(avgScoreThemView);

        // Both line graphs hold two lines: index 0 is the signed-in player and index 1 is the
        // opponent, each tied to its own score TextView. The stats callback writes graph data to
        // the same indices.
        comparativeLineGraph.initNumLines(2);
        comparativeLineGraph.setLineTextView(0, lineScoreMe);
        comparativeLineGraph.setLineTextView(1, lineScoreThem);
        comparativeLineGraph.initSectionLabels(sectionLabels);

        comparativeLineGraphView = new CommonAnimatableViews.LineGraphAnimatableView(comparativeLineGraph, 2);
        scrollView.addAnimatableView(comparativeLineGraphView);

        uniqueWordsMeView = new CommonAnimatableViews.NumberTextAnimatableView(uniquePlayedMe);
        scrollView.addAnimatableView(uniqueWordsMeView);
        uniqueWordsThemView = new CommonAnimatableViews.NumberTextAnimatableView(uniquePlayedThem);
        scrollView.addAnimatableView(uniqueWordsThemView);

        h2hWinsMeView = new CommonAnimatableViews.NumberTextAnimatableView(h2hWinsMe);
        scrollView.addAnimatableView(h2hWinsMeView);
        h2hWinsThemView = new CommonAnimatableViews.NumberTextAnimatableView(h2hWinsThem);
        scrollView.addAnimatableView(h2hWinsThemView);

        h2hHighScoreMeView = new CommonAnimatableViews.NumberTextAnimatableView(h2hHighScoreMe);
        scrollView.addAnimatableView(h2hHighScoreMeView);
        h2hHighScoreThemView = new CommonAnimatableViews.NumberTextAnimatableView(h2hHighScoreThem);
        scrollView.addAnimatableView(h2hHighScoreThemView);

        h2hAvgScoreMeView = new CommonAnimatableViews.NumberTextAnimatableView(h2hAvgScoreMe);
        scrollView.addAnimatableView(h2hAvgScoreMeView);
        h2hAvgScoreThemView = new CommonAnimatableViews.NumberTextAnimatableView(h2hAvgScoreThem);
        scrollView.addAnimatableView(h2hAvgScoreThemView);

        headToHeadLineGraph.initNumLines(2);
        headToHeadLineGraph.setLineTextView(0, h2hLineScoreMe);
        headToHeadLineGraph.setLineTextView(1, h2hLineScoreThem);
        headToHeadLineGraph.initSectionLabels(sectionLabels);

        headToHeadLineGraphView = new CommonAnimatableViews.LineGraphAnimatableView(headToHeadLineGraph, 2);
        scrollView.addAnimatableView(headToHeadLineGraphView);

        h2hLongestStreakMeView = new CommonAnimatableViews.NumberTextAnimatableView(longestStreakMe);
        scrollView.addAnimatableView(h2hLongestStreakMeView);
        h2hLongestStreakThemView = new CommonAnimatableViews.NumberTextAnimatableView(longestStreakThem);
        scrollView.addAnimatableView(h2hLongestStreakThemView);

        h2hCurrentStreakMeView = new CommonAnimatableViews.NumberTextAnimatableView(currentStreakMe);
        scrollView.addAnimatableView(h2hCurrentStreakMeView);
        h2hCurrentStreakThemView = new CommonAnimatableViews.NumberTextAnimatableView(currentStreakThem);
        scrollView.addAnimatableView(h2hCurrentStreakThemView);

        totalScoreMeView = new CommonAnimatableViews.NumberTextAnimatableView(totalScoreMe);
        scrollView.addAnimatableView(totalScoreMeView);
        totalScoreThemView = new CommonAnimatableViews.NumberTextAnimatableView(totalScoreThem);
        scrollView.addAnimatableView(totalScoreThemView);

        // Bar graphs supply their own animatable views; the show*Stats methods set their targets
        // through these fields.
        dlBar = dlGraph.getAnimatableView();
        scrollView.addAnimatableView(dlBar);

        tlBar = tlGraph.getAnimatableView();
        scrollView.addAnimatableView(tlBar);

        dwBar = dwGraph.getAnimatableView();
        scrollView.addAnimatableView(dwBar);

        twBar = twGraph.getAnimatableView();
        scrollView.addAnimatableView(twBar);
    }

    /**
     * Registers the host activity as the listener. An activity that does not implement
     * TheirProfileFragmentListener makes attachment fail with a ClassCastException naming the
     * activity. setListener can replace the listener afterwards.
     */
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        try {
            this.listener = ((TheirProfileFragmentListener)activity);
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TheirProfileFragmentListener");
        }
    }

    /**
     * Dispatches by view id: header back, header menu (the close button), and the create-game
     * button. Any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_headerwithback_back) {
            listener.onTheirProfileBackClicked();
        }
        else if (id == R.id.button_headerwithback_close) {
            // The menu opens only when no block is running and the fragment is still attached,
            // because show needs a live activity.
            if (!blockInProgress && getActivity() != null) {
                new SecurityMenuDialogPresenter(
                    false,
                    otherUser.getName(),
                    otherUser.getUserId(),
                    false,
                    false,
                    BrandedSoloPlayManager.getInstance().isKnownBrandSoloPlayBotId(otherUser.getUserId()),
                    BlockUsersManager.getInstance().isUserBlocked(otherUser.getUserId()),
                    getString(R.string.profile_security_menu_title),
                    new SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback() {
                        @Override
                        public final void onClearConversationSelected() {

                        }

                        @Override
                        public final void onBlockSuccess() {
                            // The flag is reset first, then the listener is notified and the
                            // create button hidden only if the fragment is still attached, so a
                            // late result after detach leaves the views alone.
                            blockInProgress = false;
                            if (listener != null && isAdded()) {
                                listener.onBlockUserConfirmClicked();
                                createGameButton.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public final void onBlockFailed() {
                            blockInProgress = false;
                            // After a failed block the create button is shown again.
                            createGameButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public final void onDialogClosed() {

                        }

                    }).show(getActivity());

                // Counted once per menu opening, right after the dialog is shown.
                Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(false);
            }
        }
        else if (id == R.id.button_their_profile_section_create) {
            // Uses the id stored by initWithUser; if initWithUser has not run, this is 0.
            this.listener.onTheirProfileCreateClicked(otherUserId);
        }
    }

    /**
     * Must be called after onCreateView, since createGameButton is looked up there.
     */
    public void disableCreateGame() {
        createGameButton.setVisibility(View.GONE);
    }


    protected Typeface getToggleTypeface(boolean selected) {
        return TypefaceCache.get(Words2Application.getInstance(), "Fonts/MuseoSansRounded-700.otf");
    }

    /**
     * Restyles only when the selection changes. The chosen segment gets a null background and the
     * "on" text color; the other two get their "off" drawables and the "off" color. Example:
     * selectToggle(2) from state 0 gives the left and center segments their off drawables and
     * colors and clears the right segment's background.
     */
    @SuppressLint("NewApi")
    final void selectToggle(int toggle) {
        if (toggleState != toggle) {
            toggleState = toggle;
            UIUtils.setBackground(toggleLeft, toggle == 0 ? null : getResources().getDrawable(R.drawable.toggle_left_off) );
            UIUtils.setBackground(toggleCenter, toggle == 1 ? null : getResources().getDrawable(R.drawable.toggle_center_off) );
            UIUtils.setBackground(toggleRight, toggle == 2 ? null : getResources().getDrawable(R.drawable.toggle_right_off) );
            toggleLeft.setTextColor(toggle == 0 ? getResources().getColor(R.color.stats_toggle_on) : getResources().getColor(R.color.stats_toggle_off));
            toggleCenter.setTextColor(toggle == 1 ? getResources().getColor(R.color.stats_toggle_on) : getResources().getColor(R.color.stats_toggle_off));
            toggleRight.setTextColor(toggle == 2 ? getResources().getColor(R.color.stats_toggle_on) : getResources().getColor(R.color.stats_toggle_off));
            toggleLeft.setTypeface(getToggleTypeface(toggle == 0));
            toggleCenter.setTypeface(getToggleTypeface(toggle == 1));
            toggleRight.setTypeface(getToggleTypeface(toggle == 2));
        }
    }

    /**
     * Needs both head-to-head entries. Unlike the stats callback, it does not substitute empty
     * stats and does nothing if either is missing. Both total scores come from the signed-in
     * player's entry: currentGameUserScore for "me" and currentGameOpponentScore for "them".
     */
    final void showCurrentGameStats() {
        if(statsByKey != null) {
            UserStats userStats = statsByKey.get("user_opponent");
            UserStats otherUserStats = statsByKey.get("opponent_user");

            if(userStats != null && otherUserStats != null) {
                totalScoreMeView.setTargetValue(userStats.currentGameUserScore, true);
                UIUtils.setTextViewSize(totalScoreMe, userStats.currentGameUserScore, 32, 6, 32);
                totalScoreThemView.setTargetValue(userStats.currentGameOpponentScore, true);
                UIUtils.setTextViewSize(totalScoreThem, userStats.currentGameOpponentScore, 32, 6, 32);

                // Each bar target is the signed-in player's count for that kind of play this game;
                // the opponent's count only matters for spotting the both-zero case.
                int dl = percentOrDefault(userStats.currentGameDLPlayed, otherUserStats.currentGameDLPlayed);
                int dw = percentOrDefault(userStats.currentGameDWPlayed, otherUserStats.currentGameDWPlayed);
                int tl = percentOrDefault(userStats.currentGameTLPlayed, otherUserStats.currentGameTLPlayed);
                int tw = percentOrDefault(userStats.currentGameTWPlayed, otherUserStats.currentGameTWPlayed);

                dlBar.setTarget(dl, true);
                dwBar.setTarget(dw, true);
                tlBar.setTarget(tl, true);
                twBar.setTarget(tw, true);
            }
        }
    }

    /**
     * Same pattern as the current-game view, using the last-game score and play counts; both
     * totals again come from the signed-in player's entry.
     */
    final void showLastGameStats() {
        if(statsByKey != null) {
            UserStats userStats = statsByKey.get("user_opponent");
            UserStats otherUserStats = statsByKey.get("opponent_user");

            if(userStats != null && otherUserStats != null) {
                totalScoreMeView.setTargetValue(userStats.lastGameUserScore, true);
                UIUtils.setTextViewSize(totalScoreMe, userStats.lastGameUserScore, 32, 6, 32);
                totalScoreThemView.setTargetValue(userStats.lastGameOpponentScore, true);
                UIUtils.setTextViewSize(totalScoreThem, userStats.lastGameOpponentScore, 32, 6, 32);

                int dl = percentOrDefault(userStats.lastGameDLPlayed, otherUserStats.lastGameDLPlayed);
                int dw = percentOrDefault(userStats.lastGameDWPlayed, otherUserStats.lastGameDWPlayed);
                int tl = percentOrDefault(userStats.lastGameTLPlayed, otherUserStats.lastGameTLPlayed);
                int tw = percentOrDefault(userStats.lastGameTWPlayed, otherUserStats.lastGameTWPlayed);

                dlBar.setTarget(dl, true);
                dwBar.setTarget(dw, true);
                tlBar.setTarget(tl, true);
                twBar.setTarget(tw, true);
            }
        }
    }

    /**
     * Here each side's total comes from its own entry (totalScoreAllTime of "user_opponent" and of
     * "opponent_user"), and the bars use the percent fields instead of per-game counts.
     */
    final void showAllTimeStats() {
        if(statsByKey != null) {
            UserStats userStats = statsByKey.get("user_opponent");
            UserStats otherUserStats = statsByKey.get("opponent_user");

            if(userStats != null && otherUserStats != null) {
                totalScoreMeView.setTargetValue(userStats.totalScoreAllTime, true);
                UIUtils.setTextViewSize(totalScoreMe, userStats.totalScoreAllTime, 32, 6, 32);
                totalScoreThemView.setTargetValue(otherUserStats.totalScoreAllTime, true);
                UIUtils.setTextViewSize(totalScoreThem, otherUserStats.totalScoreAllTime, 32, 6, 32);

                int dl = percentOrDefault(userStats.percentDL, otherUserStats.percentDL);
                int dw = percentOrDefault(userStats.percentDW, otherUserStats.percentDW);
                int tl = percentOrDefault(userStats.percentTL, otherUserStats.percentTL);
                int tw = percentOrDefault(userStats.percentTW, otherUserStats.percentTW);

                dlBar.setTarget(dl, true);
                dwBar.setTarget(dw, true);
                tlBar.setTarget(tl, true);
                twBar.setTarget(tw, true);
            }
        }
    }

    /**
     * Returns value1 unchanged unless value1 + value2 is zero, in which case it returns 50.
     * Examples: (7, 3) gives 7, (0, 4) gives 0, and (0, 0) gives 50.
     */
    private static int percentOrDefault(int value1, int value2) {
        return value1 + value2 == 0 ? 50 : value1;
    }

    /**
     * Passes destruction on to the profile section, which is null-checked because it is set only
     * once onCreateView has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(profileSection != null) {
            profileSection.onDestroy();
        }
    }

    /**
     * Needs the view to exist, since it scrolls, fills image views and updates the sections right
     * away. It logs a profile view tagged "present" or "not_present" depending on whether the
     * opponent is online, stores both users, and then starts the stats fetch through updateStats.
     */
    public void initWithUser(User otherUser, User myUser) {
        String presenceTag = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(otherUser.getUserId()) ? "present" : "not_present";

        Words2ZTrackHelper.getInstance().countFlowsProfile("other_profile_screen", "viewed", presenceTag, null,
                Long.toString(otherUser.getUserId()));

        // Scrolls back to the top so a newly shown user always starts at the header.
        scrollView.scrollTo(0, 0);
        otherUserId = otherUser.getUserId();
        this.otherUser = otherUser;
        this.myUser = myUser;
        loadPlayerAvatar(otherUser, false, themPlayerImage, themAvatarLetter);
        loadPlayerAvatar(myUser, false, mePlayerImage, meAvatarLetter);
        if (null != badgesPresenter) {
            badgesPresenter.setUser(this.otherUser);
        }
        profileSection.initWithUser(otherUser, false);
        updateStats(otherUser);

        // special case for brand solo play bot users
        if (BrandedSoloPlayManager.getInstance().isKnownBrandSoloPlayBotId(otherUserId)) {
            // Branded solo-play bots show no username, no menu button and no create button;
            // initWithSettings also removes the padding around the create button.
            this.initWithSettings(true, true, true);
        }
    }

    /**
     * When the profile is missing or forceFetch is set, a profile fetch starts in the background,
     * but the avatar is still loaded at once from whatever the user holds. When the fetch returns,
     * the profile whose zid (parsed as a long) matches the user's account id is stored on the
     * user, and this method runs again with forceFetch false. Because the profile is now set, that
     * second run only reloads the avatar and does not fetch again. Each zid must parse as a long.
     */
    final void loadPlayerAvatar(final User user, final boolean forceFetch, final ImageView avatarView, final TextView letterView) {
        if (user.getProfile() == null || forceFetch) {
            Utils.fetchProfile(user, forceFetch, new ProfileFetchAsyncTask.IProfileDataConsumer() {
                @Override
                public void onProfileUpdate(List<Profile> completedList) {
                    for (Profile p : completedList) {
                        if (Long.parseLong(p.getZid()) == user.getMeldelixAccountId()) {
                            user.setProfile(p);
                            loadPlayerAvatar(user, false, avatarView, letterView);
                        }
                    }
                }
            });
        }
        loadStatsAvatars(user, avatarView, letterView);
    }

    /**
     * Loads the user's profile picture URL into avatarView, with a default icon and the user's
     * tile letter in letterView as fallbacks.
     */
    public void loadStatsAvatars(User user, ImageView avatarView, TextView letterView) {
        String url = user.getProfilePictureURL();
        new AvatarViewLoader(url, avatarView, R.drawable.icon_default_45, letterView, user.getTileDisplayLetterForProfile()).load();
    }

    public void setListener(TheirProfileFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Ids of zero or less leave the stored game id unchanged.
     */
    public void initWithGame(long gameId) {
        if (gameId > 0) {
            this.gameId = gameId;
            WFApplication.getInstance().getLocalStorage().getChatMessageStorage().getNumberOfUnreadChatMessages(this.gameId);
        }
    }

    /**
     * Requests rival stats for the given user. Results arrive asynchronously through the callback
     * below, which may run after the fragment has been detached.
     */
    public void updateStats(User user) {
        List<Long> userList = new ArrayList<Long>();
        userList.add(user.getUserId());

        try {
            // If the signed-in user cannot be resolved, UserNotFoundException skips the fetch, so
            // the stats stay at their cleared, hidden zeros.
            userList.add(WFApplication.getInstance().getUserCenter().getUser().getUserId());

            Words2Application.getInstance().getUserStatsManager().fetchBigDataRivalStats(
                user.getUserId(),
                new AppModelCallback<HashMap<String, UserStats>>() {
                    @Override
                    public void onError(AppModelErrorCode error, String errorMessage) {

                        // On error only the animations are resumed; the views keep their cleared
                        // values.
                        resumeAnimations();
                    }
                    @Override
                    public void onComplete(HashMap<String, UserStats> stats) {
                        // Nothing is touched once the fragment is detached or the result is null;
                        // statsByKey keeps any earlier result.
                        if (!isAdded() || stats == null)
                            return;

                        statsByKey = stats;
                        UserStats userComparativeStats = statsByKey.get("user_user");
                        UserStats opponentComparativeStats = statsByKey.get("opponent_opponent");
                        UserStats userStats = statsByKey.get("user_opponent");
                        UserStats otherUserStats = statsByKey.get("opponent_user");

                        // Missing entries are replaced with fresh UserStats objects so the
                        // assignments below can read fields without null checks. The show*Stats
                        // methods read statsByKey directly and still skip missing entries.
                        if (userComparativeStats == null) userComparativeStats = new UserStats();
                        if (opponentComparativeStats == null) opponentComparativeStats = new UserStats();
                        if (userStats == null) userStats = new UserStats();
                        if (otherUserStats == null) otherUserStats = new UserStats();

                        // The comparative section pairs "user_user" with "opponent_opponent"; the
                        // head-to-head rows below pair "user_opponent" with "opponent_user".
                        comparativeWinsMeView.setTargetValue(userComparativeStats.numWins);
                        themWinsView.setTargetValue(opponentComparativeStats.numWins);
                        highScoreMeView.setTargetValue(userComparativeStats.highestGameScore);
                        highScoreThemView.setTargetValue(opponentComparativeStats.highestGameScore);
                        avgScoreMeView.setTargetValue((float) userComparativeStats.averageGameScore);
                        avgScoreThemView.setTargetValue((float) opponentComparativeStats.averageGameScore);
                        comparativeLineGraphView.setGraphData(0, userComparativeStats.getMoveScoreGraph(), LineGraphView.LineAnimationType.Draw);
                        comparativeLineGraphView.setGraphData(1, opponentComparativeStats.getMoveScoreGraph(), LineGraphView.LineAnimationType.Draw);
                        uniqueWordsMeView.setTargetValue(userComparativeStats.uniqueWordsCount);
                        uniqueWordsThemView.setTargetValue(opponentComparativeStats.uniqueWordsCount);
                        h2hWinsMeView.setTargetValue(userStats.numWins);
                        h2hWinsThemView.setTargetValue(otherUserStats.numWins);
                        h2hHighScoreMeView.setTargetValue(userStats.highestGameScore);
                        h2hHighScoreThemView.setTargetValue(otherUserStats.highestGameScore);
                        h2hAvgScoreMeView.setTargetValue((float) userStats.averageGameScore);
                        h2hAvgScoreThemView.setTargetValue((float) otherUserStats.averageGameScore);
                        headToHeadLineGraphView.setGraphData(0, userStats.getMoveScoreGraph(), LineGraphView.LineAnimationType.Draw);
                        headToHeadLineGraphView.setGraphData(1, otherUserStats.getMoveScoreGraph(), LineGraphView.LineAnimationType.Draw);
                        h2hLongestStreakMeView.setTargetValue(userStats.bestWinStreak);
                        h2hLongestStreakThemView.setTargetValue(otherUserStats.bestWinStreak);
                        h2hCurrentStreakMeView.setTargetValue(userStats.currentWinStreak);
                        h2hCurrentStreakThemView.setTargetValue(otherUserStats.currentWinStreak);

                        // The total-score and bar section follows the currently selected toggle,
                        // so a result that arrives late matches what the user picked.
                        if (toggleState == 0) {
                            showCurrentGameStats();
                        } else if (toggleState == 1) {
                            showLastGameStats();
                        } else {
                            showAllTimeStats();
                        }

                        // On the first successful result for this view, the scroll view is forced
                        // to draw everything once, then the flag is cleared.
                        if (needsInitialUpdate) {
                            scrollView.forceUpdate();
                            needsInitialUpdate = false;
                        }

                        // On tablets every registered view animates straight to its target.
                        if(Words2Application.getInstance().isTablet()){
                            scrollView.animateAllViewsToTarget();
                        }

                        resumeAnimations();

                        if (otherUser != null) {
                            // The flag row is cleared before being filled, so repeated callbacks
                            // do not stack duplicate flags.
                            flagsContainer.removeAllViews();

                            int index = 0;
                            // one flag per enabled language of the other user
                            for(final Game.GameLanguage language : LocalizationManager.getSupportedEnabledLanguagesForUser(otherUser)) {
                                ImageView imageView = new ImageView(scrollView.getContext());
                                // Tablets use the large flag icon and phones the small one. The
                                // rising index keeps the flags in the order the language list
                                // returns them, and each flag gets dp10 of padding on its right.
                                imageView.setImageResource(Words2Application.getInstance().isTablet() ? language.getLargeFlagIconResource() : language.getSmallFlagIconResource());
                                imageView.setPadding(0, 0, Words2UXMetrics.dp10, 0);
                                flagsContainer.addView(imageView, index++);
                            }
                        }
                    }
                }
            );

        } catch (UserNotFoundException e) {
            // pass
        }
    }

    /**
     * Animations restart only after a stats callback has enabled them once, and refreshUser runs
     * again while the first successful stats load is still pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (animationEnabled)
            resumeAnimations();

        if (needsInitialUpdate)
            refreshUser();
    }

    /**
     * Pausing turns off scroll-view animation but leaves animationEnabled set, so onResume can
     * turn it back on.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(scrollView != null) {
            scrollView.setAnimationEnabled(false);
        }
    }

    /**
     * Sets the flag that onResume checks, then re-enables and forces an update on the scroll view
     * if it exists.
     */
    final void resumeAnimations() {
        animationEnabled = true;
        if(scrollView != null) {
            scrollView.setAnimationEnabled(true);
            scrollView.forceUpdate();
        }
    }

    /**
     * hideCreate also strips the top and bottom padding that surrounds the create button. It
     * relies on contentView, so it must be called only after the view has been inflated.
     */
    public void initWithSettings(boolean clearUsername, boolean hideClose, boolean hideCreate) {
        if (hideClose) {
            header.setCloseButtonVisible(View.GONE);
        }
        if (clearUsername) {
            profileSection.setUsername("");
        }
        if (hideCreate) {
            createGameButton.setVisibility(View.GONE);
            contentView.findViewById(R.id.linearlayout_theirprofile).setPadding(0,0,0,0);

            View container = contentView.findViewById(R.id.theirprofile_container);
            container.setPadding(container.getPaddingLeft(), 0, container.getPaddingRight(), 0);

            profileSection.setPadding(profileSection.getPaddingLeft(), 0, profileSection.getPaddingRight(), 0);
        }
    }

    /**
     * Implemented by the host activity, or set with setListener, to receive back presses,
     * create-game requests with the opponent's id, and confirmed blocks.
     */
    public interface TheirProfileFragmentListener {
        public void onTheirProfileBackClicked();
        public void onTheirProfileCreateClicked(long otherUserId);
        public void onBlockUserConfirmClicked();
    }
}
