/*
 * Hosts the create-game screen, whose fragment is declared in the layout. Resume and pause are
 * forwarded to that fragment. On tablets the screen behaves as a panel on the right. A
 * once-measured threshold lets a touch down to the left of the panel, or a tap on the header,
 * close it with matching animations. The activity also handles two create-game errors itself and
 * passes the other errors to its base class.
 */
package com.meldelix.words2.ui.main.creategame;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class CreateActivity extends Words2UXBaseActivity implements NewAlertDialogFragment.INewAlertDialogFragmentListener {

	@Override
	public Words2UXBaseFragment newFragment() {
		// The fragment comes from the layout in onCreate, not from this method.
		return null;
	}
	private NewCreateFragment createFragment;
	HeaderWithBack headerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_create);
		// Must succeed before onResume and onPause, which call this fragment without checking it.
		createFragment = (NewCreateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

		headerView = (HeaderWithBack) findViewById(R.id.header_create_tablet);
		headerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Words2Application.getInstance().isTablet()) {
					onBackPressed();
				}
			}
		});

		if (Words2Application.getInstance().isTablet()) {
			// Waits for the first layout, so the header's width is known before the threshold is
			// computed.
			headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Example: a 1280-pixel display with an 800-pixel header gives a threshold of
					// 480.
					rightEdgeThreshold = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - headerView.getWidth();
					// Removes itself, so the threshold is measured only once per creation.
					UIUtils.removeOnGlobalLayoutListener(headerView.getViewTreeObserver(), this);
				}
			});
		}
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		super.onNewIntent(newIntent);

		// Replaces the stored intent, so later getIntent calls see the newest one.
		setIntent(newIntent);
	}

	@Override
	public void onPause() {
		super.onPause();

		createFragment.onLeaveFragment();
	}

	@Override
	public void onResume() {
		super.onResume();

		createFragment.onEnterFragment();
		updateFriendsPlayingAndBadge();
	}

	/**
	 * Static, so it is shared by every instance. At the default of 0, no ordinary touch falls to
	 * its left, so on phones a touch never closes the screen.
	 */
	static int rightEdgeThreshold = 0;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		switch (requestCode) {
			case 32665:
			case 64206:
				// Both request codes are handed to the Toybox Facebook manager; other results are
				// ignored.
				Toybox.getFacebookManager().onActivityResult(this, requestCode, resultCode, intent);
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super, so the exit uses these animations.
		overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
	}

	@Override
	public void handleCreateGameErrorPopups(AppModelErrorCode error, String errmsg) {
		if (error == AppModelErrorCode.UserNotFound) {
			// The two handled errors differ only in their title and in the final flag.
			showConfirmationDialog(
					54,
					0,
					new BasicConfirmationDialogData(
							this,
							getString(R.string.create_username_not_found_title),
							null,
							0,
							errmsg,
							getString(R.string.common_dialog_ok),
							null),
					false);
		} else if (error == AppModelErrorCode.InvalidOpponent) {
			showConfirmationDialog(
					54,
					0,
					new BasicConfirmationDialogData(
							this,
							getString(R.string.dialog_error),
							null,
							0,
							errmsg,
							getString(R.string.common_dialog_ok),
							null),
					true);
		} else {
			super.handleCreateGameErrorPopups(error,errmsg);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Only tablets that are not small close the screen on a configuration change, and they
		// also reset the shared localization grid flag.
		if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
			onBackPressed();
			LocalizationGridDialog.isShowing = false;
			if (Words2Application.getInstance().isTablet()) {
				overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every event is first delivered normally; a touch down left of the threshold then also
		// closes the screen and reports the event as consumed.
		super.dispatchTouchEvent(ev);

		boolean ret = false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() < rightEdgeThreshold) {
			onBackPressed();
			ret = true;
		}
		return ret;
	}
}
