/*
 * Wires a DailyLoginBonusRewardItemViewHolder to its item layout. The constructor looks up twelve
 * required child views in source by resource id and stores them in the holder's fields. It also
 * attaches debounced click listeners that forward taps on the reward icon and the claim button to
 * rewardClicked and claimButtonClicked. Every lookup goes through one of the static safedk_
 * wrappers, which log the call and hand back a placeholder when the butterknife SDK is disabled.
 * Otherwise they time the real Utils call. unbind reverses the constructor by clearing the fields
 * and both listeners, and it may run only once per binding.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class DailyLoginBonusRewardItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. The constructor sets it, and unbind nulls it so that a second unbind can
     * detect the earlier call.
     */
    private DailyLoginBonusRewardItemViewHolder target;
    
    /**
     * Raw view found for R.id.reward_icon. It is kept here so unbind can still remove its click
     * listener after the holder's typed field has been cleared.
     */
    private View rewardIconView;
    
    /**
     * Raw view found for R.id.claim_button, kept for the same reason as rewardIconView.
     */
    private View claimButtonView;
    
    /**
     * Must run on the UI thread. Each who string names the field, and for clickable views also the
     * method, that the view feeds; the lookup uses it to describe a missing or mistyped view. Each
     * clickable view is found as a plain View, cast into its typed field, stored raw, and only
     * then given its listener.
     */
    @UiThread
    public DailyLoginBonusRewardItemViewHolder_ViewBinding(final DailyLoginBonusRewardItemViewHolder target,
                                                           View source) {
        this.target = target;
        View view;
        // The reward icon is first fetched as a plain View because the same instance both fills
        // the ImageView field and receives the click listener.
        view = safedk_Utils_findRequiredView(source, R.id.reward_icon, "field 'mRewardIconImageView' and method 'rewardClicked'");
        target.mRewardIconImageView = (ImageView) safedk_Utils_castView_ImageView(view, R.id.reward_icon, "field 'mRewardIconImageView'", ImageView.class);
        rewardIconView = view;
        // ButterKnife's debouncing listener ignores a click that follows another too closely and
        // forwards the rest to doClick. A quick double tap therefore calls rewardClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rewardClicked();
            }
        });
        target.mCheckmark = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.checkmark, "field 'mCheckmark'", ImageView.class);
        target.mDayIndexTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.day_index_textview, "field 'mDayIndexTextView'", TextView.class);
        target.mDottedLineLeft = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.dotted_line_left, "field 'mDottedLineLeft'", ImageView.class);
        // The solid lines are bound as plain View with no type check, so any view type in the
        // layout is accepted for them.
        target.mSolidLineLeft = safedk_Utils_findRequiredView(source, R.id.solid_line_left, "field 'mSolidLineLeft'");
        target.mDottedLineRight = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.dotted_line_right, "field 'mDottedLineRight'", ImageView.class);
        target.mSolidLineRight = safedk_Utils_findRequiredView(source, R.id.solid_line_right, "field 'mSolidLineRight'");
        target.mPendingIcon = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.pending_icon, "field 'mPendingIcon'", ImageView.class);
        target.mBonusDaysIcon = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.bonus_days_icon, "field 'mBonusDaysIcon'", ImageView.class);
        // Both sparkle layers are Lottie animation views looked up and type-checked in one step,
        // unlike the clickable views, which are found and cast separately.
        target.mSparkleBackgroundAnim = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_LottieAnimationView(source, R.id.sparkle_bg_anim, "field 'mSparkleBackgroundAnim'", LottieAnimationView.class);
        target.mSparkleForegroundAnim = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_LottieAnimationView(source, R.id.sparkle_fg_anim, "field 'mSparkleForegroundAnim'", LottieAnimationView.class);
        // Same find, cast, store and listen sequence as the reward icon, this time for the claim
        // button and claimButtonClicked.
        view = safedk_Utils_findRequiredView(source, R.id.claim_button, "field 'mClaimButton' and method 'claimButtonClicked'");
        target.mClaimButton = (Button) safedk_Utils_castView_Button(view, R.id.claim_button, "field 'mClaimButton'", Button.class);
        claimButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.claimButtonClicked();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        DailyLoginBonusRewardItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRewardIconImageView = null;
        target.mCheckmark = null;
        target.mDayIndexTextView = null;
        target.mDottedLineLeft = null;
        target.mSolidLineLeft = null;
        target.mDottedLineRight = null;
        target.mSolidLineRight = null;
        target.mPendingIcon = null;
        target.mBonusDaysIcon = null;
        target.mSparkleBackgroundAnim = null;
        target.mSparkleForegroundAnim = null;
        target.mClaimButton = null;
        
        // Listeners are removed through the stored raw views because the holder's fields are
        // already null at this point.
        rewardIconView.setOnClickListener(null);
        rewardIconView = null;
        claimButtonView.setOnClickListener(null);
        claimButtonView = null;
    }

    /**
     * Logs the call and, when the butterknife SDK is disabled, returns
     * DexBridge.generateEmptyObject's ImageView instead of touching view. Otherwise it wraps
     * Utils.castView, which checks view against cls and uses who in its error, between a start and
     * stop timing measurement keyed by the method descriptor string.
     */
    public static Object safedk_Utils_castView_ImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        // startMeasure and stopMeasure receive the identical descriptor string, which is what
        // pairs the two calls into one measurement.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object cast = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return cast;
    }

    /**
     * Same as the ImageView cast wrapper, except the disabled path yields an empty Button.
     */
    public static Object safedk_Utils_castView_Button(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object cast = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return cast;
    }

    /**
     * Finds the view with this id under view and casts it to cls in one call. When the SDK is
     * disabled, it returns an empty LottieAnimationView instead.
     */
    public static Object safedk_Utils_findRequiredViewAsType_LottieAnimationView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * TextView variant of the find-and-cast wrapper; the disabled path returns an empty TextView.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * ImageView variant of the find-and-cast wrapper, used for the checkmark, dotted lines and
     * icons.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Unlike the typed wrappers, the disabled path builds a new bare View on SafeDK's application
     * context. The constructor therefore still receives a non-null view to cast and to attach a
     * listener to.
     */
    public static View safedk_Utils_findRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
