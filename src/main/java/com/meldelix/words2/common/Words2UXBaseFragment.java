/*
 * Base fragment that the app's screens extend. Its dialog helpers add a dialog under the tag
 * "dialog" plus its id and skip it if that tag is already present. They then flush pending
 * fragment transactions either at once or by posting to the main looper. Lifecycle overrides keep
 * a started counter shared across all instances, keep the attached activity as a listener when it
 * implements IFragmentListener, and call the destroyAdViews hook on resume when ads are off. Empty
 * callbacks and hooks let subclasses override only what they need.
 */
package com.meldelix.words2.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.dialogs.DialogIdDialogFragment;
import com.meldelix.words2.ui.dialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.IFragmentListener;

import java.util.ArrayList;

public abstract class Words2UXBaseFragment extends Fragment
		implements NewAlertDialogFragment.INewAlertDialogFragmentListener {
	private static final DLog.DLogCategory logCategory = DLog.newCategory("WORDS2_BASE_OBJECT");
	private static final String TAG = Words2UXBaseFragment.class.getSimpleName();
	/**
	 * Static and shared by every instance: onStart adds one and onStop subtracts one. With two
	 * fragments started, it reads 2.
	 */
	protected static int startedCount = 0;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private IFragmentListener fragmentListener;
	private boolean created = false;
	private boolean inFragmentFlag = false;

	/**
	 * Re-reads the fragment manager on each run, because a run posted earlier may execute after
	 * the fragment has lost it.
	 */
	private final Runnable pendingTransactionsRunnable = new Runnable() {
		@Override
		public void run() {
			if (getFragmentManager() == null) {
				return;
			}

			getFragmentManager().executePendingTransactions();
		}
	};

	/**
	 * Does nothing unless the fragment is added, and it defers the transaction flush to a posted
	 * run.
	 */
	public void showDialog(DialogIdDialogFragment dialog) {
		if (isAdded()) {
			showDialog(dialog, false);
		}
	}

	/**
	 * Sets only the non-null texts on the builder, so passing null leaves out that title, message
	 * or button. The dialog is then shown through the UI thread helper.
	 */
	public void showAlertDialog(int dialogId, String title, String message, String positiveButtonTitle, String neutralButtonTitle, String negativeButtonTitle) {
		final NewAlertDialogFragment.Builder builder = new NewAlertDialogFragment.Builder(getActivity(), dialogId);
		if (title != null) {
			builder.setTitle(title);
		}

		if (message != null) {
			builder.setMessage(message);
		}

		if (positiveButtonTitle != null) {
			builder.setPositiveButton(positiveButtonTitle);
		}

		if (neutralButtonTitle != null) {
			builder.setNeutralButton(neutralButtonTitle);
		}

		if (negativeButtonTitle != null) {
			builder.setNegativeButton(negativeButtonTitle);
		}

		final NewAlertDialogFragment dialog = builder.create();
		UIUtils.runOnUIThreadImmediate(() -> showAlertFragment(dialog));
	}

	private void showAlertFragment(NewAlertDialogFragment dialog) {
		showDialog(dialog);
	}

	public void showDialog(DialogIdDialogFragment dialog, boolean executeNow) {
		if (getFragmentManager() == null) {
			return;
		}

		// The tag is built from the dialog id, so a second request for the same id is dropped
		// while the first dialog is still present.
		if (getFragmentManager().findFragmentByTag("dialog" + dialog.getDialogId()) != null) {
			//we should never have two dialogs with the same tag
			return;
		}

		final FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.add(dialog, "dialog" + dialog.getDialogId());
		// Allows committing after the host state is saved instead of throwing, at the cost of the
		// transaction possibly being lost.
		ft.commitAllowingStateLoss();

		executePendingFragmentTransactions(executeNow);
	}

	@Override
	public Context getContext() {
		// Returns the application context rather than the activity itself. When detached, it falls
		// back to the application instance.
		final Activity activity = getActivity();
		if (activity != null) {
			return activity.getApplicationContext();
		} else {
			return Words2Application.getInstance();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		created = true;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Words2Application.getInstance().monitorForLeak(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// When the application reports that ads should not be shown, the destroyAdViews hook runs
		// on every resume. Here that hook is empty, so subclasses fill it in.
		if (!Words2Application.getInstance().shouldShowAds()) {
			destroyAdViews();
		}
	}

	public void destroyAdViews() {

	}

	@Override
	public void onStart() {
		super.onStart();
		startedCount++;
	}

	@Override
	public void onStop() {
		super.onStop();
		startedCount--;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// An activity that does not implement IFragmentListener leaves the listener null, and
		// onDetach clears it again.
		if (activity instanceof IFragmentListener) {
			fragmentListener = (IFragmentListener) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		fragmentListener = null;
	}

	protected IFragmentListener getFragmentListener() {
		return this.fragmentListener;
	}

	public boolean onBackPressed() {
		return false;
	}

	/**
	 * Returns the empty string when there is no context, instead of looking up the resource.
	 */
	public String getSafeString(int stringId) {
		if (getContext() == null) {
			return "";
		}
		return getContext().getString(stringId);
	}

	public String getSafeString(int stringId, Object... formatArgs) {
		if (getContext() == null) {
			return "";
		}
		return getContext().getString(stringId, formatArgs);
	}

	@Deprecated
	public DialogFragment createDialog(int dialogId) {
		return null;
	}

	@Override
	public void onDialogCanceled(int dialogId) {
	}

	@Override
	public void onPositiveButtonClicked(int dialogId, String jsonData) {

	}

	@Override
	public void onNeutralButtonClicked(int id, String data) {

	}

	@Override
	public void onNegativeButtonClicked(int id, String data) {

	}

	/**
	 * Passing true flushes on the calling thread. Passing false posts one run to the main looper,
	 * so the flush happens after the current message finishes.
	 */
	protected void executePendingFragmentTransactions(boolean executeNow) {
		if (executeNow) {
			pendingTransactionsRunnable.run();
		} else {
			mainHandler.post(pendingTransactionsRunnable);
		}
	}

	protected boolean isCreated() {
		return created;
	}

	public void onLeaveFragment() {
		inFragmentFlag = false;
	}

	public void onEnterFragment() {
		inFragmentFlag = true;
	}

	public boolean inFragment() {
		return inFragmentFlag;
	}

	/**
	 * Returns early without a view, because the window token comes from it.
	 */
	protected void hideSoftKeyboard() {
		if (getView() == null) {
			return;
		}

		final InputMethodManager imm = (InputMethodManager)
				getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}

	public void showSoftKeyboard(View customView) {
		// Shows the keyboard for the first focusable view that currently has focus.
		ArrayList<View> touchables = customView.getFocusables(View.FOCUS_DOWN);

		int touchablesCount = touchables.size();
		// Walks the focusables in order and asks the input manager to show the keyboard for the
		// first one that has focus. If none has focus, nothing happens.
		for (int i = 0; i < touchablesCount; i++) {
			if (touchables.get(i).hasFocus()) {
				final InputMethodManager imm = (InputMethodManager)
						getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(touchables.get(i), 0);
				break;
			}
		}
	}
}
