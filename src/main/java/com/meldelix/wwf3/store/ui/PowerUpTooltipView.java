/*
 * Tooltip content for power-ups. It inflates either an arrow-up or an arrow-down layout into
 * itself, binds its child views, and fills in the title and description from resource ids. Callers
 * can move the arrow sideways with a pixel margin and attach a close-button listener.
 * getBodyHeight and getArrowHeight report sizes and fall back to measuring when the views have not
 * been laid out yet, so positions can be computed before the first layout pass.
 */
package com.meldelix.wwf3.store.ui;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

public class PowerUpTooltipView extends Words3UXTooltip.ContentView {

    @BindView(R.id.power_up_tool_tip_title_container) FrameLayout mTitleContainer;
    @BindView(R.id.power_up_tool_tip_title) TextView mTitle;
    @BindView(R.id.power_up_tool_tip_description) TextView mDescription;
    @BindView(R.id.power_up_tool_tip_close) ImageView mCloseButton;
    @BindView(R.id.power_up_tool_tip_body) LinearLayout mBody;
    @BindView(R.id.power_up_tool_tip_arrow) ImageView mArrow;

    /**
     * Builds the view without inflating a layout or binding the child fields.
     */
    public PowerUpTooltipView(Context context) {
        super(context);
    }

    public PowerUpTooltipView(Context context, int titleId, int descId, int orientation) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Orientation 0 picks the arrow-up layout; any other value picks arrow-down.
        int layout = (orientation == 0) ? R.layout.power_up_tooltip_arrow_up : R.layout.power_up_tooltip_arrow_down;
        inflater.inflate(layout, this);

        // Binding must come after inflation, since it looks up the child views inside this view.
        ButterKnife.bind(this);

        // only change the title if present
        if (titleId > 0) {
            CharSequence titleString;
            // Plurals resources are read through getQuantityText with quantity 0, not through
            // getString.
            if (UIUtils.isPluralsResouce(titleId)) {
                titleString = this.getContext().getResources().getQuantityText(titleId, 0);
            }
            else {
                titleString = this.getContext().getString(titleId);
            }
            mTitle.setText(titleString);
        }

        // only change the description if present
        if (descId > 0) {
            mDescription.setText(descId);
        }
    }

    public void setArrowRightMargin(int marginPixels) {
        LinearLayout.LayoutParams layout = ((LinearLayout.LayoutParams) mArrow.getLayoutParams());
        // Gravity pins the arrow to the right edge so the margin counts in from there;
        // requestLayout applies the change.
        layout.gravity = Gravity.RIGHT | Gravity.END;
        layout.rightMargin = marginPixels;
        mArrow.requestLayout();
    }

    public void setArrowLeftMargin(int marginPixels) {
        LinearLayout.LayoutParams layout = ((LinearLayout.LayoutParams) mArrow.getLayoutParams());
        // Moves the arrow to the start side, then offsets it by the given margin in pixels.
        layout.gravity = Gravity.LEFT | Gravity.START;
        layout.leftMargin = marginPixels;
        mArrow.requestLayout();
    }

    @Override
    public void setCloseButtonListener(View.OnClickListener listener) {
        mCloseButton.setOnClickListener(listener);
    }

    @Override
    public int getBodyHeight() {

        if(mBody.getHeight() <= 0) {
            // Not laid out yet, so measure the title and the description text to get the height.
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

            // UNSPECIFIED in both directions lets the title container take its natural size.
            mTitleContainer.measure(unspecified, unspecified);
            mTitleContainer.requestLayout();

            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(mDescription.getTextSize());
            // The description is wrapped at getDescriptionWidth using the view's text size and
            // line spacing, which gives the height its lines would take.
            StaticLayout staticLayout = new StaticLayout(mDescription.getText(), textPaint, getDescriptionWidth(),
                    Layout.Alignment.ALIGN_NORMAL, mDescription.getLineSpacingMultiplier(), mDescription.getLineSpacingExtra(),
                    false);
            // For example, 16 px padding at top and bottom, a 40 px title and three 20 px lines
            // give 16 + 40 + 60 + 16 = 132.
            return mBody.getPaddingTop() + mTitleContainer.getMeasuredHeight() + staticLayout.getHeight() + mBody.getPaddingBottom();
        }

        return mBody.getHeight();
    }

    private int getDescriptionWidth() {
        // The wrap width is the full display width minus the body's side padding, for example 1080
        // - 32 - 32 = 1016.
        return getResources().getDisplayMetrics().widthPixels - mBody.getPaddingLeft() - mBody.getPaddingRight();
    }

    @Override
    public int getArrowHeight() {
        if(mArrow.getHeight() <= 0) {
            // Not laid out yet, so measure the arrow to get its height.
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

            mArrow.measure(unspecified, unspecified);
            mArrow.requestLayout();

            // The measured height stands in until a real laid-out height exists.
            return mArrow.getMeasuredHeight();
        }

        return mArrow.getHeight();
    }
}
