/*
 * Debug-menu row presenter that shows the current user's avatar at a large and a small size, with
 * the level badge forced to a chosen value, and lets that value be edited. Both size getters start
 * from createAvatarBuilder, which reads mLevel and the user, so one mLevel change affects both
 * avatars. A click opens a dialog prefilled with mLevel. Its callback parses the entered text into
 * mLevel and refreshes the row.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAchievementAvatarPresenter extends RecyclerViewPresenter<Void> implements DebugAchievementAvatarViewHolder.Presenter {
    private Words2UserCenter mUserCenter;
    private String mText;
    /**
     * Held weakly so the presenter does not keep the activity alive. get() returns null once the
     * activity has been collected.
     */
    private WeakReference<Words2UXBaseActivity> mActivityRef;
    /**
     * Level drawn on both avatars. It starts at 1 and changes only through the dialog callback.
     */
    private long mLevel = 1;

    @Inject
    DebugAchievementAvatarPresenter(Words2UserCenter userCenter,
                                    Words2UXBaseActivity activity) {
        // Registers the view holder class that the RecyclerViewPresenter base uses for this row.
        super(DebugAchievementAvatarViewHolder.class);
        mUserCenter = userCenter;
        mActivityRef = new WeakReference<>(activity);
        setText("Set Level");
    }

    @Override
    public String getText() {
        return mText;
    }

    public void setText(final String text) {
        mText = text;
    }

    /**
     * Each call builds fresh data, so the result reflects the current mLevel and user. The sizes
     * come from Words2UXMetrics.
     */
    @Override
    public AvatarViewData getLargeAvatarViewData() {
        return createAvatarBuilder()
                .avatarWidth(Words2UXMetrics.largeAvatarSize)
                .avatarHeight(Words2UXMetrics.largeAvatarSize)
                .build();
    }

    @Override
    public AvatarViewData getSmallAvatarViewData() {
        return createAvatarBuilder()
                .avatarWidth(Words2UXMetrics.smallAvatarSize)
                .avatarHeight(Words2UXMetrics.smallAvatarSize)
                .build();
    }

    /**
     * Level and badge visibility are set before the user lookup, so they apply even when no user
     * exists. On UserNotFoundException the builder keeps no user id, picture or letter, which
     * yields a level-only avatar.
     */
    private AvatarViewData.Builder createAvatarBuilder() {
        AvatarViewData.Builder builder = AvatarViewData.builder()
                .overrideLevel(mLevel)
                .shouldShowLevel(true);
        try {
            User user = mUserCenter.getUser();
            builder =
                    builder.userId(user.getUserId())
                            .avatarUrl(user.getProfilePictureURL())
                            .letterText(user.getTileDisplayLetter());
        } catch (UserNotFoundException ex) {
            // No-op
        }
        return builder;
    }

    @Override
    public void onButtonClicked() {
        DebugMenuDialogPresenterData data =
                DebugMenuDialogPresenterData.builder()
                        .title(mContext.getString(R.string.debug_achievements_avatar_level_set))
                        .defaultValue(Long.toString(mLevel))
                        .debugMenuDialogCallback(new AppModelCallback<String>() {
                            @Override
                            public void onComplete(String value) {
                                // value must parse as a long; for example, "12" sets mLevel to 12.
                                // updateCellSafe then redraws the row so both avatars show the new
                                // level.
                                mLevel = Long.parseLong(value);
                                updateCellSafe();
                            }

                            @Override
                            public void onError(AppModelErrorCode errorCode, String errorText) {
                                // No-op
                            }
                        })
                        .build();

        // The dialog is shown on the activity captured at construction, and it is prefilled with
        // the current level.
        DebugMenuDialogView.create(mActivityRef.get(), data).show();
    }
}
