/*
 * Binds a cell that offers a new game against one user: an avatar, a name, a description, a
 * call-to-action text and a create button. The button and a tap anywhere on the cell both call the
 * presenter's onCellClicked, so the two actions are the same. Both paths skip the call while no
 * presenter is set.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words.R;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;

public class ReactNewGameViewHolder extends ClickableViewHolder<ReactNewGameViewHolder.Presenter> {
    /**
     * The user the cell offers a game against, and its texts.
     */
    public interface Presenter {
        long getUserId();

        String getProfilePicUrl();

        String getName();

        String getDescription();

        String getMessageCallToAction();

        void onCellClicked();
    }


    @BindView(R.id.button_create_game)
    Button mButtonCreate;

    @BindView(R.id.avatarview_player)
    AvatarView mAvatarView;

    @BindView(R.id.text_player_name)
    TextView mTextPlayerName;

    @BindView(R.id.text_player_description)
    TextView mTextDescription;

    @BindView(R.id.text_player_call_to_action)
    TextView mTextCallToAction;

    /**
     * Rebuilt from the current presenter on each bind.
     */
    private AvatarViewData mAvatarViewData;

    @OnClick(R.id.button_create_game)
    public void onCreateClicked() {
        // The null check covers taps that arrive before the first bind.
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }

    @Override
    public void onContainerClicked() {
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }

    public ReactNewGameViewHolder(ViewGroup parentView) {
        super(parentView, com.meldelix.wwf2.free.R.layout.react_cell_creategame);
    }

    @Override
    public void bindPresenterData(ReactNewGameViewHolder.Presenter newPresenterData) {
        super.bindPresenterData(newPresenterData);

        // Width and height come from the avatar view's own layout params, so the image follows the
        // size set in the layout. The padding is 3 dp, and the letter text is the name passed
        // through firstLetterUpper.
        mAvatarViewData = AvatarViewData.builder()
                .userId(newPresenterData.getUserId())
                .avatarUrl(newPresenterData.getProfilePicUrl())
                .avatarResource(com.meldelix.wwf2.free.R.drawable.icon_default_90)
                .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_default_90)
                .avatarWidth(mAvatarView.getLayoutParams().width)
                .avatarHeight(mAvatarView.getLayoutParams().height)
                .avatarPadding(Words2UXMetrics.dp3)
                .letterText(StringUtils.firstLetterUpper(newPresenterData.getName()))
                .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.avatar_letter_size_90)
                .build();

        mAvatarView.loadAvatar(mAvatarViewData);

        mTextPlayerName.setText(newPresenterData.getName());
        mTextDescription.setText(newPresenterData.getDescription());
        mTextCallToAction.setText(newPresenterData.getMessageCallToAction());
    }

}
