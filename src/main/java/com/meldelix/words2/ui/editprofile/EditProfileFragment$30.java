/*
 * Upload callback for a profile image, which performSave uses when the image is the only change.
 * Each outcome takes one step off updateState: errors and cancellation pass true with an error
 * message, and success passes false with the success text. Server errors are also counted in
 * tracking.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.wwf2.free.R;

import org.json.JSONObject;

final class EditProfileFragment$30 extends PBRRemoteServiceCallback<JSONObject> {
  final EditProfileFragment fragment;

  EditProfileFragment$30(EditProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError(int errorCode, String message) {
    this.fragment.profileSaving = false;
    // getErrorMessage in this fragment returns the server message unchanged, ignoring the code.
    this.fragment.updateState.decrement(true, this.fragment.getErrorMessage(errorCode, message));
    ZLMC.getInstance().getZTrackManager().countUpdateImageError(this.fragment.getZTrackKingdom(), message);
  }

  @Override
  public final void onCancelled() {
    this.fragment.profileSaving = false;
    this.fragment.updateState.decrement(true, this.fragment.getString(R.string.zn_account_updating_account_error));
  }

  @Override
  public final void onComplete(JSONObject result) {
    // A detached fragment skips every step below, including the updateState decrement.
    if (!this.fragment.isAdded()) {
      return;
    }
    this.fragment.onProfileImageUpdated(this.fragment.pendingImage);
    // Clearing pendingImage and imageSource means canUserProceed no longer counts the image as a
    // pending change.
    this.fragment.pendingImage = null;
    this.fragment.imageSource = null;
    this.fragment.profileSaving = true;
    this.fragment.updateState.decrement(false, this.fragment.getString(R.string.zn_account_updating_account_success));
  }

  @Override
  public final void onPostExecute(JSONObject result) {
  }
}
