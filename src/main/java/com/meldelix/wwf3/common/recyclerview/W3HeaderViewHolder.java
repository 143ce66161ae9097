package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words.R;
import com.meldelix.wwf3.store.ui.PowerUpTooltipView;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

import java.util.List;

/**
 * Section header cell with a title, a color identifier and up to two buttons.
 */
public class W3HeaderViewHolder extends W3ViewHolder<W3HeaderViewHolder.Presenter> {

    public interface Presenter {
        /**
         * Returns the title for the header
         */
        String getTitle();

        /**
         * Returns the W3 Version of the left button on the header cell
         */
        W3HeaderPresenter.W3HeaderCellButton getButtonOne();

        /**
         * Handles the button one being clicked for this Presenter
         */
        void handleButtonOneClick();

        /**
         * Returns the W3 Version of the right button of the header cell
         */
        W3HeaderPresenter.W3HeaderCellButton getButtonTwo();

        /**
         * Handles the button two being clicked for this Presenter
         */
        void handleButtonTwoClick();

        /**
         * Get the identifier color used to group cells together.
         */
        int colorIdentifier();

        /**
         * Get the background color for this header
         */
        int getBackgroundColor();

        /**
         * Get the text color for this header
         */
        int getTextColor();

        /**
         * Get the bottom margin dimension resource
         */
        int getMarginBottomResource();

    }

    /**
     * Optional extra interface. A Presenter that also implements it can get a tooltip over button
     * one on bind.
     */
    public interface TooltipPresenter {
        int getTooltipTitle();

        int getTooltipDescription();

        /**
         * Called after the tooltip has been shown.
         */
        void tooltipDisplayed();

        /**
         * Should the tooltip be shown when the OnBind method returns.
         */
        boolean shouldDisplayTooltipOnBind();
    }

    @BindView(R.id.title_textview)
    protected TextView mTitleTextView;

    @BindView(R.id.section_header_right_button_container)
    View mRightButtonContainer;

    @BindView(R.id.header_cell_color_identifier)
    View mColorIdentifier;

    @BindView(R.id.title_container)
    ViewGroup mContainer;

    @BindViews({R.id.header_button_one, R.id.header_button_two})
    List<Button> mTextButtons;

    @BindViews({R.id.header_image_button_one, R.id.header_image_button_two})
    List<ImageView> mImageButtons;

    private Words3UXTooltip mTooltip;

