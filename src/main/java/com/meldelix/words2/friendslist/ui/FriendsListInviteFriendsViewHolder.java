/*
 * Binds a presenter to the connect row. On bind it shows or hides the header text and the button
 * together and sets the header title. A tap on the button is passed back to the presenter.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * The friends list row that offers connecting Facebook. It shows only while no Facebook session
 * is valid.
 */
public class FriendsListInviteFriendsViewHolder extends ViewHolder<FriendsListInviteFriendsViewHolder.Presenter> {

    public interface Presenter {
        String getTitle();
        boolean shouldShowFacebookConnect();
        void onFacebookConnectClicked();
    }

    @BindView(R.id.button_connection_header) TextView mFacebookButtonHeader;
    @BindView(R.id.facebook_button) Button mFacebookButton;

    public FriendsListInviteFriendsViewHolder(ViewGroup root) {
        super(root, R.layout.friends_list_invite_friends_viewholder);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        // The lines below read mPresenter rather than the argument, so they rely on this call
        // having stored it.
        super.bindPresenter(presenter);

        // GONE rather than INVISIBLE, so a hidden row takes no space; the title is still set while
        // the row is hidden.
        int visibility = mPresenter.shouldShowFacebookConnect() ? View.VISIBLE : View.GONE;
        mFacebookButtonHeader.setVisibility(visibility);
        mFacebookButton.setVisibility(visibility);
        mFacebookButtonHeader.setText(mPresenter.getTitle());
    }

    @OnClick(R.id.facebook_button)
    void onFacebookClicked() {
        // A tap that arrives before any presenter is bound is ignored instead of throwing.
        if (mPresenter != null) {
            mPresenter.onFacebookConnectClicked();
        }
    }
}
