/*
 * Connects a DiscoverProfileCardViewHolder to its inflated layout in the ButterKnife manner. The
 * constructor looks up each id in source, checks the view's type, and stores it in the matching
 * package-visible field of the target. Three of the views also get a debounced click listener that
 * calls the target's handler. Those views are kept here so that unbind can remove the listeners.
 * unbind may run only once after construction: it nulls every field it set, clears the listeners
 * and then drops its own target reference.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.wwf2.free.R;

/**
 * T lets a subclass of the view holder be bound with its own type. target is protected, so
 * subclasses of this binder can reach it.
 */
public class DiscoverProfileCardViewHolder_ViewBinding<T extends DiscoverProfileCardViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * The clickable views are held apart from the target fields, so unbind can still reach them
     * after those fields are nulled.
     */
    private View viewPlayerImage;

    private View viewCTAButton;

    private View viewFullProfile;

    @UiThread
    public DiscoverProfileCardViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // goes into that error message. castView fails the same way when the view isn't a
        // DimmableImageView.
        view = Utils
                .findRequiredView(source, R.id.imageview_discover_profile_user, "field 'mPlayerImage' and method 'onPlayerImageClicked'");
        target.mPlayerImage = Utils
                .castView(view, R.id.imageview_discover_profile_user, "field 'mPlayerImage'",
                          DimmableImageView.class);
        viewPlayerImage = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayerImageClicked(p0);
            }
        });
        // mPlayerPresence is typed View, so it is looked up without a type cast.
        target.mPlayerPresence = Utils
                .findRequiredView(source, R.id.imageview_discover_profile_user_presence,
                                  "field 'mPlayerPresence'");
        // findRequiredViewAsType does the lookup and the cast in one call, for fields that need no
        // click listener.
        target.mPlayerTile = Utils
                .findRequiredViewAsType(source, R.id.textview_discover_profile_user_tile,
                                        "field 'mPlayerTile'", TextView.class);
        target.mPlayerName = Utils
                .findRequiredViewAsType(source, R.id.textview_discover_profile_user_name,
                                        "field 'mPlayerName'", TextView.class);
        target.mLastPlayedValue = Utils
                .findRequiredViewAsType(source, R.id.textview_discover_profile_last_played_value,
                                        "field 'mLastPlayedValue'", TextView.class);
        target.mGamesWonPercentage = Utils
                .findRequiredViewAsType(source, R.id.textview_discover_profile_games_won_percentage,
                                        "field 'mGamesWonPercentage'", TextView.class);
        target.mLayoutGamesWon = Utils
                .findRequiredViewAsType(source, R.id.layout_discover_profile_games_won,
                                        "field 'mLayoutGamesWon'", ViewGroup.class);
        target.mWTLBar = Utils
                .findRequiredViewAsType(source, R.id.wtlbar_discover_profile, "field 'mWTLBar'",
                                        WTLBar.class);
        target.mTextMutualFriends = Utils
                .findRequiredViewAsType(source, R.id.textview_discover_profile_mutual_friend,
                                        "field 'mTextMutualFriends'", TextView.class);
        target.mLayoutMutualFriends = Utils
                .findRequiredViewAsType(source, R.id.layout_profile_mutual_friends,
                                        "field 'mLayoutMutualFriends'", ViewGroup.class);
        target.mImageStatsMe = Utils
                .findRequiredViewAsType(source, R.id.imageview_profile_stats_avatar_me,
                                        "field 'mImageStatsMe'", ImageView.class);
        target.mTextStatsTileMe = Utils
                .findRequiredViewAsType(source, R.id.textview_profile_stats_avatar_letter_me,
                                        "field 'mTextStatsTileMe'", TextView.class);
        target.mTextStatsMoveMe = Utils
                .findRequiredViewAsType(source, R.id.textview_profile_stats_move_me,
                                        "field 'mTextStatsMoveMe'", TextView.class);
        target.mTextStatsGameMe = Utils
                .findRequiredViewAsType(source, R.id.textview_profile_stats_game_me,
                                        "field 'mTextStatsGameMe'", TextView.class);
        target.mImageStatsThem = Utils
                .findRequiredViewAsType(source, R.id.imageview_profile_stats_avatar_them,
                                        "field 'mImageStatsThem'", ImageView.class);
        target.mTextStatsTileThem = Utils
                .findRequiredViewAsType(source, R.id.textview_profile_stats_avatar_letter_them,
                                        "field 'mTextStatsTileThem'", TextView.class);
        target.mTextStatsMoveThem = Utils
                .findRequiredViewAsType(source, R.id.textview_profile_stats_move_them,
                                        "field 'mTextStatsMoveThem'", TextView.class);
        target.mTextStatsGameThem = Utils
                .findRequiredViewAsType(source, R.id.textview_profile_stats_game_them,
                                        "field 'mTextStatsGameThem'", TextView.class);
        // The local view variable is reused for each clickable view. Each one is saved to its own
        // field before the next lookup overwrites it.
        view = Utils
                .findRequiredView(source, R.id.button_discover_profile_play_now, "field 'mCTAButton' and method 'onCTAButtonClicked'");
        target.mCTAButton = Utils
                .castView(view, R.id.button_discover_profile_play_now, "field 'mCTAButton'",
                          Button.class);
        viewCTAButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCTAButtonClicked(p0);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.textview_discover_profile_goto, "field 'mFullProfile' and method 'onFullProfileClicked'");
        target.mFullProfile = Utils
                .castView(view, R.id.textview_discover_profile_goto, "field 'mFullProfile'",
                          TextView.class);
        viewFullProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFullProfileClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of failing later on null views.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }

        // Nulling the fields leaves the holder with no references to the layout's views.
        target.mPlayerImage = null;
        target.mPlayerPresence = null;
        target.mPlayerTile = null;
        target.mPlayerName = null;
        target.mLastPlayedValue = null;
        target.mGamesWonPercentage = null;
        target.mLayoutGamesWon = null;
        target.mWTLBar = null;
        target.mTextMutualFriends = null;
        target.mLayoutMutualFriends = null;
        target.mImageStatsMe = null;
        target.mTextStatsTileMe = null;
        target.mTextStatsMoveMe = null;
        target.mTextStatsGameMe = null;
        target.mImageStatsThem = null;
        target.mTextStatsTileThem = null;
        target.mTextStatsMoveThem = null;
        target.mTextStatsGameThem = null;
        target.mCTAButton = null;
        target.mFullProfile = null;

        // The listeners are removed so these views no longer call back into the target.
        viewPlayerImage.setOnClickListener(null);
        viewPlayerImage = null;
        viewCTAButton.setOnClickListener(null);
        viewCTAButton = null;
        viewFullProfile.setOnClickListener(null);
        viewFullProfile = null;

        // Cleared last; this null is what the check at the start of unbind detects on a repeat
        // call.
        this.target = null;
    }
}
