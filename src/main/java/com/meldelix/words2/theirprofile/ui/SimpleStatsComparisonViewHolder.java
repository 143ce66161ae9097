/*
 * Shows one stats comparison row: two counting numbers, optional avatars, a primary and a
 * secondary title, and a divider. bindPresenterData takes a SimpleStatsComparisonData from the
 * presenter and hands each property to a small setter. Both numbers go through animateTo, which
 * counts each one up from zero to its target while fading its text in. Formatting uses the
 * class-wide DECIMAL_FORMAT_STATS, which initStatics creates.
 * SimpleStatsComparisonViewHolder_ViewBinding fills the view fields.
 */
package com.meldelix.words2.theirprofile.ui;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;

public class SimpleStatsComparisonViewHolder extends ViewHolder<SimpleStatsComparisonViewHolder.Presenter> {
    private static final long ANIMATION_DURATION = 500L;
    private static DecimalFormat DECIMAL_FORMAT_STATS = null;

    // The number format is only created while the Adjust SDK is enabled, with its start time measured.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/SimpleStatsComparisonViewHolder;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/theirprofile/ui/SimpleStatsComparisonViewHolder;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/SimpleStatsComparisonViewHolder;-><clinit>()V");
        }
    }

    static void initStatics() {
        // Groups digits by three using the default locale's separator and shows no fraction, so
        // 1234567 becomes 1,234,567 in an English locale.
        DECIMAL_FORMAT_STATS = new DecimalFormat("#,###,###,###");
    }

    /**
     * Source of the row's data; getData may return null, and binding then stops before touching
     * any view.
     */
    public interface Presenter {
        SimpleStatsComparisonData getData();
    }

    @BindView(R.id.textview_stats_comparison_them) TextView mTheirValueTextView;
    @BindView(R.id.textview_stats_comparison_me) TextView mMyValueTextView;
    @BindView(R.id.textview_stats_comparison_primary_title) TextView mPrimaryTitleTextView;
    @BindView(R.id.textview_stats_comparison_secondary_title) TextView mSecondaryTitleTextView;
    @BindView(R.id.avatarview_stats_comparison_me) AvatarView mMyAvatarView;
    @BindView(R.id.avatarview_stats_comparison_them) AvatarView mTheirAvatarView;
    @BindView(R.id.divider_stats_comparison) View mDivider;

    public SimpleStatsComparisonViewHolder(ViewGroup parent) {
        super(parent, R.layout.stats_comparison);
    }

    @Override
    public void bindPresenterData(SimpleStatsComparisonViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        SimpleStatsComparisonData data = presenter.getData();
        // A null data object leaves every view as the previous bind left it.
        if (data == null) {
            return;
        }
        // Avatars load only when shown; when hidden, both avatar views go to GONE and no load is
        // made.
        if(data.shouldShowAvatars()) {
            setAvatarsVisibility(true);
            loadMyAvatar(data.currentUser());
            loadTheirAvatar(data.opponent());
        } else {
            setAvatarsVisibility(false);
        }
        // Each value animates again from zero on every bind, even if it matches what is already
        // displayed.
        setMyValue(data.myValue());
        setTheirValue(data.theirValue());
        setPrimaryTitleText(data.primaryTitleText());
        setPrimaryTitleTextSize(data.primaryTitleTextSize());
        setSecondaryTitleText(data.secondaryTitleText());
        setSecondaryTitleTextSize(data.secondaryTitleTextSize());
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
        mDivider.setVisibility(data.shouldShowDivider() ? View.VISIBLE : View.GONE);
    }

    private void loadMyAvatar(@Nullable User currentUser) {
        // A null user skips the load, so that avatar view is not updated by this bind.
        if(currentUser != null) {
            mMyAvatarView.loadAvatar(getAvatarViewDataForUser(currentUser));
        }
    }

    private void setMyValue(int myValue)
    {
        animateTo(myValue, true);
    }

    private void loadTheirAvatar(@Nullable User opponent) {
        if(opponent != null) {
            mTheirAvatarView.loadAvatar(getAvatarViewDataForUser(opponent));
        }
    }

    private void setTheirValue(int theirValue)
    {
        animateTo(theirValue, false);
    }

    private void setPrimaryTitleText(@StringRes int primaryTitleId)
    {
        mPrimaryTitleTextView.setText(primaryTitleId);
    }

    private void setPrimaryTitleTextSize(@DimenRes int primaryTitleTextSizeId)
    {
        // getDimension already returns pixels scaled for the screen, so the size is applied in PX
        // units; passing it as SP would scale it a second time.
        mPrimaryTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(primaryTitleTextSizeId));
    }

    private void setSecondaryTitleText(@StringRes int secondaryTitleId)
    {
        // Applies the text only when an id was given and the view is visible. Nothing in this
        // class changes that view's visibility, so it follows the layout. For example, a builder
        // that never sets the secondary title leaves -1 here, and the old text stays.
        if (secondaryTitleId != SimpleStatsComparisonData.UNSET_RESOURCE_ID
            && mSecondaryTitleTextView.getVisibility() == View.VISIBLE)
        {
            mSecondaryTitleTextView.setText(secondaryTitleId);
        }
    }

    private void setSecondaryTitleTextSize(@DimenRes int secondaryTitleTextSizeId)
    {
        // Uses the same two checks as the text; with -1, the view keeps its current size.
        if(secondaryTitleTextSizeId != SimpleStatsComparisonData.UNSET_RESOURCE_ID
            && mSecondaryTitleTextView.getVisibility() == View.VISIBLE)
        {
            mSecondaryTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(secondaryTitleTextSizeId));
        }
    }

    @NonNull
    private AvatarViewData getAvatarViewDataForUser(@NonNull User user)
    {
        Resources res = getContext().getResources();
        // One pixel size serves for both width and height, so avatars load square.
        int avatarSize = res.getDimensionPixelSize(R.dimen.their_profile_small_avatar_size);
        // The default background serves as both the avatar resource and the loading image.
        return AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(avatarSize)
                .avatarHeight(avatarSize)
                .letterText(user.getTileDisplayLetter())
                .build();
    }

    private void setAvatarsVisibility(boolean shouldShowAvatars)
    {
        int visibility = shouldShowAvatars ? View.VISIBLE : View.GONE;
        mMyAvatarView.setVisibility(visibility);
        mTheirAvatarView.setVisibility(visibility);
    }

    private void animateTo(final int value, final boolean isMyValue)
    {
        // Starts from 0 every time. For a value of 250, the text runs from 0 up to 250 over the
        // duration; a negative value counts downward.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, value);

        valueAnimator.addUpdateListener(animator -> {
            final int animatedValue = (Integer) animator.getAnimatedValue();
            TextView targetTextView = isMyValue ? mMyValueTextView : mTheirValueTextView;
            targetTextView.setText(DECIMAL_FORMAT_STATS.format(animatedValue));
            // The animated fraction goes from 0 to 1, so the text fades in as it counts and
            // reaches full alpha only at the end.
            UIUtils.setTextViewAlpha(targetTextView, animator.getAnimatedFraction());
        });
        valueAnimator.setDuration(ANIMATION_DURATION);
        // Factor 1 gives the standard ease-out, so the count slows as it nears its target.
        valueAnimator.setInterpolator(new DecelerateInterpolator(1));
        valueAnimator.start();
    }
}
