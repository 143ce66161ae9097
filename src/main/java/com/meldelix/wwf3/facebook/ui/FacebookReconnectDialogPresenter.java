/*
 * Drives the reconnect dialog. It builds the view, turns each page model into an item presenter
 * when the dialog is shown, and tracks which page is on screen. It reports page views and button
 * presses to the taxonomy helper along with the current page index. The view must call
 * setPageIndex before onDialogViewed. The buttons pass true or false to the callback.
 */
package com.meldelix.wwf3.facebook.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class FacebookReconnectDialogPresenter extends DialogMvpPresenter<
    DialogMvpModel,
    FacebookReconnectDialogView,
    DialogMvpModel.DialogMvpData,
    Boolean
> {
  private FacebookReconnectItemPresenterFactory itemPresenterFactory;
  private FacebookTaxonomyHelper taxonomyHelper;
  private List<FacebookReconnectPageViewModel> pageModels;

  private FacebookReconnectDialogView dialogView;
  private int pageIndex;
  /**
   * Has one slot per page and is sized in the constructor. A page's view event is sent at most
   * once per presenter, and valid pageIndex values run from 0 to size minus one.
   */
  private boolean[] viewedPages;

  public FacebookReconnectDialogPresenter(
      @Provided FacebookReconnectItemPresenterFactory itemPresenterFactory,
      @Provided FacebookTaxonomyHelper taxonomyHelper,
      List<FacebookReconnectPageViewModel> pages,
      DialogResultCallback<Boolean> callbacks) {
    super(callbacks);
    this.itemPresenterFactory = itemPresenterFactory;
    this.taxonomyHelper = taxonomyHelper;
    this.pageModels = pages;
    pageIndex = 0;
    viewedPages = new boolean[this.pageModels.size()];
  }

  @NonNull
  @Override
  protected FacebookReconnectDialogView buildDialogView() {
    // mActivity.get() can return null. The view cannot be built without a live activity, so this
    // throws instead.
    if (this.mActivity.get() == null) {
      throw new NullPointerException("Current Activity is null");
    }

    dialogView = new FacebookReconnectDialogView(this, this.mActivity.get());
    // init binds the views and sets up the pager, and that setup already records page 0 as viewed.
    dialogView.init();

    return dialogView;
  }

  @Override
  public void onShow() {
    super.onShow();

    // Item presenters are created on each show, after the base onShow, one per model in list
    // order.
    List<RecyclerViewPresenter> itemPresenters = new ArrayList<>();
    for (FacebookReconnectPageViewModel model : pageModels) {
      itemPresenters.add(itemPresenterFactory.create(model));
    }
    dialogView.showPages(itemPresenters);
  }

  /**
   * There is no range check here. Callers must pass an index below the page count, or
   * onDialogViewed will index past viewedPages.
   */
  public void setPageIndex(int index) {
    pageIndex = index;
  }

  public void onDialogViewed() {
    // Example: swiping from page 0 to page 1 and back to page 0 sends page 0 once and page 1 once.
    if (!viewedPages[pageIndex]) {
      taxonomyHelper.trackFbReconnectDialogViewed(pageIndex);
      viewedPages[pageIndex] = true;
    }
  }

  public void onPositiveButtonClicked() {
    // The event is tracked before the callback runs, and it is tracked even when the callback is
    // null.
    taxonomyHelper.trackFbReconnectPositive(pageIndex);
    if (this.mCallback != null) {
      this.mCallback.onComplete(true);
    }
  }

  public void onNegativeButtonClicked() {
    taxonomyHelper.trackFbReconnectNegative(pageIndex);
    if (this.mCallback != null) {
      this.mCallback.onComplete(false);
    }
  }
}
