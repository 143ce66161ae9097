package com.meldelix.wfframework.appmodel.tutorial;

import android.content.Context;

public interface TutorialManager {
	public interface TutorialCallback {
		/**
		 * TutorialDialog calls this from the okay button and the back key, not from "no more
		 * help".
		 */
		public void onComplete(int tutorialId);
	}

	/**
	 * DefaultTutorialManager shows nothing for an id that was not registered first.
	 */
	public void registerTutorial(Context context, int tutorialId, String tutorialName, int tutorialLayoutId);

	/**
	 * @param context
	 * 		The current context to display the tutorial on top
	 * of.
	 * @param tutorialId
	 * 		The ID of the tutorial to show.
	 * @param callback
	 * 		The callback to run once the tutorial is
	 * dismissed.
	 */
	public void displayTutorial(Context context, int tutorialId, boolean forceDisplay, TutorialCallback callback);
}
