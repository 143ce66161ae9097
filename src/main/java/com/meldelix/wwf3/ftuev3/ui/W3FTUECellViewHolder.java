/*
 * Displays one first-run list row. bindPresenterData copies each value from a CellActions
 * presenter into the views, and the click handlers send taps on the row and on the right button
 * back to that presenter. The view fields are filled by the ButterKnife binding from
 * new_ftue_cell_layout.
 */
package com.meldelix.wwf3.ftuev3.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;

public class W3FTUECellViewHolder extends W3ViewHolder<W3FTUECellViewHolder.CellActions> {

    @BindView(R.id.ftue_cell_viewgroup)
    ViewGroup    mBaseContainer;

    @BindView(R.id.avatar)
    AvatarView mAvatar;

    @BindView(R.id.textview_ftue_main)
    TextView mTextViewMain;

    @BindView(R.id.textview_ftue_sub)
    TextView mTextViewSubtitle;

    @BindView(R.id.right_button_common_section)
    Button mRightButton;

    @BindView(R.id.ftue_cell_separator)
    View mDivider;

    @BindView(R.id.dialog_search_progress)
    ProgressBar mSearchProgress;

    interface CellActions {
        void onCellClicked();

        void onRightButtonClicked();

        String getTitle();

        String getSubtitle();

        boolean isSearching();

        boolean getCellEnabled();

        boolean getIsOnline();

        boolean isLast();

        String getButtonString();

        int getButtonTextColor();

        int getButtonDrawable();

        int getAvatarImage();

        String getProfileImageUrl();

        String getAvatarInitial();

        long getUserId();
    }

    public W3FTUECellViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_ftue_cell_layout);
    }

    @Override
    public void bindPresenterData(CellActions actions) {
        super.bindPresenterData(actions);
        setTitle(actions.getTitle());
        setSubtitle(actions.getSubtitle());
        setSearching(actions.isSearching());
        setCellEnabled(actions.getCellEnabled());
        // The divider is hidden only on the last row, so no line appears under the final cell.
        setDividerVisible(!actions.isLast());
        setButtonText(actions.getButtonString());
        // Holders are reused while the list scrolls, so any avatar load still pending for a
        // previous row is cancelled before this row's avatar is set.
        mAvatar.cancelAvatarLoad();
        String profileImageURL = actions.getProfileImageUrl();
        // A null or empty URL skips the URL load: the avatar is cleared and shows the resource
        // from getAvatarImage directly.
        if (!TextUtils.isEmpty(profileImageURL)) {
            // Besides the URL, the request carries the initial, fallback resource and user id; the
            // presence indicator is shown only for online users.
            AvatarViewData.Builder builder = AvatarViewData.builder()
                .avatarWidth(Words3UXMetrics.SMALL_ROUND_RECT_AVATAR_TILE_WIDTH)
                .avatarHeight(Words3UXMetrics.SMALL_ROUND_RECT_AVATAR_TILE_HEIGHT)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .letterText(actions.getAvatarInitial())
                .avatarResource(actions.getAvatarImage())
                .userId(actions.getUserId())
                .presenceVisibility(actions.getIsOnline() ? View.VISIBLE : View.GONE);

            builder.avatarUrl(profileImageURL);

            AvatarViewData data = builder.build();
            mAvatar.loadAvatar(data);
        } else {
            mAvatar.clear();
            mAvatar.setImageResource(actions.getAvatarImage());
        }
    }

    private void setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        this.mTextViewMain.setText(title);
    }

    private void setSubtitle(String subtitle) {
        this.mTextViewSubtitle.setText(subtitle);
    }

    private void setCellEnabled(boolean enabled) {
        mBaseContainer.setEnabled(enabled);
    }

    private void setButtonText(String text){
        // Null or empty text removes the button from the layout with GONE.
        if (TextUtils.isEmpty(text)) {
            mRightButton.setVisibility(View.GONE);
        } else {
            mRightButton.setText(text);
            mRightButton.setVisibility(View.VISIBLE);
        }
    }

    private void setButtonTextColor(@ColorRes int color){
        // Values of 0 or below leave the current colour; 0 is Android's null resource id.
        if ( color > 0 ) {
            mRightButton.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    private void setButtonDrawable(int drawable){
        if (drawable > 0) {
            mRightButton.setBackgroundResource(drawable);
        }
    }

    private void setSearching(boolean searching)
    {
        // INVISIBLE rather than GONE keeps the spinner's space, so the row does not reflow when
        // searching toggles.
        if(searching) {
            mSearchProgress.setVisibility(View.VISIBLE);
        } else {
            mSearchProgress.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.right_button_common_section)
    void onRightButtonClicked() {
        // A click can arrive while no presenter is bound, and it is dropped then.
        if (mPresenter != null) {
            mPresenter.onRightButtonClicked();
        }
    }

    @OnClick(R.id.ftue_cell_viewgroup)
    protected void onCellClicked() {
        if (mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }
}
