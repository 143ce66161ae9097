/*
 * Called when the claim button is pressed, with the presenter's payload.
 */
package com.meldelix.words2.ui.dialog.claimreward;

public interface ClaimRewardDialogPresenter$OnRewardClaimListener<T> {
    public void onClaim(T claimPayload);
}
