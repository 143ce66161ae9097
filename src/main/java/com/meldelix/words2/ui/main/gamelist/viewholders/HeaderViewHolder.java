/*
 * Shows a game list section header made of a title and up to two buttons, all described by a
 * presenter. On tablets the constructor moves the optional right-hand button container to the
 * bottom-right corner. bindPresenterData shows the title, or hides it when it is null, and then
 * configures each button by its position in mButtons. Clicks on the buttons go back to the
 * presenter through onButtonOneClicked and onButtonTwoClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderCellButton;

import java.util.List;

public class HeaderViewHolder extends ViewHolder<HeaderViewHolder.Presenter> {
    /**
     * The header's title and its two optional buttons, with what each button does.
     */
    public interface Presenter {
        String getTitle();

        HeaderPresenter$HeaderCellButton getButtonOne();

        HeaderPresenter$HeaderCellButton getButtonTwo();

        void handleButtonOneClick();

        void handleButtonTwoClick();
    }

    /**
     * May be null, or shorter than two, when the layout lacks one or both button ids.
     */
    @Nullable @BindViews({R.id.header_button_one, R.id.header_button_two})
    List<TextView> mButtons;
    @BindView(R.id.title_textview)
    protected TextView mTitleTextView;
    @Nullable @BindView(R.id.section_header_right_button_container)
    View mRightButtonContainer;

    public HeaderViewHolder(ViewGroup parent) {
        this(parent, com.meldelix.wwf2.free.R.layout.new_gamelist_header);
    }

    protected HeaderViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);

        // The container is optional, so it is checked before use; the cast requires that its
        // parent lays it out with FrameLayout params.
        if (mRightButtonContainer != null && Words2Application.getInstance().isTablet()) {
            // If tablet, align button to right.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRightButtonContainer.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            mRightButtonContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindPresenterData(HeaderViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        // A null title collapses the view with GONE; setText(null) then leaves it empty.
        mTitleTextView.setVisibility(presenter.getTitle() == null ? View.GONE : View.VISIBLE);
        mTitleTextView.setText(presenter.getTitle());

        setupButtonOne();
        setupButtonTwo();
    }

    private void setupButtonOne() {
        setupButton(mPresenter.getButtonOne(), 0);
    }

    private void setupButtonTwo() {
        setupButton(mPresenter.getButtonTwo(), 1);
    }

    /**
     * Returns without doing anything when there is no view for this index. For example, with a
     * single bound button, index 1 is not less than size 1, so button two is skipped. A null
     * button hides the view; otherwise the view is shown, with text only when stringResId is
     * positive and a left drawable from drawableResId, where 0 means no drawable.
     */
    private void setupButton(@Nullable HeaderPresenter$HeaderCellButton button, int index) {
        if (mButtons == null || index >= mButtons.size() || index < 0) {
            return;
        }

        TextView textView = mButtons.get(index);
        if (button != null) {
            textView.setVisibility(View.VISIBLE);
            if (button.stringResId > 0) {
                textView.setText(button.stringResId);
            } else {
                textView.setText("");
            }

            textView.setCompoundDrawablesWithIntrinsicBounds(button.drawableResId, 0, 0, 0);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Optional @OnClick(R.id.header_button_one)
    void onButtonOneClicked() {
        mPresenter.handleButtonOneClick();
    }

    @Optional @OnClick(R.id.header_button_two)
    void onButtonTwoClicked() {
        mPresenter.handleButtonTwoClick();
    }
}
