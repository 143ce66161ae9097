/*
 * Connects the dialog's annotated view fields to the views in its window, wires the collect
 * button's click handler, and undoes all of this in unbind. The one-argument constructor searches
 * from the window's decor view. Each lookup fails at once, naming the field, if a view is missing
 * or has the wrong type. Group fields become lists in the order their ids are listed, which the
 * dialog relies on for index pairing. After unbind the dialog's view fields are null, so its
 * configure methods must not run again.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.ui.common.widget.Button_Museo_900;
import com.meldelix.wwf2.free.R;

public class GenericRewardDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used to detect a second unbind.
     */
    private GenericRewardDialog target;
    /**
     * Kept so unbind can remove the click listener installed here.
     */
    private View collectButtonView;

    public GenericRewardDialog_ViewBinding(GenericRewardDialog genericRewardDialog) {
        // Searching from the decor view finds the dialog layout only if setContentView has already
        // run.
        this(genericRewardDialog, genericRewardDialog.getWindow().getDecorView());
    }

    public GenericRewardDialog_ViewBinding(GenericRewardDialog genericRewardDialog, View root) {
        this.target = genericRewardDialog;
        // Each required lookup throws, with the quoted field name in the message, when the id is
        // absent.
        genericRewardDialog.mTextRewardHeader = Utils.findRequiredViewAsType(root, R.id.text_generic_reward_header, "field 'mTextRewardHeader'", TextView.class);
        genericRewardDialog.mTextRewardDescription = Utils.findRequiredViewAsType(root, R.id.text_generic_reward_task, "field 'mTextRewardDescription'", TextView.class);
        // The button is fetched once without a type. That same view fills mCollectButton and
        // carries the click listener, so the message names both.
        View view = Utils.findRequiredView(root, R.id.button_collect_rewards, "field 'mCollectButton' and method 'onCollectClicked'");
        // castView fails if the view is not a Button_Museo_900.
        genericRewardDialog.mCollectButton = Utils.castView(view, R.id.button_collect_rewards, "field 'mCollectButton'", Button_Museo_900.class);
        this.collectButtonView = view;
        view.setOnClickListener(new GenericRewardDialog_ViewBinding$1(this, genericRewardDialog));
        genericRewardDialog.mLayoutRewards = Utils.findRequiredViewAsType(root, R.id.layout_rewards, "field 'mLayoutRewards'", LinearLayout.class);
        genericRewardDialog.mLayoutAvatar = Utils.findRequiredViewAsType(root, R.id.layout_avatar, "field 'mLayoutAvatar'", LinearLayout.class);
        genericRewardDialog.mImageGlowAvatar = Utils.findRequiredViewAsType(root, R.id.image_glow_avatar, "field 'mImageGlowAvatar'", ImageView.class);
        genericRewardDialog.mImageGraphicAvatar = Utils.findRequiredViewAsType(root, R.id.image_graphic_avatar, "field 'mImageGraphicAvatar'", ImageView.class);
        genericRewardDialog.mAvatarView = Utils.findRequiredViewAsType(root, R.id.avatarview_avatar, "field 'mAvatarView'", AvatarView.class);
        genericRewardDialog.mImageBadge = Utils.findRequiredViewAsType(root, R.id.image_avatar_badge, "field 'mImageBadge'", ImageView.class);
        genericRewardDialog.mLayoutBottomRewards = Utils.findRequiredViewAsType(root, R.id.layout_bottom_rewards, "field 'mLayoutBottomRewards'", LinearLayout.class);
        genericRewardDialog.mTextBottomTitle = Utils.findRequiredViewAsType(root, R.id.text_bottom_title, "field 'mTextBottomTitle'", TextView.class);
        // listFilteringNull drops null entries. Every lookup here is required and throws instead
        // of returning null, so the list keeps both views in id order.
        genericRewardDialog.mRewardLayouts = Utils.listFilteringNull(new LinearLayout[]{Utils.findRequiredViewAsType(root, R.id.layout_reward_1, "field 'mRewardLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(root, R.id.layout_reward_2, "field 'mRewardLayouts'", LinearLayout.class)});
        genericRewardDialog.mRewardGlowImageViews = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(root, R.id.image_glow_1, "field 'mRewardGlowImageViews'", ImageView.class), Utils.findRequiredViewAsType(root, R.id.image_glow_2, "field 'mRewardGlowImageViews'", ImageView.class)});
        genericRewardDialog.mRewardGraphicImageViews = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(root, R.id.image_graphic_1, "field 'mRewardGraphicImageViews'", ImageView.class), Utils.findRequiredViewAsType(root, R.id.image_graphic_2, "field 'mRewardGraphicImageViews'", ImageView.class)});
        genericRewardDialog.mRewardImageViews = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(root, R.id.image_reward_1, "field 'mRewardImageViews'", ImageView.class), Utils.findRequiredViewAsType(root, R.id.image_reward_2, "field 'mRewardImageViews'", ImageView.class)});
        genericRewardDialog.mRewardQuantityTextViews = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(root, R.id.text_reward_quantity_1, "field 'mRewardQuantityTextViews'", TextView.class), Utils.findRequiredViewAsType(root, R.id.text_reward_quantity_2, "field 'mRewardQuantityTextViews'", TextView.class)});
        genericRewardDialog.mRewardTypeTextViews = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(root, R.id.text_reward_type_1, "field 'mRewardTypeTextViews'", TextView.class), Utils.findRequiredViewAsType(root, R.id.text_reward_type_2, "field 'mRewardTypeTextViews'", TextView.class)});
        // Four entries in the same order as the image and text lists below, so index i across the
        // three lists is one bottom item.
        genericRewardDialog.mBottomRewardLayouts = Utils.listFilteringNull(new LinearLayout[]{Utils.findRequiredViewAsType(root, R.id.layout_bottom_item_1, "field 'mBottomRewardLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(root, R.id.layout_bottom_item_2, "field 'mBottomRewardLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(root, R.id.layout_bottom_item_3, "field 'mBottomRewardLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(root, R.id.layout_bottom_item_4, "field 'mBottomRewardLayouts'", LinearLayout.class)});
        genericRewardDialog.mBottomRewardImageViews = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(root, R.id.image_bottom_item_1, "field 'mBottomRewardImageViews'", ImageView.class), Utils.findRequiredViewAsType(root, R.id.image_bottom_item_2, "field 'mBottomRewardImageViews'", ImageView.class), Utils.findRequiredViewAsType(root, R.id.image_bottom_item_3, "field 'mBottomRewardImageViews'", ImageView.class), Utils.findRequiredViewAsType(root, R.id.image_bottom_item_4, "field 'mBottomRewardImageViews'", ImageView.class)});
        genericRewardDialog.mBottomRewardTextViews = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(root, R.id.text_bottom_item_1, "field 'mBottomRewardTextViews'", TextView.class), Utils.findRequiredViewAsType(root, R.id.text_bottom_item_2, "field 'mBottomRewardTextViews'", TextView.class), Utils.findRequiredViewAsType(root, R.id.text_bottom_item_3, "field 'mBottomRewardTextViews'", TextView.class), Utils.findRequiredViewAsType(root, R.id.text_bottom_item_4, "field 'mBottomRewardTextViews'", TextView.class)});
    }

    @Override
    public void unbind() {
        GenericRewardDialog target = this.target;
        // Without this guard, a second unbind would call setOnClickListener on the already-null
        // collectButtonView below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call finds the binding already cleared.
        this.target = null;
        target.mTextRewardHeader = null;
        target.mTextRewardDescription = null;
        target.mCollectButton = null;
        target.mLayoutRewards = null;
        target.mLayoutAvatar = null;
        target.mImageGlowAvatar = null;
        target.mImageGraphicAvatar = null;
        target.mAvatarView = null;
        target.mImageBadge = null;
        target.mLayoutBottomRewards = null;
        target.mTextBottomTitle = null;
        target.mRewardLayouts = null;
        target.mRewardGlowImageViews = null;
        target.mRewardGraphicImageViews = null;
        target.mRewardImageViews = null;
        target.mRewardQuantityTextViews = null;
        target.mRewardTypeTextViews = null;
        target.mBottomRewardLayouts = null;
        target.mBottomRewardImageViews = null;
        target.mBottomRewardTextViews = null;
        // The listener references the dialog, so it is detached before the view reference is
        // dropped.
        this.collectButtonView.setOnClickListener(null);
        this.collectButtonView = null;
    }
}
