/*
 * A themed dialog that frames one tutorial's layout with an okay button and a no-more-help button,
 * and counts displayed, continue and exit events through the Toybox analytics manager. The okay
 * button and the first back press both report completion to the callback with the tutorial id.
 */
package com.meldelix.wfframework.appmodel.tutorial;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;

public class TutorialDialog extends Dialog {
	protected TutorialManager.TutorialCallback mCallback;

	protected ImageView mNoMoreHelpButton;

	private DefaultTutorialManager.Tutorial mTutorial;

	public TutorialDialog(Context context, DefaultTutorialManager.Tutorial tutorial, TutorialManager.TutorialCallback callback) {
		super(context, R.style.TutorialDialog);
		mTutorial = tutorial;
		mCallback = callback;

		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		final View layout;
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int dialogResourceId = R.layout.wffwk_tutorial_dialog;

		// The frame is inflated without a parent; the tutorial's own layout is then inflated into
		// its content area and attached there.
		layout = inflator.inflate(dialogResourceId, null);

		final RelativeLayout contentArea = (RelativeLayout) layout.findViewById(R.id.dialog_tutorial_content_area);
		inflator.inflate(mTutorial.getTutorialLayoutId(), contentArea);

		final ImageView okayButton = (ImageView) layout.findViewById(R.id.dialog_tutorial_okay_button);
		okayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				logTutorialEvent("continue");
				Toybox.getSoundManager().playSound(900);
				// The dialog is dismissed before the callback is told the tutorial is complete.
				dismiss();

				if (mCallback != null) {
					mCallback.onComplete(mTutorial.getTutorialId());
				}
			}
		});

		// This may be null if the layout lacks the view, and setNoMoreHelpButtonListener checks
		// for that.
		mNoMoreHelpButton = (ImageView) layout.findViewById(R.id.dialog_tutorial_no_more_help_button);

		this.setContentView(layout);

		loadResourceOverrides();

	}

	private void loadResourceOverrides() {
		// TODO Override specific resource stuff.
	}

	public void setNoMoreHelpButtonListener(final View.OnClickListener listener) {
		if (mNoMoreHelpButton != null) {
			// Wraps the given listener so an exit event is always logged first, even when the
			// listener is null.
			mNoMoreHelpButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					logTutorialEvent("exit");
					if (listener != null) {
						listener.onClick(view);
					}
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean didProcessEvent = false;

		// A repeat count of 0 limits this to the first press, so holding back does not call back
		// again and again; the key still goes to Dialog's own handling below.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			logTutorialEvent("exit");
			if (mCallback != null) {
				mCallback.onComplete(mTutorial.getTutorialId());
			}
		}

		if (!didProcessEvent) {
			didProcessEvent = super.onKeyDown(keyCode, event);
		}

		return didProcessEvent;
	}

	@Override
	public void show() {
		logTutorialEvent("displayed");
		super.show();
	}

	private void logTutorialEvent(String event) {
		// Counts one event under flows and tutorial, keyed by the tutorial name and the event
		// string.
		Toybox.getAnalyticsManager().ztCount("flows", "tutorial", mTutorial.getTutorialName(), event, null, "1", null, false);
	}
}
