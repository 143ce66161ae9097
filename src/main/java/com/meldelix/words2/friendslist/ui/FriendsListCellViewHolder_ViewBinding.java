/*
 * Wires the views of one friends-list cell into a FriendsListCellViewHolder and clears them again.
 * The constructor first lets the superclass bind its own views, then looks up each child of source
 * by resource id and stores it in a field of the holder, most of them through five static helpers.
 * Each helper logs the call and returns a generated empty view of the right type when ButterKnife
 * is reported disabled. Otherwise it times a ButterKnife lookup between startMeasure and
 * stopMeasure. unbind must follow the constructor and may run only once per binding.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class FriendsListCellViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
    /**
     * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private FriendsListCellViewHolder target;

    /**
     * Runs on the UI thread, as the annotation asks; super is called first so the superclass
     * binding is complete before this class sets its own fields.
     */
    @UiThread
    public FriendsListCellViewHolder_ViewBinding(FriendsListCellViewHolder target, View source) {
        super(target, source);
        this.target = target;
        // The description strings name the target field; ButterKnife puts them in its exception
        // message when a required view is missing or has the wrong type.
        target.mNameTextView = (TextView) findRequiredTextView(source, R.id.textview_name, "field 'mNameTextView'", TextView.class);
        target.mAvatarView = (AvatarView) findRequiredAvatarView(source, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
        target.mSubtitleTextView = (TextView) findRequiredTextView(source, R.id.textview_message, "field 'mSubtitleTextView'", TextView.class);
        target.mLanguageFlagsGridView = (GridView) findRequiredGridView(source, R.id.language_flags, "field 'mLanguageFlagsGridView'", GridView.class);
        target.mSoloLanguageFlag = (ImageView) findRequiredImageView(source, R.id.solo_language_flag, "field 'mSoloLanguageFlag'", ImageView.class);
        // Play and invite buttons are optional, so a layout without textview_play or
        // textview_invite leaves these fields null instead of failing, and code using them has to
        // null-check them.
        target.mPlayButton = (TextView) findOptionalTextView(source, R.id.textview_play, "field 'mPlayButton'", TextView.class);
        target.mInviteButton = (TextView) findOptionalTextView(source, R.id.textview_invite, "field 'mInviteButton'", TextView.class);
        // A plain findViewById with no type check, timing or SDK check, so the field is null when
        // the layout has no cell_separator.
        target.mSeparator = source.findViewById(R.id.cell_separator);
    }

    /**
     * Clears every field the constructor set, then lets the superclass clear its own, mirroring
     * the order of binding.
     */
    @Override
    public void unbind() {
        FriendsListCellViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, working from the local copy, so the guard above rejects any later call.
        this.target = null;
        target.mNameTextView = null;
        target.mAvatarView = null;
        target.mSubtitleTextView = null;
        target.mLanguageFlagsGridView = null;
        target.mSoloLanguageFlag = null;
        target.mPlayButton = null;
        target.mInviteButton = null;
        target.mSeparator = null;
        // The superclass unbind runs last, after this class has released its own references.
        super.unbind();
    }

    // SafeDK wrappers: log and time the ButterKnife lookup, or return an empty view when the SDK is disabled
    public static Object findOptionalTextView(View view, int id, String description, Class type) {
        // Optional lookup: when enabled, ButterKnife returns null if the id is absent, while the
        // disabled path returns the object from generateEmptyObject instead.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // With ButterKnife disabled no lookup happens, so the field gets the generated TextView
        // rather than any view from source.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // startMeasure and stopMeasure bracket only the lookup; if the lookup throws, stopMeasure
        // is skipped because there is no finally block.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // ButterKnife finds the view by id and casts it to type.
        Object result = Utils.findOptionalViewAsType(view, id, description, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Same pattern for required TextViews; here ButterKnife throws IllegalStateException when the
     * id is missing from source.
     */
    public static Object findRequiredTextView(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Differs from the required TextView helper only in the placeholder type, ImageView, used when
     * ButterKnife is disabled.
     */
    public static Object findRequiredImageView(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * Differs from the other required helpers only in building a GridView placeholder when
     * ButterKnife is disabled.
     */
    public static Object findRequiredGridView(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (GridView) DexBridge.generateEmptyObject("Landroid/widget/GridView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

    /**
     * The only helper whose placeholder is an app class rather than a framework widget; the cast
     * on the disabled path relies on generateEmptyObject producing an AvatarView.
     */
    public static Object findRequiredAvatarView(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, description, type);
        instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }
}
