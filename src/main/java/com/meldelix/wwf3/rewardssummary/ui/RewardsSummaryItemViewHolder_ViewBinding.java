/*
 * Connects `RewardsSummaryItemViewHolder` to its layout in the ButterKnife binding style. The
 * constructor looks up the nine reward views by id and filters the resulting array into the
 * holder's `mRewardViews`. `unbind()` clears that field and the target so later use is rejected.
 * Each ButterKnife utility call goes through a wrapper that logs it, checks whether `DexBridge`
 * has "butterknife" enabled, and times the real call with `StartTimeStats`. When it is disabled,
 * the wrapper returns a generated object instead.
 */
package com.meldelix.wwf3.rewardssummary.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxRewardView;

public class RewardsSummaryItemViewHolder_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and nulled by `unbind()`; null here marks the binding as already
     * released.
     */
    private RewardsSummaryItemViewHolder target;
    
    @UiThread
    public RewardsSummaryItemViewHolder_ViewBinding(final RewardsSummaryItemViewHolder target, final View view) {
        this.target = target;
        // Ids 0 to 8 are looked up in order, and that order becomes the slot order the holder
        // fills. The array then passes through `arrayFilteringNull` before it is stored.
        target.mRewardViews = (OpenMysteryBoxRewardView[]) measuredArrayFilteringNull(new OpenMysteryBoxRewardView[] { (OpenMysteryBoxRewardView) measuredFindRequiredViewAsType(view, R.id.mystery_box_reward_0, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) measuredFindRequiredViewAsType(view, R.id.mystery_box_reward_1, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) measuredFindRequiredViewAsType(view, R.id.mystery_box_reward_2, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) measuredFindRequiredViewAsType(view, R.id.mystery_box_reward_3, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) measuredFindRequiredViewAsType(view, R.id.mystery_box_reward_4, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) measuredFindRequiredViewAsType(view, R.id.mystery_box_reward_5, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) measuredFindRequiredViewAsType(view, R.id.mystery_box_reward_6, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) measuredFindRequiredViewAsType(view, R.id.mystery_box_reward_7, "field 'mRewardViews'", OpenMysteryBoxRewardView.class), (OpenMysteryBoxRewardView) measuredFindRequiredViewAsType(view, R.id.mystery_box_reward_8, "field 'mRewardViews'", OpenMysteryBoxRewardView.class) });
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final RewardsSummaryItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRewardViews = null;
    }
    
    // Falls back to an empty object when SafeDK has ButterKnife disabled.
    public static Object[] measuredArrayFilteringNull(final Object[] views) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Object[]) DexBridge.generateEmptyObject("[Ljava/lang/Object;");
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
        final Object[] filtered = Utils.arrayFilteringNull(views);
        instance.stopMeasure("Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
        return filtered;
    }
    
    // Falls back to an empty view when SafeDK has ButterKnife disabled.
    public static Object measuredFindRequiredViewAsType(final View view, final int id, final String description, final Class viewClass) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // This path builds its object from a fixed type descriptor and does not use
            // `viewClass`.
            return (OpenMysteryBoxRewardView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;");
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        final Object found = Utils.findRequiredViewAsType(view, id, description, viewClass);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return found;
    }
}
