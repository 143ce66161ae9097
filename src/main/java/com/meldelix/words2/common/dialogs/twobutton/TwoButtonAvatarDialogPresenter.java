/*
 * Presenter for a dialog that shows a user's avatar, a title, a subtitle and two buttons. onShow
 * copies the presenter data into the view. The view passes button presses back here: the negative
 * button only closes the dialog, while the positive button reports completion to the callback and
 * then closes.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class TwoButtonAvatarDialogPresenter extends BaseDialogPresenter<TwoButtonAvatarDialogView, Void> {

  private final TwoButtonAvatarDialogPresenterData data;

  @Inject
  public TwoButtonAvatarDialogPresenter(
          TwoButtonAvatarDialogView view,
          DialogMvpManager dialogMvpManager,
          EventBus eventBus,
          MemoryLeakMonitor memoryLeakMonitor,
          DialogResultCallback<Void> callback,
          TwoButtonAvatarDialogPresenterData data) {
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, callback);

    this.data = data;
  }

  @Override
  public void onShow() {
    super.onShow();

    // View setup runs after super.onShow, so base-class work on show happens first.
    view.setDialogTitle(data.title());
    view.setDialogSubtitle(data.subtitle());

    view.setupButtons(data.negativeText(), data.positiveText());

    // Width and height both use DIALOG_AVATAR_SIZE, so the avatar is requested square. The picture
    // URL, the letter derived from the display name, and the user id all come from data.user().
    view.loadAvatar(AvatarViewData.builder()
            .avatarUrl(data.user().getProfilePictureURL())
            .avatarWidth(Words2UXMetrics.DIALOG_AVATAR_SIZE)
            .avatarHeight(Words2UXMetrics.DIALOG_AVATAR_SIZE)
            .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
            .letterTextSizeRes(R.dimen.avatar_letter_size_90)
            .letterText(StringUtils.firstLetterUpper(data.user().getDisplayName()))
            .userId(data.user().getUserId())
            .build());
  }

  /**
   * The result callback is never invoked on this path.
   */
  public void onNegativeButtonPressed() {
    // Do nothing by default but then just close
    close();
  }

  public void onPositiveButtonPressed() {
    // The callback is optional; when it is null, the dialog still closes.
    if (resultCallback != null) {
      resultCallback.onComplete(null);
    }

    // Always close (no way to cancel)
    close();
  }

}
