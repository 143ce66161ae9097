/*
 * Android dialog view for the multiplier reward. init sets the layout and then binds the two
 * annotated views and the click handlers. buildObjectGraph creates the Dagger component from a
 * module carrying this view and its data, then injects the view. setWindowAttributes darkens what
 * lies behind the dialog and makes it cancelable. The buttons forward to the presenter, and
 * loadViewData writes the active challenge's multiplier and month-day texts into the description
 * and the centre multiplier view.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeController;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierView;

public class MultiplierEventChallengeRewardDialogView extends BaseDialogView<MultiplierEventChallengeRewardDialogPresenter, MultiplierEventChallengeRewardDialogData, Void> {

    /**
     * Filled in by the ButterKnife bind in init; loadViewData writes to both fields, so init must
     * have bound them first.
     */
    @BindView(R.id.description) TextView mTextViewDescription;
    @BindView(R.id.center_image) WordsLivePrizeMultiplierView mImageCenterMultiplier;

    public MultiplierEventChallengeRewardDialogView(Activity activity, MultiplierEventChallengeRewardDialogData data) {
        super(activity, data);
    }

    @Override
    public void init() {
        super.init();
        // The layout must be in place before binding, because binding looks up the description,
        // centre image and both button ids inside it.
        setContentView(R.layout.multiplier_event_challenge_reward_dialog_view);
        bindWithSafeDk(this);
    }

    @Override
    public void buildObjectGraph() {
        // The module hands this view and presenterData to the component, and inject then sets
        // mPresenter and the two lifecycle fields.
        W3ComponentProvider.get().newMultiplierEventChallengeRewardDialogComponent(new MultiplierEventChallengeRewardDialogDxModule(this, presenterData)).inject(this);
    }

    @Override
    public void setWindowAttributes() {
        super.setWindowAttributes();
        Window window = getWindow();
        // getWindow can return null, so the dim is applied only when a window exists; 0.9 dims the
        // content behind to 90 percent.
        if (window != null) {
            window.setDimAmount(0.9f);
        }
        // Lets the back key cancel the dialog without running either button handler, so no
        // "opened" or "closed" tracking comes from that path.
        setCancelable(true);
    }

    @OnClick(R.id.positive_button)
    public void onPositiveCTAClicked() {
        mPresenter.onPositiveCTAClicked();
    }

    @OnClick(R.id.negative_button)
    public void onNegativeCTAClicked() {
        mPresenter.onNegativeCTAClicked();
    }

    public void loadViewData() {
        MultiplierEventChallengeController challengeController = this.mPresenter.getActiveChallenge();
        // With no active challenge both texts are empty strings, so the description is still
        // formatted with two empty arguments and the centre view shows empty text.
        String multiplierText = challengeController != null ? challengeController.getMultiplierText() : "";
        String gameMonthText = challengeController != null ? challengeController.getWordsLiveGameMonthDayText() : "";
        // The format string takes the multiplier text first and the month-day text second.
        mTextViewDescription.setText(getContext().getString(R.string.words_live_prize_multiplier_reward_dialog_description,
                multiplierText, gameMonthText));
        mImageCenterMultiplier.setMultiplierText(multiplierText);
    }

    // Binds the views only while SafeDK reports ButterKnife as enabled; otherwise returns null.
    public static Unbinder bindWithSafeDk(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
