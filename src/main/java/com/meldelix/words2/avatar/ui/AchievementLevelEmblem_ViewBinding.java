/*
 * Fills the three view fields of an AchievementLevelEmblem by looking their ids up under a root
 * view, and unbind clears them again. Each lookup goes through a helper that logs and times
 * ButterKnife's findRequiredViewAsType. When the "butterknife" SDK is disabled, the helper returns
 * an empty object of the expected view type from DexBridge instead of searching. The constructor
 * binds at once, and unbind may run only once afterwards.
 */
package com.meldelix.words2.avatar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class AchievementLevelEmblem_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. null marks that the bindings were already cleared.
     */
    private AchievementLevelEmblem target;

    @UiThread
    public AchievementLevelEmblem_ViewBinding(AchievementLevelEmblem achievementLevelEmblem) {
        // The emblem serves as both the object whose fields are set and the root searched for the
        // ids.
        this(achievementLevelEmblem, achievementLevelEmblem);
    }

    @UiThread
    public AchievementLevelEmblem_ViewBinding(AchievementLevelEmblem achievementLevelEmblem, View view) {
        this.target = achievementLevelEmblem;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field description is used in that error message.
        achievementLevelEmblem.mLevelEmblemContainer = (LinearLayout) findRequiredLinearLayout(view, R.id.avatarview_level_emblem_container, "field 'mLevelEmblemContainer'", LinearLayout.class);
        achievementLevelEmblem.mLevelEmblemImage = (ImageView) findRequiredImageView(view, R.id.avatarview_level_emblem_image, "field 'mLevelEmblemImage'", ImageView.class);
        achievementLevelEmblem.mLevelEmblemNumber = (TextView) findRequiredTextView(view, R.id.avatarview_level_emblem_number, "field 'mLevelEmblemNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AchievementLevelEmblem achievementLevelEmblem = this.target;
        // A second unbind fails here instead of silently clearing fields that may have been
        // rebound.
        if (achievementLevelEmblem == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind call hits the check above.
        this.target = null;
        achievementLevelEmblem.mLevelEmblemContainer = null;
        achievementLevelEmblem.mLevelEmblemImage = null;
        achievementLevelEmblem.mLevelEmblemNumber = null;
    }

    // Measured by SafeDK; yields an empty view when ButterKnife is disabled.
    public static Object findRequiredTextView(View view, int id, String who, Class cls) {
        // The three helpers differ only in the view type of the empty object returned when
        // ButterKnife is disabled. The enabled path is the same call for all three.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The object is built by DexBridge from the type descriptor, without touching view.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // cls is the class requested by the caller, so the returned Object can be cast to that
        // type by the constructor.
        Object found = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return found;
    }

    public static Object findRequiredImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // This returns an ImageView built by DexBridge, so mLevelEmblemImage gets a value even
            // when ButterKnife is disabled.
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object found = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return found;
    }

    public static Object findRequiredLinearLayout(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // This returns a LinearLayout built by DexBridge, so mLevelEmblemContainer gets a
            // value even when ButterKnife is disabled.
            return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object found = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return found;
    }
}
