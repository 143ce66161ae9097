/*
 * Shows a scrolling leaderboard with a total/average points toggle, a countdown, an optional
 * locale picker and a share button, acting as the passive view for Words2LeaderboardPresenter.
 * onCreateView inflates and binds the layout, loads the two footer typefaces, builds the Dagger
 * component and injects the presenter and navigators, then sets up the RecyclerView. Clicks and
 * touches go to the presenter, which calls back the LeaderboardView methods here to change
 * selection, visibility, locale lists, entries, title and scroll position. Views marked @Nullable
 * can be absent from the inflated layout, in which case ButterKnife leaves them null. The host
 * activity must implement LeaderboardFragmentListener, which onAttach checks.
 */
package com.meldelix.words2.ui.main.leaderboard;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Optional;

import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.leaderboard.LeaderboardDxModule;
import com.meldelix.words2.leaderboard.LeaderboardFragmentDxComponent;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaderboardFragment extends MvpFragment<Words2LeaderboardPresenter> implements LeaderboardView {
    /**
     * The hosting activity, told when a random game made from the leaderboard is ready.
     */
    public interface LeaderboardFragmentListener {
        void onRandomGameReady(long gameID);
    }

    /**
     * Set in onAttach; onRandomGameReady forwards to it without a check, so that callback relies
     * on the fragment having been attached first.
     */
    private LeaderboardFragmentListener listener;

    /**
     * Built in onCreateView from the application-wide component with a module wrapping this
     * fragment, and kept as a field after injecting.
     */
    private LeaderboardFragmentDxComponent dxComponent;

    /**
     * Loaded once in onCreateView and applied by setupFooterButtons, which gives the selected face
     * to exactly one of the two footer buttons.
     */
    private Typeface selectedTypeface;
    private Typeface unselectedTypeface;

    /**
     * Filled by dxComponent.inject in onCreateView along with the presenter.
     */
    @Inject
    protected CreateSoloPlayNavigator createSoloPlayNavigator;

    @Inject
    protected CreateRandomGameNavigator createRandomGameNavigator;

    /**
     * Holds the RecyclerViewPresenter cells; replaceLeaderboardEntries swaps in a whole new list
     * each time.
     */
    private RecyclerViewAdapter adapter;

    @BindView(R.id.leaderboard_container)
    protected View mLeaderboardContainer;
    @BindView(R.id.leaderboard_recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.linearlayout_leaderboard_scores_header)
    protected View mLeaderboardHeader;
    @BindView(R.id.linearlayout_leaderboard_scores_footer)
    protected View mLeaderboardFooter;

    /**
     * These optional bindings may be missing from the inflated layout, so the code that touches
     * them checks for null.
     */
    @Nullable @BindView(R.id.leaderboard_ad_container)
    protected View mFooterAdContainer;
    @Nullable @BindView(R.id.leaderboard_locale_listview)
    protected ListView mLocaleListView;
    @Nullable @BindView(R.id.layout_leaderboard_locale_listview)
    protected ViewGroup mLayoutLocaleListView;
    @Nullable @BindView(R.id.imageview_leaderboard_scores_locale)
    protected ImageView mLocaleImage;

    @BindView(R.id.imageview_leaderboard_scores_logo)
    protected ImageView mScoresLogo;

    @BindView(R.id.button_leaderboard_scores_footer_total)
    protected Button mButtonFooterTotal;
    @BindView(R.id.button_leaderboard_scores_footer_move)
    protected Button mButtonFooterAverage;
    @Nullable @BindView(R.id.button_leaderboard_share)
    protected Button mButtonSocialShare;
    @BindView(R.id.fragment_leaderboard_root)
    protected View rootView;
    @BindView(R.id.textview_leaderboard_timer_timer)
    protected TextView mTextCountdown;

    @Nullable @BindView(R.id.tab_dropshadow)
    protected View mTabDropshadow;

    @BindView(R.id.textview_leaderboard_title_points)
    protected TextView mTitle;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Binding fills every @BindView field from the inflated tree; rootView is one of them and
        // is what this method returns, so the layout reaches the caller through the binding.
        ButterKnife.bind(this, inflater.inflate(com.meldelix.wwf2.free.R.layout.fragment_leaderboard, container, false));

        // Typeface names come from string resources and are resolved through TypefaceCache, so
        // changing a resource changes the face with no code change.
        this.selectedTypeface = TypefaceCache.get(getContext(), getString(com.meldelix.wwf2.free.R.string.leaderboard_tab_selected_typeface));
        this.unselectedTypeface = TypefaceCache.get(getContext(), getString(com.meldelix.wwf2.free.R.string.leaderboard_tab_unselected_typeface));

        // The module receives this fragment. inject() fills the presenter and both navigators, so
        // presenter is unusable before that call.
        this.dxComponent = Words2Application.getInstance().getWords2DxComponent().newLeaderboardActivityComponent(
                new LeaderboardDxModule(this)
        );

        this.dxComponent.inject(this);

        // On phones the root's existing top padding grows by the application's header offset, e.g.
        // 8 px plus a 56 px offset gives 64 px, keeping the content below the header; tablets keep
        // the layout padding.
        if (!Words2Application.getInstance().isTablet()) {
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop() + Words2Application.getInstance().getHeaderOffsetHeight(), rootView.getPaddingRight(), rootView.getPaddingBottom());
        }

        // The share button exists only in some layouts; where it does, it is forced visible.
        if (mButtonSocialShare != null) {
            mButtonSocialShare.setVisibility(View.VISIBLE);
        }

        // The medal logo's resource name goes to UIUtils.getThemeResourceId, which returns the
        // drawable id used as the logo background for the current theme.
        int resId = UIUtils.getThemeResourceId(getResources().getResourceName(com.meldelix.wwf2.free.R.drawable.logo_words_medal), getContext());
        mScoresLogo.setBackgroundResource(resId);

        // Adapter updates never change the RecyclerView's own size, so it can skip resizing itself
        // on each change.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new RecyclerViewAdapter();
        mRecyclerView.setAdapter(adapter);

        // Change animations are turned off so updated rows redraw in place instead of
        // cross-fading; the instanceof check also covers an animator that is null or not a
        // SimpleItemAnimator.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Starts with the total-points button selected; setupFooterButtons later sets both buttons
        // and their typefaces.
        mButtonFooterTotal.setSelected(true);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            listener = (LeaderboardFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement LeaderboardFragmentListener");
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Bound views stay null until onCreateView runs, so a null container means there is no
        // view yet and nothing is reset.
        if (mLeaderboardContainer != null) {
            // hide the language spinner when tab re-entered
            if (mLayoutLocaleListView != null) {
                mLayoutLocaleListView.setVisibility(View.INVISIBLE);
            }
            if (mLocaleImage != null) {
                // A fully transparent filter leaves the flag image unchanged, undoing the dark
                // tint that displayLocaleSelection applies.
                mLocaleImage.setColorFilter(0x00000000, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @OnClick(value = {R.id.button_leaderboard_scores_footer_total, R.id.button_leaderboard_scores_footer_move})
    protected void onLeaderboardFooterButtonClicked(View view) {
        // Clicking the button that is already selected does nothing; only the other button calls
        // toggleLeaderboardType, so the type changes once per real switch.
        if (!view.isSelected()) {
            presenter.toggleLeaderboardType();
        }
    }

    @OnClick(R.id.button_leaderboard_share)
    protected void onSocialShareClicked(){
        presenter.onSocialShareClicked();
    }

    @OnItemClick(R.id.leaderboard_locale_listview)
    @Optional
    protected void onLocaleListViewItemClick(int position) {
        presenter.onLocaleListViewItemClick(position);
    }

    @OnClick(R.id.imageview_leaderboard_scores_locale)
    @Optional
    protected void onLocaleImageClicked() {
        if (mLayoutLocaleListView != null) {
            // Passes whether the picker is open right now, so the presenter can choose between
            // displayLocaleSelection and hideLocaleSelection.
            presenter.onLocaleImageClicked(mLayoutLocaleListView.getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public void displayLocaleSelection() {
        if (mLocaleImage != null && mLayoutLocaleListView != null) {
            // Darkens the flag with the black_50 tint while the list is shown; hideLocaleSelection
            // and onEnterFragment clear it again.
            mLocaleImage.setColorFilter(getResources().getColor(com.meldelix.wwf2.free.R.color.black_50), PorterDuff.Mode.SRC_ATOP);
            mLayoutLocaleListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLocaleSelection() {
        if (mLocaleImage != null && mLayoutLocaleListView != null) {
            mLocaleImage.setColorFilter(0x00000000, PorterDuff.Mode.SRC_ATOP);
            mLayoutLocaleListView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setupFooterButtons(boolean isAveragePoints) {
        // true selects the average button and gives it selectedTypeface, false does the same for
        // the total button, so exactly one button is selected.
        mButtonFooterTotal.setSelected(!isAveragePoints);
        mButtonFooterAverage.setSelected(isAveragePoints);

        mButtonFooterTotal.setTypeface(isAveragePoints ? unselectedTypeface : selectedTypeface);
        mButtonFooterAverage.setTypeface(isAveragePoints ? selectedTypeface : unselectedTypeface);
    }

    @Override
    public void showSocialShare(int rank, double score) {
        // rank is zero-based: the list scrolls to index rank, while the shared text and share
        // arguments use rank + 1, so rank 0 is shown as 1.
        centerInPosition(rank);

        //use the tablet background while sharing the leaderboard view
        if( Words2Application.getInstance().isTablet() ) {
            mLeaderboardContainer.setBackgroundResource(com.meldelix.wwf2.free.R.color.tablet_subscreen_bg);
        }

        //share the results
        try {
            String friendlyUrl = "http://share.example/leaderboard";
            // getUser can throw UserNotFoundException; the exception is reported to the
            // application, the chooser is not shown, and the tablet background is still cleared
            // below.
            SharingUtils.showSocialShareChooser(getActivity(),
                    getString(com.meldelix.wwf2.free.R.string.social_share_leaderboard, String.valueOf(rank + 1), Words2Application.getInstance().getUserCenter().getUser().getUsername(), friendlyUrl),
                    mLeaderboardContainer,
                    "leaderboard", String.valueOf(rank + 1), String.valueOf(score), null);
        } catch (UserNotFoundException ex) {
            Words2Application.getInstance().caughtException(ex);
        }

        //restore the tablet background afterwards
        if( Words2Application.getInstance().isTablet() ) {
            mLeaderboardContainer.setBackgroundResource(0);
        }
    }

    /**
     * Called from updateLocaleList each time a locale list arrives; on phones each call registers
     * a one-shot layout listener that removes itself on the first layout pass, using the older
     * method name below Jelly Bean.
     */
    public void refreshLeaderboardLanguageFeature() {
        if (!Words2Application.getInstance().isTablet()) {
            mLeaderboardContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        mLeaderboardContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        mLeaderboardContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }

        if (mLayoutLocaleListView != null) {
            // Touches whose y is above the padding height fall through by returning false and, if
            // the list is showing, close it via onLocaleImageClicked(true); all other touches
            // return true, e.g. with 48 px padding y=20 closes the picker and y=60 is kept here.
            mLayoutLocaleListView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Read on every touch event and cut to an int.
                    int topPadding = (int) getResources().getDimension(com.meldelix.wwf2.free.R.dimen.loc_leaderboard_listview_padding);
                    float Y = event.getY();
                    if (mLocaleListView != null && Y < topPadding) {
                        if (mLocaleListView.getVisibility() == View.VISIBLE) {
                            // hide the language spinner when the top padding (outside the
                            // listview) is clicked, but only if it is visible
                            presenter.onLocaleImageClicked(true);
                        }
                        return false;
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void updateLocaleList(ArrayList<Leaderboard> locales, Leaderboard selectedLocale) {
        if (mLocaleListView != null) {
            // A new adapter is built on every call with selectedLocale marked, replacing whatever
            // adapter the list had before.
            LeaderboardSpinnerAdapter leaderboardSpinnerAdapter = new LeaderboardSpinnerAdapter(
                    getContext(),
                    com.meldelix.wwf2.free.R.layout.localization_checked_text_view,
                    locales
            );
            leaderboardSpinnerAdapter.setSelectedLeaderboard(selectedLocale);
            mLocaleListView.setAdapter(leaderboardSpinnerAdapter);

            refreshLeaderboardLanguageFeature();

            // update the flag image if we have changed locale
            mLocaleImage.setImageResource(selectedLocale.getLargeFlagIconResource(getContext()));
        }
    }

    @Override
    public void updateLocaleDisplayAfterClick(int localeIndex, Leaderboard locale) {
        // Closes the picker, removes the tint, shows the chosen flag and marks localeIndex in the
        // current adapter.
        if (mLayoutLocaleListView != null && mLocaleListView != null) {
            // update the flag image if we have changed locale
            mLocaleImage.setColorFilter(0x00000000, PorterDuff.Mode.SRC_ATOP);
            mLayoutLocaleListView.setVisibility(View.INVISIBLE);
            mLocaleImage.setImageResource(locale.getLargeFlagIconResource(getContext()));

            // pass the selected language on to the list adapter
            LeaderboardSpinnerAdapter adapter = (LeaderboardSpinnerAdapter) mLocaleListView.getAdapter();
            // The list has no adapter until updateLocaleList sets one, so a selection before that
            // changes only the flag.
            if (adapter != null) {
                adapter.onLanguageSelected(localeIndex);
            }
        }
    }

    @Override
    public void showDetailViews() {
        // The content state: header, footer and drop shadow visible on the content background;
        // hideDetailViews reverses this, using GONE so those views take no space.
        mLeaderboardHeader.setVisibility(View.VISIBLE);
        mLeaderboardFooter.setVisibility(View.VISIBLE);
        if (mTabDropshadow != null) {
            mTabDropshadow.setVisibility(View.VISIBLE);
        }
        mLeaderboardContainer.setBackgroundColor(getResources().getColor(com.meldelix.wwf2.free.R.color.leaderboard_background_content));
    }

    @Override
    public void hideDetailViews() {
        mLeaderboardHeader.setVisibility(View.GONE);
        mLeaderboardFooter.setVisibility(View.GONE);
        if (mTabDropshadow != null) {
            mTabDropshadow.setVisibility(View.GONE);
        }
        mLeaderboardContainer.setBackgroundColor(getResources().getColor(com.meldelix.wwf2.free.R.color.leaderboard_background_no_content));
    }

    @UiThread
    @Override
    public void onBannerAdStarted() {
        // Grows the ad container to banner_fragment_offset so the banner fits; the cast requires
        // its parent to be a LinearLayout.
        if (mFooterAdContainer != null) {
            LinearLayout.LayoutParams footerAdLayoutParams = (LinearLayout.LayoutParams) mFooterAdContainer.getLayoutParams();
            footerAdLayoutParams.height = (int) getResources().getDimension(com.meldelix.wwf2.free.R.dimen.banner_fragment_offset);
            mFooterAdContainer.setLayoutParams(footerAdLayoutParams);

            // On phones with ads, the locale list's bottom margin becomes banner offset plus list
            // padding, e.g. 50 + 16 = 66 px, lifting it above the banner; the cast requires a
            // FrameLayout parent.
            if (!Words2Application.getInstance().isTablet() && Words2Application.getInstance().shouldShowAds() && mLocaleListView != null) {
                FrameLayout.LayoutParams localeSelectionLayoutParams = (FrameLayout.LayoutParams) mLocaleListView.getLayoutParams();
                localeSelectionLayoutParams.bottomMargin =
                        (int) getResources().getDimension(com.meldelix.wwf2.free.R.dimen.banner_fragment_offset) +
                                (int) getResources().getDimension(com.meldelix.wwf2.free.R.dimen.loc_leaderboard_listview_padding);
                mLocaleListView.setLayoutParams(localeSelectionLayoutParams);
            }
        }
    }

    @Override
    public void showTitle(boolean isAverage) {
        // isAverage picks between the average-points and total-points title strings.
        mTitle.setText(getContext().getString(isAverage ? com.meldelix.wwf2.free.R.string.leaderboard_title_points_average : com.meldelix.wwf2.free.R.string.leaderboard_title_points));
    }

    @UiThread
    @Override
    public void replaceLeaderboardEntries(List<RecyclerViewPresenter> entries) {
        // The presenters are swapped and every row redrawn at once; with change animations off,
        // rows update without cross-fading.
        adapter.setPresenters(entries);
        adapter.notifyDataSetChanged();
    }

    @UiThread
    @Override
    public void centerInPosition(int rank) {
        // A negative rank, such as -1, is ignored; smoothScrollToPosition animates only until that
        // row is on screen.
        if (rank >= 0) {
            mRecyclerView.smoothScrollToPosition(rank);
        }
    }

    @Override
    public void updateCountdownDisplay(String countdown) {
        mTextCountdown.setText(countdown);
    }

    @Override
    public void onRandomGameReady(final long gameID) {
        // Relays the game id to the host activity stored in onAttach.
        listener.onRandomGameReady(gameID);
    }
}