    public W3HeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_gamelist_header);
    }

    @Override
    public void bindPresenterData(W3HeaderViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);

        // A null title hides the TextView. Visibility is set both ways because a reused holder may
        // have hidden it for an earlier row.
        mTitleTextView.setVisibility(presenter.getTitle() == null ? View.GONE : View.VISIBLE);
        mTitleTextView.setText(presenter.getTitle());

        setupButtonOne();
        setupButtonTwo();

        // Resource ids are positive, so 0 or less means no color strip.
        int colorResource = presenter.colorIdentifier();
        mColorIdentifier.setVisibility(colorResource > 0 ? View.VISIBLE : View.GONE);

        if (colorResource > 0) {
            mColorIdentifier.setBackgroundColor(itemView.getResources().getColor(colorResource));
        }
        // -1 means unset. The white fallback keeps a reused holder from keeping the previous row's
        // background.
        int backgroundColor = presenter.getBackgroundColor();
        if (backgroundColor != -1) {
            mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        } else {
            mContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // -1 means unset. The default text color is applied so a reused holder does not keep the
        // previous row's color.
        int textColor = presenter.getTextColor();
        if (textColor != -1) {
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), textColor));
        } else {
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.default_header_text_color));
        }
        // This is a dimension resource id. 0 or less falls back to the default header margin.
        int marginBottomResource = presenter.getMarginBottomResource();
        int marginBottom;
        if (marginBottomResource > 0) {
            marginBottom = itemView.getResources().getDimensionPixelSize(marginBottomResource);
        } else {
            marginBottom = itemView.getResources().getDimensionPixelSize(R.dimen.default_header_view_holder_margin_bottom);
        }
        ((ViewGroup.MarginLayoutParams)mTitleTextView.getLayoutParams()).bottomMargin = marginBottom;

        if (presenter instanceof W3HeaderViewHolder.TooltipPresenter) {
            W3HeaderViewHolder.TooltipPresenter tooltipPresenter = (W3HeaderViewHolder.TooltipPresenter)presenter;
            if (tooltipPresenter.shouldDisplayTooltipOnBind()) {
                setupToolTipAboveButtonOne(tooltipPresenter.getTooltipTitle(), tooltipPresenter.getTooltipDescription());
                // Showing is posted to the container, so it runs after this bind returns.
                mContainer.post(this::showTooltip);
            }
        }
    }

    /**
     * Slot 0 in the bound lists is button one.
     */
    private void setupButtonOne() {
        setupButton(mPresenter.getButtonOne(), 0);
    }

    /**
     * Slot 1 in the bound lists is button two.
     */
    private void setupButtonTwo() {
        setupButton(mPresenter.getButtonTwo(), 1);
    }

    /**
     * Shows the text button when the cell button has a string resource, otherwise the image
     * button with its drawable. If there is no cell button, both are hidden.
     *
     * @param buttonType the type of button cell to setup
     * @param index      the index of either button one or button two
     * @pre index is 0 or 1
     */
    private void setupButton(W3HeaderPresenter.W3HeaderCellButton buttonType, int index) {
        // Return if index is out of bounds
        if (index < 0 || mTextButtons == null || index >= mTextButtons.size()
                || mImageButtons == null || index >= mImageButtons.size()) {
            // The lists skip views absent from the layout. If only one view of a pair exists, it
            // sits at index 0 and index 1 is skipped here.
            return;
        }

        Button textButton = mTextButtons.get(index);
        ImageView imageButton = mImageButtons.get(index);

        if (buttonType != null) {
            // A string resource wins over a drawable. A button whose stringRes is 0 uses the image
            // button.
            if (buttonType.mStringRes > 0) {
                imageButton.setVisibility(View.GONE);
                textButton.setVisibility(View.VISIBLE);
                textButton.setText(buttonType.mStringRes);
            } else {
                textButton.setVisibility(View.GONE);
                imageButton.setVisibility(View.VISIBLE);
                imageButton.setImageResource(buttonType.mDrawableRes);
            }
        } else {
            // Both views are hidden so a reused holder shows no stale button.
            imageButton.setVisibility(View.GONE);
            textButton.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.header_button_one, R.id.header_image_button_one})
    @Optional
    void onButtonOneClicked() {
        mPresenter.handleButtonOneClick();
    }

    @OnClick({R.id.header_button_two, R.id.header_image_button_two})
    @Optional
    void onButtonTwoClicked() {
        mPresenter.handleButtonTwoClick();
    }

    /**
     * The arrow is offset from the right by half the button width plus its right padding and right
     * margin. For example, width 120, padding 8 and margin 16 give 60 + 24 = 84.
     */
    void setupToolTipAboveButtonOne(int title, int description) {
        View button = mTextButtons.get(0);
        if (button != null) {
            PowerUpTooltipView tooltipView = new PowerUpTooltipView(getContext(), title, description, 1);
            int center = button.getWidth() / 2;
            // Should these margins and paddings just be included in the center calculation rather than
            // calculated here? And would that make it a mess and not cleanly transferable to other cases?
            int totalMarginAndPadding = button.getPaddingRight() +
                ((ViewGroup.MarginLayoutParams)button.getLayoutParams()).rightMargin;
            tooltipView.setArrowRightMargin(center + totalMarginAndPadding);

            mTooltip = new Words3UXTooltip(getContext(), tooltipView, mTextButtons.get(0));
        }
    }

    /**
     * tooltipDisplayed is reported only after a tooltip was built and shown.
     */
    void showTooltip() {
        if (mTooltip != null) {
            mTooltip.showTooltipAboveAnchor();
            if (mPresenter instanceof TooltipPresenter) {
                ((TooltipPresenter)mPresenter).tooltipDisplayed();
            }
        }
    }

    void dismissTooltip() {
        if (mTooltip.isShowing()) {
            mTooltip.dismiss();
        }
    }
}
