/*
 * Keeps a registry of tutorials by id and shows each one as a TutorialDialog, once per id unless
 * forced, recording shown ids in a private SharedPreferences file. Whether tutorials are on is
 * read from the user preferences held by the framework's user center and written back there. Open
 * dialogs are tracked in a list, so the no-more-help button can turn tutorials off and dismiss the
 * first tracked dialog.
 */
package com.meldelix.wfframework.appmodel.tutorial;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFUserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultTutorialManager implements TutorialManager {
	private static final DefaultTutorialManager sSingleton = new DefaultTutorialManager();

	public static DefaultTutorialManager getInstance() {
		return sSingleton;
	}

	private DefaultTutorialManager() {

	}

	private static final String TUTORIAL_SHARED_PREFS = "WFTutorials";

	/**
	 * Dialogs currently tracked; each is added when presented and removed by its dismiss listener
	 * or by dismissDialog.
	 */
	private static List<TutorialDialog> mDialogs = new ArrayList<TutorialDialog>(2);

	private Map<Integer, Tutorial> mTutorials = new HashMap<Integer, Tutorial>();

	/**
	 * Shared by every dialog this manager presents: it plays sound 900, turns tutorials off in the
	 * user preferences, then dismisses the first tracked dialog.
	 */
	private final View.OnClickListener mTutorialNoMoreHelpListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Toybox.getSoundManager().playSound(900);
			setTutorialsEnabled(false);
			dismissDialog();
		}
	};

	@Override
	public void displayTutorial(Context context, int tutorialId, boolean forceDisplay, TutorialCallback callback) {
		Tutorial tutorial = mTutorials.get(tutorialId);

		// Shows only a registered tutorial. Unless forced, only while tutorials are enabled and
		// only if it has not been shown before.
		if (tutorial != null && (forceDisplay || (areTutorialsEnabled() && !hasShownTutorial(context, tutorialId)))) {
			presentTutorial(context, tutorial, callback);
			// The id is recorded even for a forced display, so a later unforced call for it shows
			// nothing.
			recordShownTutorial(context, tutorialId);
		}
	}

	private void recordShownTutorial(Context context, int tutorialId) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(TUTORIAL_SHARED_PREFS, Context.MODE_PRIVATE);
		// The key is the id as a string, so id 7 is stored under "7"; commit writes synchronously.
		sharedPreferences.edit().putBoolean(tutorialId + "", true).commit();
	}

	private boolean hasShownTutorial(Context context, int tutorialId) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(TUTORIAL_SHARED_PREFS, Context.MODE_PRIVATE);
		boolean tutorialHasBeenShown = sharedPreferences.getBoolean(tutorialId + "", false);
		return tutorialHasBeenShown;
	}

	@Override
	public void registerTutorial(Context context, int tutorialId, String tutorialName, int tutorialLayoutId) {
		// Registering an id again replaces the earlier tutorial.
		mTutorials.put(tutorialId, new Tutorial(tutorialId, tutorialName, tutorialLayoutId));
	}

	private void dismissDialog() {
		// Only index 0 is dismissed, and only if it is showing; removing it here and again in the
		// dismiss listener does no harm, because List.remove of an absent item does nothing.
		if (mDialogs.size() > 0) {
			final TutorialDialog tutorial = mDialogs.get(0);
			if (tutorial != null && tutorial.isShowing()) {
				tutorial.dismiss();
				mDialogs.remove(tutorial);
			}
		}
	}

	private void presentTutorial(Context context, final Tutorial tutorial, final TutorialCallback callback) {
		final TutorialDialog dialog = new TutorialDialog(context, tutorial, callback);
		mDialogs.add(dialog);
		dialog.setNoMoreHelpButtonListener(mTutorialNoMoreHelpListener);
		dialog.show();
		// Removes the dialog from the list however it is closed.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				mDialogs.remove(dialog);
			}
		});
	}

	private void setTutorialsEnabled(boolean enabled) {
		// Changes the preferences and then passes them back through setUserPreferences to store
		// them.
		WFUserPreferences prefs = WFFramework.getUserCenter().getUserPreferences();
		prefs.setTutorialEnabled(enabled);
		WFFramework.getUserCenter().setUserPreferences(prefs);
	}

	private boolean areTutorialsEnabled() {
		return WFFramework.getUserCenter().getUserPreferences().isTutorialEnabled();
	}

	public static class Tutorial {
		private int mTutorialId;
		private int mTutorialLayoutId;

		private String mTutorialName;

		public Tutorial(int tutorialId, String tutorialName, int tutorialLayoutId) {
			mTutorialId = tutorialId;
			mTutorialName = tutorialName;
			mTutorialLayoutId = tutorialLayoutId;
		}

		public int getTutorialId() {
			return mTutorialId;
		}

		public int getTutorialLayoutId() {
			return mTutorialLayoutId;
		}

		public String getTutorialName() {
			return mTutorialName;
		}
	}
}
