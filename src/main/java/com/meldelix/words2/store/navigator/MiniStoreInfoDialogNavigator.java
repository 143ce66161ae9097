/*
 * Shows a single-button info dialog describing a mini-store item, then returns to the mini store
 * for the same data whether the dialog is confirmed or cancelled. It relies on
 * MiniStoreDialogNavigator having called setMiniStoreDialogNavigator, because both static
 * callbacks dereference that field.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf2.free.SingleButtonDialogCallbackFactory;
import com.meldelix.wwf2.free.SingleButtonCancelCallbackFactory;

import javax.inject.Inject;

public class MiniStoreInfoDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData> {

  private MiniStoreDialogNavigator miniStoreDialogNavigator;

  @Inject
  public MiniStoreInfoDialogNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  public void setMiniStoreDialogNavigator(MiniStoreDialogNavigator miniStoreDialogNavigator) {
    this.miniStoreDialogNavigator = miniStoreDialogNavigator;
  }

  @Override
  public void execute(MiniStoreDialogNavigationData data) {
    // Without an activity nothing is shown, so neither callback can fire.
    if (getActivity() == null) {
      return;
    }

    SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(SingleButtonDialogCallbackFactory.lambdaFactory$(this, data));

    // The title and body come from the target item type's display-name and description string
    // resources.
    presenter.setTitle(
        getActivity().getResources().getString(data.toItemType().getDisplayNameResource()),
        getActivity().getResources().getString(data.toItemType().getDescriptionResource()));
    presenter.setCancelListener(SingleButtonCancelCallbackFactory.lambdaFactory$(this, data));
    presenter.show(getActivity());
  }

  /**
   * Cancel and confirm do the same thing: they reopen the mini store with the unchanged data,
   * including its fromItemType.
   */
  public static void executeOnCancel(
      MiniStoreInfoDialogNavigator infoDialogNavigator,
      MiniStoreDialogNavigationData data) {
    infoDialogNavigator.miniStoreDialogNavigator.execute(data);
  }

  public static void executeOnConfirm(
      MiniStoreInfoDialogNavigator infoDialogNavigator,
      MiniStoreDialogNavigationData data) {
    infoDialogNavigator.miniStoreDialogNavigator.execute(data);
  }
}
