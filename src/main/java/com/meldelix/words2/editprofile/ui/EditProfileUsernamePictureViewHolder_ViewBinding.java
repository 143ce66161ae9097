/*
 * Connects EditProfileUsernamePictureViewHolder to its layout. The constructor looks up the
 * username field and the avatar view in the inflated source view and writes them into the holder's
 * fields, and unbind clears them again. Each lookup goes through a static wrapper that logs the
 * call. When DexBridge reports the butterknife SDK enabled, the wrapper times
 * Utils.findRequiredViewAsType with StartTimeStats around the real lookup. When that SDK is
 * disabled it returns an object from DexBridge.generateEmptyObject for the field type instead of a
 * view from the layout.
 */
package com.meldelix.words2.editprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.wwf2.free.R;

public class EditProfileUsernamePictureViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind, which marks this binding as spent.
     */
    private EditProfileUsernamePictureViewHolder target;

    @UiThread
    public EditProfileUsernamePictureViewHolder_ViewBinding(EditProfileUsernamePictureViewHolder target, View source) {
        this.target = target;

        // The description string is what the lookup reports if the id is missing or the view has
        // another type.
        target.mEditTextUsername = (EditText_Museo) safedk_Utils_findRequiredViewAsType_EditText_Museo(source, R.id.edit_profile_username, "field 'mEditTextUsername'", EditText_Museo.class);
        target.mAvatarView = (AvatarView) safedk_Utils_findRequiredViewAsType_AvatarView(source, R.id.edit_profile_avatarview, "field 'mAvatarView'", AvatarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditProfileUsernamePictureViewHolder target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextUsername = null;
        target.mAvatarView = null;
    }

    public static Object safedk_Utils_findRequiredViewAsType_EditText_Museo(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Measurement starts and stops around the lookup only, and the found view is returned
        // unchanged.
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
            startTimeStatsInstance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
            startTimeStatsInstance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return findRequiredViewAsType;
        }
        // Disabled-SDK path: no view is looked up, so the field receives the generated object
        // rather than a view from the layout.
        return (EditText_Museo) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/EditText_Museo;");
    }

    /**
     * Same as the EditText_Museo wrapper, differing only in the fallback type.
     */
    public static Object safedk_Utils_findRequiredViewAsType_AvatarView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats startTimeStatsInstance = StartTimeStats.getInstance();
            startTimeStatsInstance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
            startTimeStatsInstance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
            return findRequiredViewAsType;
        }
        return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
}
