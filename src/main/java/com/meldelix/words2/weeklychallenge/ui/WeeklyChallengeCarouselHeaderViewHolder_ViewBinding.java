/*
 * Binds the weekly challenge header holder's views on top of the base header binding. mTimeLeft is
 * looked up as required and the three reward views as optional. Each lookup goes through a static
 * wrapper that logs the call, and if the butterknife SDK is disabled, returns an empty view
 * without searching the layout. Otherwise the wrapper times the real Utils lookup with
 * StartTimeStats. unbind clears the holder's fields once and throws if called again.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.HeaderViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCarouselHeaderViewHolder_ViewBinding extends HeaderViewHolder_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind checks it to detect a second call.
     */
    private WeeklyChallengeCarouselHeaderViewHolder viewHolder;

    /**
     * The base binding binds the inherited header views first. The views declared by this holder
     * are then assigned directly into its fields.
     */
    @UiThread
    public WeeklyChallengeCarouselHeaderViewHolder_ViewBinding(WeeklyChallengeCarouselHeaderViewHolder viewHolder, View view) {
        super(viewHolder, view);
        this.viewHolder = viewHolder;
        // The quoted field description is passed to Utils to name the field in its error message
        // when the lookup fails.
        viewHolder.mTimeLeft = (TextView) safedk_Utils_findRequiredTextViewAsType(view, R.id.timeleft_textview, "field 'mTimeLeft'", TextView.class);
        // An optional lookup, so the field can end up null. This is why the view holder
        // null-checks the reward views.
        viewHolder.mRewardWin = (TextView) safedk_Utils_findOptionalTextViewAsType(view, R.id.reward_textview_win, "field 'mRewardWin'", TextView.class);
        viewHolder.mRewardValue = (TextView) safedk_Utils_findOptionalTextViewAsType(view, R.id.reward_textview_value, "field 'mRewardValue'", TextView.class);
        viewHolder.mRewardImage = (ImageView) safedk_Utils_findOptionalImageViewAsType(view, R.id.reward_image, "field 'mRewardImage'", ImageView.class);
    }

    /**
     * The own reference and every view field are cleared before the base unbind runs. A second
     * call then fails fast with IllegalStateException.
     */
    @Override
    public void unbind() {
        WeeklyChallengeCarouselHeaderViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.viewHolder = null;
            viewHolder.mTimeLeft = null;
            viewHolder.mRewardWin = null;
            viewHolder.mRewardValue = null;
            viewHolder.mRewardImage = null;
            super.unbind();
        }
    }

    // SafeDK wrapper: returns an empty TextView when the butterknife SDK is disabled
    public static Object safedk_Utils_findOptionalTextViewAsType(View view, int id, String who, Class cls) {
        // The call is logged before the SDK check, so it is logged whether or not the lookup runs.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK is disabled, no lookup happens, so the returned TextView is not part of the
        // inflated layout.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // Measurement covers only the Utils call. stopMeasure takes the method descriptor but not
        // the SDK name.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // cls is passed through so that Utils returns the view already cast to that type.
        Object result = Utils.findOptionalViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    // SafeDK wrapper: returns an empty ImageView when the butterknife SDK is disabled
    public static Object safedk_Utils_findOptionalImageViewAsType(View view, int id, String who, Class cls) {
        // Same sequence as the TextView wrapper, but the disabled case yields an ImageView.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK is disabled the image view is never looked up in the layout.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findOptionalViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    // SafeDK wrapper: returns an empty TextView when the butterknife SDK is disabled
    public static Object safedk_Utils_findRequiredTextViewAsType(View view, int id, String who, Class cls) {
        // Uses the required lookup, so a missing or mistyped view fails inside Utils.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK is disabled this branch returns before any lookup, so even a required view
        // cannot fail here.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // A failure here propagates to the binding constructor.
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
}
