/*
 * Shows the star rewards dialog: a centered dialog that ignores outside taps, whose title,
 * description and mastery rewards info view are filled when the presenter calls setupView.
 * buildObjectGraph injects the presenter through a component built around this view. init sets up
 * the window and layout and then binds the annotated fields. Both the button click and the back
 * key route to the presenter's onButtonPressed.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.starrewards.W3SoloSeriesStarRewardsDxModule;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesMasteryRewardsInfoView;

public class W3SoloSeriesStarRewardsDialogView extends BaseDialogView<W3SoloSeriesStarRewardsDialogPresenter, BaseDialogPresenterData, Void> {

    @BindView(R.id.mastery_rewards_info_view)
    W3SoloSeriesMasteryRewardsInfoView mMasteryRewardsInfoView;

    @BindView(R.id.star_rewards_title)
    TextView mTitle;

    @BindView(R.id.star_rewards_description)
    TextView mDescription;

    private Activity activity;

    /**
     * This is the only way to build the view, since the constructor is private.
     */
    public static W3SoloSeriesStarRewardsDialogView create(Activity activity) {
        return new W3SoloSeriesStarRewardsDialogView(activity);
    }

    private W3SoloSeriesStarRewardsDialogView(Activity activity) {
        // The activity is kept separately because setupView reads its string resources through it.
        super(activity, null, null);
        this.activity = activity;
    }

    @Override
    public void buildObjectGraph() {
        // The component receives a module built around this very instance, so the presenter it
        // injects can be given this view.
        W3ComponentProvider.get()
                .provideW3SoloSeriesStarRewardsDxComponent(new W3SoloSeriesStarRewardsDxModule(this))
                .inject(this);
    }

    @Override
    public void init() {
        super.init();

        Window window = this.getWindow();
        // getWindow can return null, so gravity is set only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        this.setCanceledOnTouchOutside(false);

        this.keepStatusBar();
        // The layout must be set before bindViews runs, because ButterKnife looks up the R.id
        // views inside the current content. Binding earlier would leave the annotated fields
        // unset.
        this.setContentView(R.layout.dialog_star_rewards);
        bindViews(this);
    }

    /**
     * Uses the bound fields, so it must run after init has bound them. The presenter calls it from
     * onShow.
     */
    public void setupView() {
        mTitle.setText(activity.getString(R.string.star_rewards_title));
        mDescription.setText(activity.getString(R.string.star_rewards_description));
        // Passes this dialog's lifecycleRelay and the STAR_REWARDS_DIALOG context, so the info
        // view follows this dialog's lifecycle and knows which screen hosts it.
        mMasteryRewardsInfoView.setupView(lifecycleRelay, W3SoloSeriesMasteryRewardsInfoView.InfoViewContext.STAR_REWARDS_DIALOG);
    }

    @OnClick(R.id.star_rewards_button)
    public void onButtonPressed() {
        // mPresenter is set by the members injector during buildObjectGraph, so a click relies on
        // injection having happened.
        this.mPresenter.onButtonPressed();
    }

    @Override
    public void onBackPressed() {
        // The back key is treated like the button, so it also dismisses through the presenter and
        // is tracked as closed instead of simply closing the dialog.
        onButtonPressed();
    }

    // Binds views through ButterKnife only when that SDK is enabled; returns null otherwise.
    public static Unbinder bindViews(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // The bind call is wrapped by startMeasure and stopMeasure under the same label, so its
        // duration is recorded.
        Unbinder unbinder = ButterKnife.bind(dialog);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
