/*
 * Row in the store list for one purchasable item. Each bind first resets the row to the default
 * buy state: it hides the avatar and active frame, styles the orange buy button with the cost,
 * fills the description and toggles the new badge. It then shows either a framed avatar or the
 * item icon. A tap on the buy button calls the presenter's purchase. Subclasses can bind further
 * after this and restyle the same views.
 */
package com.meldelix.words2.store.view;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;

/**
 * The type parameter lets subclasses require a wider presenter while reusing this binding.
 */
public class StoreItemViewHolder<StoreItemPresenter extends StoreItemViewHolder$Presenter> extends ViewHolder<StoreItemPresenter> {
    @BindView(R.id.store_item_icon_imageview) ImageView mIcon;
    @BindView(R.id.store_item_avatarview) AvatarView mAvatarView;
    @BindView(R.id.store_item_description_textview) TextView mDescription;
    @BindView(R.id.store_item_button_framelayout) FrameLayout mButton;
    @BindView(R.id.store_item_button_textview) TextView mButtonText;
    @BindView(R.id.store_item_new_badge) TextView mNewBadge;
    @BindView(R.id.store_item_active_frame) View mActiveFrame;

    public StoreItemViewHolder(ViewGroup itemView) {
        super(itemView, com.meldelix.wwf2.free.R.layout.store_item_viewholder);
    }

    @Override
    public void bindPresenterData(StoreItemPresenter presenter) {
        super.bindPresenterData(presenter);

        // The reset must run before the branch below: showItemIcon never hides the avatar view, so
        // it depends on this step having hidden it.
        setupDefaultBuyView();

        // A frame is shown only when both conditions hold; for example, shouldShowFrame true with
        // a null or empty frame id falls back to the plain icon.
        boolean showFrame = presenter.shouldShowFrame() && !TextUtils.isEmpty(presenter.getProfileFrameId());
        if(showFrame) {
            showProfileFrame();
        } else {
            showItemIcon();
        }
    }

    private void setupDefaultBuyView() {
        //If we previously used this viewholder for a toggleable store item, we may need to reset some of the views
        mAvatarView.setVisibility(View.GONE);
        // The active frame is hidden by default and is only shown again by code that binds after
        // this.
        mActiveFrame.setVisibility(View.GONE);

        mButton.setBackgroundResource(com.meldelix.wwf2.free.R.drawable.button_orange_small_states);
        // The currency's coin drawable goes on the left of the button text, and the zeros clear
        // the top, right and bottom drawables.
        mButtonText.setCompoundDrawablesWithIntrinsicBounds(mPresenter.getCost().currency.coinCost,0, 0, 0);
        mButtonText.setText(mPresenter.getCost().toString());
        mButtonText.setTextColor(ContextCompat.getColor(itemView.getContext(), com.meldelix.wwf2.free.R.color.button_orange_text));

        // The quantity is passed as the format argument of the display string, so a quantity of 5
        // fills the string's placeholder with 5.
        mDescription.setText(itemView.getResources().getString(mPresenter.getDisplayStringResId(), mPresenter.getQuantity()));

        boolean showNewBadge = mPresenter.shouldShowNewBadge();
        mNewBadge.setVisibility(showNewBadge ? View.VISIBLE : View.GONE);
    }

    private void showProfileFrame() {
        // The icon and the avatar share the same slot, so the icon is hidden while the framed
        // avatar is shown.
        mIcon.setVisibility(View.GONE);
        mAvatarView.setVisibility(View.VISIBLE);

        // The default drawable acts as both the fallback and the loading image, and the tile
        // initial is given as letter text for the avatar.
        AvatarViewData avatarData = AvatarViewData.builder()
                .avatarUrl(mPresenter.getProfilePicUrl())
                .avatarResource(com.meldelix.wwf2.free.R.drawable.icon_default_50)
                .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_default_50)
                .avatarWidth(Words2UXMetrics.C)
                .avatarHeight(Words2UXMetrics.C)
                .profileFrameId(mPresenter.getProfileFrameId())
                .letterText(mPresenter.getTileInitial())
                .build();

        mAvatarView.loadAvatar(avatarData);
    }

    private void showItemIcon() {
        mIcon.setVisibility(View.VISIBLE);
        mIcon.setImageResource(mPresenter.getIconResId());
    }

    @OnClick(R.id.store_item_button_framelayout)
    public void onClick() {
        mPresenter.purchase();
    }
}
