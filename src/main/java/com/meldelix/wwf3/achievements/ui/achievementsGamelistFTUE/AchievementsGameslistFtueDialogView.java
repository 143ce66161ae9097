/*
 * Shows the games-list achievements intro as a dimmed dialog that the user can cancel. After
 * dependency injection and view binding, it fades in the title, description and close button. Each
 * time populateContent is called, it renders a bold HTML description and the user's avatar from
 * the presenter's getters. Pressing back reports the dismissal to the popup manager before
 * closing.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class AchievementsGameslistFtueDialogView extends BaseDialogView<AchievementsGameslistFtueDialogPresenter, AchievementsGameslistFtueDialogPresenterData, Void> {

	/**
	 * Filled by buildObjectGraph through the members injector, which sets this package-private
	 * field directly.
	 */
	@Inject
	PopupManager popupManager;

	@BindView(R.id.achievement_ftue_header)
	TextView mTitle;
	@BindView(R.id.achievement_ftue_description)
	TextView mDescription;
	@BindView(R.id.achievement_ftue_image)
	AvatarView mUserProfilePicture;
	@BindView(R.id.achievement_ftue_button)
	Button mCloseButton;

	public static AchievementsGameslistFtueDialogView create(Activity activity, AchievementsGameslistFtueDialogPresenterData data) {
		return new AchievementsGameslistFtueDialogView(activity, data);
	}

	public AchievementsGameslistFtueDialogView(Activity activity, AchievementsGameslistFtueDialogPresenterData data) {
        super(activity, data);
    }

	@OnClick(R.id.achievement_ftue_button)
	void onCloseClicked() {
		onBackPressed();
	}

	@Override
    public void buildObjectGraph() {
        W3ComponentProvider.get()
                .newAchievementFtueComponent(new AchievementsGameslistFtueDxModule(AchievementsGameslistFtueDialogView.this, presenterData))
                .inject(AchievementsGameslistFtueDialogView.this);
    }

	@Override
	public void setWindowAttributes() {
		super.setWindowAttributes();
		// Dims the screen behind the dialog to 90 percent, and both the back key and taps outside
		// cancel it.
		getWindow().setDimAmount(0.90F);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.achievement_launch_ftue);
		// Binding has to come after setContentView so the bound views exist; if binding is
		// skipped, the view fields stay null.
		bindViewsMeasured(this);

		if (UIUtils.isDeviceMediumOrLess()) {
			// For medium or small devices, leave a little space between the description and button.
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Adds a 40 pixel bottom margin, and the new params also make the description wrap its
			// content.
			layout.setMargins(0, 0, 0, 40);
			mDescription.setLayoutParams(layout);
		}
		// fade in offsets in ms
		fadeInTitle(400);
		fadeInDescription(400);
		// The title and description share the 400 offset, while the button uses a larger offset so
		// it appears after them.
		fadeInCloseButton(1100);
	}

	/**
	 * The presenter calls this on show and again after each asynchronous fetch, so it rebuilds the
	 * whole description and avatar every time from whatever data is present.
	 */
	void populateContent() {
		bindDescriptionText();
		loadProfilePicture();
	}

	private void bindDescriptionText() {
		// Example: with 16 games, 3 tiers and level 12 the text ends with "you have played 16
		// games and completed 3 Achievements. You are now Level 12!"; a null join year is
		// concatenated as the text null.
		String descriptionText= "<b>Complete Achievements</b> by doing what you love in Words With Friends to <b>Level Up!</b> Since <b>" + mPresenter.getMemberSince() + "</b>,"
				+ "<b> you have played </b><b>" + String.valueOf(mPresenter.getTotalGames()) + " games</b> and "
				+ "completed <b>" + String.valueOf(mPresenter.getCompletedTierCount()) + " Achievements.</b> You are now <b>Level " + String.valueOf(mPresenter.getLevel()) + "!</b>";

		mDescription.setText(Html.fromHtml(descriptionText));
	}

	private void loadProfilePicture() {
		mUserProfilePicture.loadAvatar(mPresenter.getAvatarViewData());
	}

	private void fadeInTitle(int offset) {
		// Hidden first so the title does not show before its fade begins; INVISIBLE keeps its
		// layout space.
		mTitle.setVisibility(View.INVISIBLE);
		W2AnimationUtils.fadeInView(getContext(), mTitle, 400, offset);
	}

	private void fadeInDescription(int offset) {
		mDescription.setVisibility(View.INVISIBLE);
		W2AnimationUtils.fadeInView(getContext(), mDescription, 400, offset);
	}

	private void fadeInCloseButton(int offset) {
		mCloseButton.setVisibility(View.INVISIBLE);
		W2AnimationUtils.fadeInView(getContext(), mCloseButton, 400, offset);
	}

	@Override
	public void onBackPressed() {
		// Reports the dismissal under this popup's key before the dialog's own back handling runs.
		popupManager.popupDismissed("AchievementsLaunchFTUE");
		super.onBackPressed();
	}

	@OnClick(R.id.achievement_ftue_button)
	void closeButtonClicked() {
		// Shares its button id with onCloseClicked, but this handler closes the dialog through the
		// presenter.
		mPresenter.closeDialog();
	}

	// Binds the views only while the ButterKnife SDK is enabled; SafeDK measures the call time.
	public static Unbinder bindViewsMeasured(Dialog dialog) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			// Returns null without binding when the SDK is disabled, which leaves every bound view
			// field unset.
			return null;
		}
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("butterknife",
				"Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
		Unbinder unbinder = ButterKnife.bind(dialog);
		instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
		return unbinder;
	}

}
