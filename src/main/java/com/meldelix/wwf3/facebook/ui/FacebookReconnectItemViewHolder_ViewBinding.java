/*
 * Binds a FacebookReconnectItemViewHolder's image, title and description fields to views found
 * under the given source view. unbind clears those fields again and may succeed only once. Each
 * lookup goes through a typed static wrapper that logs the call. When SafeDK reports the
 * butterknife SDK as enabled, the wrapper times the ButterKnife lookup; otherwise it returns
 * DexBridge.generateEmptyObject's placeholder for that widget type. Both paths are cast straight
 * to the field's type.
 */
package com.meldelix.wwf3.facebook.ui;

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

public class FacebookReconnectItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind call sees that and throws.
     */
    private FacebookReconnectItemViewHolder target;

    @UiThread
    public FacebookReconnectItemViewHolder_ViewBinding(FacebookReconnectItemViewHolder target, View source) {
        this.target = target;
        target.mImageView = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(source, R.id.facebook_reconnect_item_image, "field 'mImageView'", ImageView.class);
        target.mTitleTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.facebook_reconnect_item_title, "field 'mTitleTextView'", TextView.class);
        // Both text fields go through the same TextView wrapper; only the id and the field label
        // passed as who differ.
        target.mDescriptionTextView = (TextView) safedk_Utils_findRequiredViewAsType_TextView(source, R.id.facebook_reconnect_item_description, "field 'mDescriptionTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FacebookReconnectItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marked cleared before the fields are released; no listeners were attached here, so
        // clearing the three fields is all unbind has to undo.
        this.target = null;
        target.mImageView = null;
        target.mTitleTextView = null;
        target.mDescriptionTextView = null;
    }

    /**
     * Same logic as the ImageView wrapper apart from the placeholder type; both record their
     * timing under one shared method key, so their measurements are not told apart.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
            instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return obj;
        }
        return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }

    public static Object safedk_Utils_findRequiredViewAsType_ImageView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            Object obj = Utils.findRequiredViewAsType(source, id, who, cls);
            instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return obj;
        }
        return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
}
