/*
 * Dialog view for the watch-to-earn rewards summary, extending the shared rewards summary view
 * with a watch-to-earn button layout and a limit text. init passes the layout a dismiss callback,
 * the presenter's surfacing location and the great-button flag. Positive clicks also reach the
 * layout, and a back press is reported to the presenter as a declined loop.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogView;

public class WatchToEarnRewardsDialogView extends RewardsSummaryDialogView {

    @BindView(R.id.rewards_summary_w2e_limit_text)
    TextView mWatchToEarnLimitTextView;

    @BindView(R.id.w2e_buttons)
    WatchToEarnButtonLayout mButtonLayout;

    private WatchToEarnRewardsDialogPresenter presenter;
    private final boolean showGreatButton;

    public WatchToEarnRewardsDialogView(WatchToEarnRewardsDialogPresenter presenter, Activity activity, int initialFlippedRewardPosition, boolean showGreatButton) {
        super(presenter, activity, initialFlippedRewardPosition);
        this.presenter = presenter;
        this.showGreatButton = showGreatButton;
    }

    @Override
    public void init() {
        super.init();
        // Needs mButtonLayout to be bound before init runs. this::dismiss lets the layout close
        // this dialog.
        mButtonLayout.initialize(this::dismiss, presenter.getSurfacingLocation(), showGreatButton);
    }

    /**
     * The generated binding attaches a debouncing click listener to this id and calls this method.
     */
    @OnClick(R.id.rewards_summary_dialog_button)
    @Override
    public void onPositiveButtonPressed() {
        super.onPositiveButtonPressed();
        mButtonLayout.onGreatClicked();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after base back handling, so every back press is tracked as a declined loop.
        presenter.onLoopDeclined();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rewards_summary_watch_to_earn;
    }
}
