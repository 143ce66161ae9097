/*
 * Supplies the lapser-invite dialog's view with its title and slot data from the invite manager,
 * and passes the user's choices back to it. Selecting a slot sets the manager's current share
 * type. The positive button therefore shares, under the share id given at construction, with
 * whichever slot was selected last. Both buttons report 1 to the optional callback before making
 * their own manager call.
 */
package com.meldelix.words2.lapserinvite.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

import java.util.List;

public class W2LapserInviteDialogPresenter extends DialogMvpPresenter<DialogMvpModel, W2LapserInviteDialogView, DialogMvpModel.DialogMvpData,
        Integer> {

    /**
     * Taken from the component provider when the presenter is created; every title, slot list and
     * share action below goes through this one instance.
     */
    private W2LapserInviteManager lapserInviteManager = W2ComponentProvider.get().provideLapserInviteManager();
    private String shareId;

    public W2LapserInviteDialogPresenter(DialogMvpPresenter.DialogResultCallback<Integer> callback, String shareId) {
        super(callback);
        this.shareId = shareId;
    }

    @NonNull
    @Override
    protected W2LapserInviteDialogView buildDialogView() {
        // get() can return null here, and building a view needs a live activity, so the failure
        // happens now rather than inside the view constructor.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new W2LapserInviteDialogView(this, mActivity.get());
    }

    protected String getTitle() { return lapserInviteManager.getDialogText(); }

    protected List<Integer> getTextsForSlots() { return lapserInviteManager.getTextsForSlots(); }

    protected List<Integer> getResourcesForSlots() { return lapserInviteManager.getResourcesForSlots(); }

    /**
     * The slot number is the index the view stored as the button's tag, the same index used in the
     * text and resource lists.
     */
    protected void onSlotSelected(int slotNumber) { lapserInviteManager.setCurrentShareType(slotNumber); };

    /**
     * Both buttons send 1 to the callback; what tells them apart is the manager call that follows.
     */
    protected void onClickPositiveButton() {
        if (mCallback != null) {
            mCallback.onComplete(1);
        }
        lapserInviteManager.shareWithCurrentType(shareId);
    };

    protected void onClickNegativeButton() {
        if (mCallback != null) {
            mCallback.onComplete(1);
        }
        lapserInviteManager.cancelClickedFromDialog();
    };
}
