/*
 * ButterKnife binding for OpenMysteryBoxRewardView. Constructing it looks up the reward_image and
 * quantity_text views under a source view and writes them into the target's fields, and unbind
 * clears those fields again. The two lookup helpers wrap ButterKnife's
 * Utils.findRequiredViewAsType with logging and timing. When the "butterknife" SDK is reported
 * disabled, they instead return a DexBridge-generated placeholder of the expected view type.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class OpenMysteryBoxRewardView_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. A null value means the binding has already
     * been released.
     */
    private OpenMysteryBoxRewardView target;

    @UiThread
    public OpenMysteryBoxRewardView_ViewBinding(final OpenMysteryBoxRewardView target) {
        // Uses the target view itself as the root to search, which fits a view that inflates its
        // children into itself.
        this(target, target);
    }

    @UiThread
    public OpenMysteryBoxRewardView_ViewBinding(final OpenMysteryBoxRewardView target, View source) {
        this.target = target;

        // The who string names the field in the error ButterKnife reports when the id is not found
        // under source.
        target.mRewardImage = (ImageView) findRequiredImageViewAsType(source, R.id.reward_image, "field 'mRewardImage'", ImageView.class);
        target.mQuantityText = (TextView) findRequiredTextViewAsType(source, R.id.quantity_text, "field 'mQuantityText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OpenMysteryBoxRewardView target = this.target;
        // A second unbind finds null here and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRewardImage = null;
        target.mQuantityText = null;
    }

    /**
     * Same lookup as findRequiredImageViewAsType. Only the placeholder type returned when the SDK
     * is disabled differs.
     */
    public static Object findRequiredTextViewAsType(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object view = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }

    public static Object findRequiredImageViewAsType(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object view = Utils.findRequiredViewAsType(source, id, who, cls);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return view;
    }
}
