/*
 * Binds the nine HUD views of a W3HUDViewHolder from a root view and clears them again on unbind.
 * The constructor looks up each view by resource id through four tracked wrappers. Each wrapper
 * logs the call and, when DexBridge reports ButterKnife as enabled, times the ButterKnife lookup
 * with SafeDK's StartTimeStats; otherwise it returns a placeholder object. unbind must follow the
 * constructor and may run only once.
 */
package com.meldelix.wwf3.hud.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3HUDViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private W3HUDViewHolder target;

    @UiThread
    public W3HUDViewHolder_ViewBinding(W3HUDViewHolder target, View source) {
        this.target = target;

        // Plain views use the untyped lookup. The typed lookups below are cast again here, which
        // relies on both the found view and any placeholder being of the requested class. The
        // description string is the field name ButterKnife puts in its error message when the id
        // is missing under source.
        target.mContainer = trackedFindRequiredView(source, R.id.hud_container, "field 'mContainer'");
        target.mAvatarBackground = (FrameLayout) trackedFindRequiredFrameLayout(source, R.id.hud_avatar_background, "field 'mAvatarBackground'", FrameLayout.class);
        target.mAvatarView = (AvatarView) trackedFindRequiredAvatarView(source, R.id.hud_avatar, "field 'mAvatarView'", AvatarView.class);
        target.mPrimaryText = (TextView) trackedFindRequiredTextView(source, R.id.hud_primary_text, "field 'mPrimaryText'", TextView.class);
        target.mSecondaryText = (TextView) trackedFindRequiredTextView(source, R.id.hud_secondary_text, "field 'mSecondaryText'", TextView.class);
        target.mStoreContainer = trackedFindRequiredView(source, R.id.hud_store_container, "field 'mStoreContainer'");
        target.mStoreLinearLayout = trackedFindRequiredView(source, R.id.hud_store_linearlayout, "field 'mStoreLinearLayout'");
        target.mCoinAmount = (TextView) trackedFindRequiredTextView(source, R.id.hud_coin_amount, "field 'mCoinAmount'", TextView.class);
        target.mBadge = (TextView) trackedFindRequiredTextView(source, R.id.hud_badge, "field 'mBadge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        W3HUDViewHolder target = this.target;
        // A second unbind fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its holder reference first, then nulls each view field so the holder
        // no longer keeps the views alive.
        this.target = null;

        target.mContainer = null;
        target.mAvatarBackground = null;
        target.mAvatarView = null;
        target.mPrimaryText = null;
        target.mSecondaryText = null;
        target.mStoreContainer = null;
        target.mStoreLinearLayout = null;
        target.mCoinAmount = null;
        target.mBadge = null;
    }

    // Each lookup below is measured by SafeDK and falls back to an empty view when ButterKnife is disabled.
    public static Object trackedFindRequiredTextView(View source, int id, String description, Class cls) {
        // Logs every call, whether or not ButterKnife is enabled.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // With ButterKnife disabled no lookup happens. The field gets a TextView placeholder
            // from DexBridge that is not attached to source.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // The id must exist under source. Utils.findRequiredViewAsType throws
        // IllegalStateException naming the description when it does not, and also when the view is
        // not of cls.
        Object view = Utils.findRequiredViewAsType(source, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }

    /**
     * Same flow as the TextView wrapper, except the placeholder is a FrameLayout.
     */
    public static Object trackedFindRequiredFrameLayout(View source, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object view = Utils.findRequiredViewAsType(source, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }

    /**
     * Same flow again, with an AvatarView placeholder for the avatar field.
     */
    public static Object trackedFindRequiredAvatarView(View source, int id, String description, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object view = Utils.findRequiredViewAsType(source, id, description, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }

    public static View trackedFindRequiredView(View source, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The fallback is a bare View built on SafeDK's application context. mContainer and
            // the store views are then non-null but show nothing from the layout.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // Returns the view without a type check; callers store it as a plain View.
        View view = Utils.findRequiredView(source, id, description);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return view;
    }
}
