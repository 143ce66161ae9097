/*
 * Binds the three child views of a weekly challenge goal row onto its view holder and clears them
 * again. The constructor lets the parent binding run first, then resolves the icon, title and
 * progress bar by resource id through three static lookup helpers. Each helper logs the call and
 * checks whether the "butterknife" SDK is enabled through DexBridge. If it is disabled, the helper
 * returns an empty placeholder object; otherwise it times a call to Utils.findRequiredViewAsType
 * with StartTimeStats. The held view holder reference marks a live binding, so unbind works once
 * per construction.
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
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
     * detected.
     */
    private WeeklyChallengeGoalViewHolder viewHolder;

    @UiThread
    public WeeklyChallengeGoalViewHolder_ViewBinding(WeeklyChallengeGoalViewHolder weeklyChallengeGoalViewHolder, View view) {
        // The parent binding runs before this class's own lookups, so anything it binds is already
        // in place when the three fields below are set.
        super(weeklyChallengeGoalViewHolder, view);
        this.viewHolder = weeklyChallengeGoalViewHolder;
        // The description string names the target field, for ButterKnife's error message when the
        // lookup fails.
        weeklyChallengeGoalViewHolder.mIconImageView = (ImageView) findRequiredImageView(view, R.id.imageview_weekly_challenge_icon, "field 'mIconImageView'", ImageView.class);
        weeklyChallengeGoalViewHolder.mTitleTextView = (TextView) findRequiredTextView(view, R.id.textview_weekly_challenge_title, "field 'mTitleTextView'", TextView.class);
        // When disabled, the progress bar helper returns a placeholder of the custom progress bar
        // type, so this cast holds in both branches.
        weeklyChallengeGoalViewHolder.mProgressBar = (WeeklyChallengeProgressBar) findRequiredProgressBar(view, R.id.progressbar_weekly_challenge, "field 'mProgressBar'", WeeklyChallengeProgressBar.class);
    }

    @Override
    public void unbind() {
        WeeklyChallengeGoalViewHolder weeklyChallengeGoalViewHolder = this.viewHolder;
        // A second unbind fails loudly instead of quietly nulling fields that are already null.
        if (weeklyChallengeGoalViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Teardown runs in reverse of construction: this class's reference and fields are cleared
        // first, and the parent's bindings are released last through super.unbind.
        this.viewHolder = null;
        weeklyChallengeGoalViewHolder.mIconImageView = null;
        weeklyChallengeGoalViewHolder.mTitleTextView = null;
        weeklyChallengeGoalViewHolder.mProgressBar = null;
        super.unbind();
    }

    // Looks up a required view through SafeDK; returns an empty placeholder when ButterKnife is disabled.
    public static Object findRequiredTextView(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // With the SDK disabled, no layout lookup happens and the holder gets a placeholder that
        // is not part of the inflated view.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // Only the ButterKnife call falls inside the measured span; the log line and the enabled
        // check run before timing starts.
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Follows the same steps as the text view helper. Only the placeholder type differs, matching
     * the custom progress bar class.
     */
    public static Object findRequiredProgressBar(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (WeeklyChallengeProgressBar) DexBridge.generateEmptyObject("Lcom/meldelix/words2/weeklychallenge/ui/WeeklyChallengeProgressBar;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Image view variant of the same helper; when the SDK is disabled, its placeholder is an
     * ImageView.
     */
    public static Object findRequiredImageView(View view, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
