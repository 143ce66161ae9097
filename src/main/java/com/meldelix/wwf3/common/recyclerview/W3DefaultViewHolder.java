package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.words.R;

/**
 * Cell with an icon, a group color strip and two lines of text. A click on the container goes to
 * the presenter's onCellClicked.
 */
public class W3DefaultViewHolder extends W3ClickableViewHolder<W3DefaultViewHolder.Presenter> {
    public interface Presenter {
        /**
         * Returns the resource for the icon
         */
        int getIconResource();

        /**
         * Returns the color resource for the cell group color
         */
        int getCellGroupColor();

        /**
         * Returns the title shown in the primary TextView
         */
        String getTitle();

        /**
         * Gets the subtitle shown in the secondary TextView
         */
        String getSubtitle();

        /**
         * A callback for when the cell is clicked
         */
        void onCellClicked();
    }

    @BindView(R.id.default_cell_view_icon)
    ImageView mIconImageView;

    @BindView(R.id.default_cell_view_group_color_view)
    View mCellGroupColorView;

    @BindView(R.id.default_cell_view_textview_primary_text)
    TextView mPrimaryTextView;
    @BindView(R.id.default_cell_view_textview_secondary_text)
    TextView mSecondaryTextView;

    public W3DefaultViewHolder(ViewGroup parent) {
        super(parent, R.layout.w3_default_cell_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // setup reads mPresenter rather than the argument, so it is called only after the
        // superclass bind.
        setup();
    }

    public void setup() {
        mIconImageView.setImageResource(mPresenter.getIconResource());

        // getCellGroupColor returns a color resource id, not a color value. ContextCompat resolves
        // it against this item's context.
        mCellGroupColorView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), mPresenter.getCellGroupColor()));

        mPrimaryTextView.setText(mPresenter.getTitle());
        mSecondaryTextView.setText(mPresenter.getSubtitle());
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }
}
