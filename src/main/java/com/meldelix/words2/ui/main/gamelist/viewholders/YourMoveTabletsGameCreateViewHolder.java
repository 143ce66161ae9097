/*
 * Binds a create-game entry cell. Three texts and an icon drawable come from the presenter in
 * bindPresenterData, and a click on the container is handed back to that presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.DrawableRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;

public class YourMoveTabletsGameCreateViewHolder extends ClickableViewHolder<YourMoveTabletsGameCreateViewHolder.Presenter>
{
    /**
     * What the create cell shows; getIcon is a drawable resource id.
     */
    public interface Presenter {
        String getTitle();

        String getBottomTitle();

        String getBottomSubtitle();

        @DrawableRes
        int getIcon();

        void onContainerClicked();
    }

    @BindView(R.id.textview_bottom_subtitle)
    public TextView mBottomSubtitleTextView;

    @BindView(R.id.textview_bottom_title)
    public TextView mBottomTitleTextView;

    @BindView(R.id.imageview_common_section_entry_normal_avatar)
    public ImageView mIconImageView;

    @BindView(R.id.textview_title)
    public TextView mTitleTextView;


    public YourMoveTabletsGameCreateViewHolder(ViewGroup parent)
    {
        // Inflates the tablet create cell layout; the four bound views must exist in it.
        super(parent, com.meldelix.wwf2.free.R.layout.new_tablet_game_create_cell);
    }

    @Override
    public void bindPresenterData(YourMoveTabletsGameCreateViewHolder.Presenter model)
    {
        super.bindPresenterData(model);

        // Reads from the model argument rather than mPresenter, so each text comes from the value
        // just passed in.
        mTitleTextView.setText(model.getTitle());
        mBottomTitleTextView.setText(model.getBottomTitle());
        mBottomSubtitleTextView.setText(model.getBottomSubtitle());
        // getIcon returns a drawable resource id, applied directly as the image.
        mIconImageView.setImageResource(model.getIcon());
    }

    @Override
    public void onContainerClicked()
    {
        // A click that arrives before any presenter is set is ignored.
        if (mPresenter != null) {
            mPresenter.onContainerClicked();
        }
    }
}
