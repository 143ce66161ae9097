/*
 * Variant of the mystery-box reward view that uses a larger layout. Its constructors chain into
 * the parent's constructors. The parent's setup calls inflateLayout virtually, so the override
 * here runs while the parent is still being built, and it inflates
 * R.layout.open_mystery_box_reward_large_view whatever layout id is passed in. Each public
 * constructor logs first through logExecution. The private constructor logs and starts a SafeDK
 * timing measure after super returns, and the public one stops that measure. onMeasure collapses
 * the view when DexBridge reports the "com.adjust" SDK disabled.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class OpenMysteryBoxRewardLargeView extends OpenMysteryBoxRewardView {
    public OpenMysteryBoxRewardLargeView(@NonNull Context context) {
        // The StartTimeStats argument exists only to select the private constructor, so the log
        // call runs before super(context) is reached.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;)V");
    }

    public OpenMysteryBoxRewardLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private OpenMysteryBoxRewardLargeView(Context context, StartTimeStats startTimeStats) {
        // This calls the parent's public one-argument constructor, which already inflates the
        // layout through the override below. The boolean from startMeasureIfSDKEnabled is ignored
        // here, so nothing more is set up.
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;)V");
    }

    private OpenMysteryBoxRewardLargeView(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Overrides the parent's hook and ignores the layout argument. Because the parent calls this
     * from its constructor, the body must not rely on any field declared in this class being
     * initialized yet.
     */
    @Override
    void inflateLayout(Context context, @LayoutRes int layout) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;->a(Landroid/content/Context;I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;->a(Landroid/content/Context;I)V");
        super.inflateLayout(context, R.layout.open_mystery_box_reward_large_view);
        instance.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardLargeView;->a(Landroid/content/Context;I)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reporting 0 by 0 when disabled means the view takes no space in its parent.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
