/*
 * View holder that inflates profile_achievements_map_cell and shows the bound presenter's level as
 * text. Container taps are forwarded to that presenter.
 */
package com.meldelix.wwf3.achievements.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

/**
 * The achievements map cell of the profile: the player's level; a tap on the cell opens the map.
 */
public class ProfileAchievementsMapViewHolder extends W3ClickableViewHolder<ProfileAchievementsMapViewHolder.Presenter> {
    @BindView(R.id.profile_achievements_map_level)
    TextView mLevel;

    public interface Presenter {
        ProfileAchievementsMapData getData();

        void onMapClicked();
    }

    public ProfileAchievementsMapViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_achievements_map_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base bind runs first. onContainerClicked later reads mPresenter, a field held by the
        // base class.
        super.bindPresenterData(presenter);
        // The long level is shown as plain decimal text, e.g. "0" while no user is found.
        mLevel.setText(String.valueOf(presenter.getData().currentUserLevel()));
    }

    @Override
    public void onContainerClicked() {
        // A tap that arrives while mPresenter is null is ignored instead of throwing.
        if (mPresenter != null) {
            mPresenter.onMapClicked();
        }
    }
}
