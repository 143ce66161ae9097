/*
 * Acts as both data source and delegate for an AvatarView and runs the save flow. When the view
 * asks to save a selection that differs from the current user's avatar, the id is stored and a
 * save-or-close dialog is shown; otherwise the screen just finishes. Choosing save sends the
 * stored id to the user center and shows a progress dialog. The callback removes that dialog, then
 * finishes on success or shows a toast on failure. The data-source methods are left to subclasses.
 */
package com.meldelix.wfframework.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.EqualsUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.appmodel.WFAppModelErrorCode;
import com.meldelix.wfframework.appmodel.WFCallback;
import com.meldelix.wfframework.ui.base.WFBaseFragment;
import com.meldelix.wfframework.ui.general.UIUtils;
import com.meldelix.wfframework.ui.settings.AvatarView.AvatarViewDataSource;
import com.meldelix.wfframework.ui.settings.AvatarView.AvatarViewDelegate;

public abstract class AvatarFragment extends WFBaseFragment
	implements AvatarViewDataSource, AvatarViewDelegate {

	/**
	 * Dialogs are identified by these constants' ordinals, which onCreateDialog, showDialog and
	 * removeDialog all use, so the integers stay consistent even if the constants are reordered.
	 */
	private enum DialogId {
		Saving,
		SaveOrClose,
	}
	
	private AvatarView mAvatarView;
	/**
	 * Holds the id picked in onSaveAvatar until the user confirms it in the save-or-close dialog.
	 */
	private String mSelectedAvatarId;
	
	/************************************************************************************
	 * Fragment Override Methods
	 ***********************************************************************************/
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.wffwk_avatar_fragment, container, false);
		
		mAvatarView = (AvatarView) v.findViewById(R.id.avatar_view);
		// The data source and delegate must be set before refreshUI, which reads the avatar count
		// and current index from the data source.
		mAvatarView.setDataSource(this);
		mAvatarView.setDelegate(this);
		mAvatarView.refreshUI();
		
		return v;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Toybox.getAnalyticsManager().ztCount("flows", "avatars", "view", null, null, "1", null);
	}
	
	@Override
	public Dialog onCreateDialog(int dialogIdx) {
		if (dialogIdx == DialogId.Saving.ordinal()) {
			return UIUtils.buildProgressDialog(getActivity(), getString(R.string.txt_saving));
		} else if (dialogIdx == DialogId.SaveOrClose.ordinal()) {
			// Both buttons go to mSaveOrCloseDialogOnClickListener, which tells them apart by view
			// id.
			return UIUtils.buildAlertDialog(getActivity(), mSaveOrCloseDialogOnClickListener, getString(R.string.txt_save_character), getString(R.string.txt_would_you_like_to_save_character), true, true, getString(R.string.txt_no), getString(R.string.txt_save));
		} else {
			return null;
		}
	}
	
	/************************************************************************************
	 * AvatarViewDelegate Methods
	 ***********************************************************************************/
	
	@Override
	public void onSaveAvatar(AvatarView avatarView, String selectedAvatarId) {
		String currentUserAvatarId = WFFramework.getUserCenter().getCurrentUser().getAvatarId();
	
		// For example, with current id "a": selecting "b" stores "b" and prompts, while selecting
		// "a" or null closes the screen without saving.
		if (selectedAvatarId != null && !EqualsUtils.areEqual(currentUserAvatarId, selectedAvatarId)) {	// If the user selected an avatar and it's not the current one
			mSelectedAvatarId = selectedAvatarId;
			showDialog(DialogId.SaveOrClose.ordinal());
		} else {	// If there is no selected avatar or the user selected the current one
			finish();
		}
	}
	
	/************************************************************************************
	 * Private Methods
	 ***********************************************************************************/
	
	private WFCallback<Void> mSetCurrentUserAvatarCallback = new WFCallback<Void>() {
		@Override
		public void onComplete(Void v) {
			removeDialog(DialogId.Saving.ordinal());
			finish();
		}
		
		@Override
		public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
			// On error the fragment stays open, so the user can pick again or retry the save.
			removeDialog(DialogId.Saving.ordinal());
			Toast.makeText(getContext(), R.string.txt_could_not_save_avatar, Toast.LENGTH_LONG).show();
		}
	};
	
	private final View.OnClickListener mSaveOrCloseDialogOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The prompt is dismissed first, whichever button was pressed.
			removeDialog(DialogId.SaveOrClose.ordinal());
			
			if (v.getId() == R.id.button_cancel) {
				finish();
			} else if (v.getId() == R.id.button_ok) {
				WFFramework.getUserCenter().setCurrentUserAvatar(mSelectedAvatarId, mSetCurrentUserAvatarCallback);
				showDialog(DialogId.Saving.ordinal());
			}
		}
	};

}
