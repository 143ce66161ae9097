/*
 * Opens the three-page reconnect dialog on an activity. execute builds one page model per page
 * from drawable and string resources. It then hands the models and the caller's callback to a new
 * presenter and shows that presenter on the activity.
 */
package com.meldelix.wwf3.facebook.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AutoFactory
public class FacebookReconnectDialogNavigator extends BaseNavigator<FacebookReconnectDialogNavigatorData> {
  /**
   * Used to make a new presenter on every execute call, so no page-tracking state carries over
   * between dialogs.
   */
  private FacebookReconnectDialogPresenterFactory presenterFactory;

  @Inject
  public FacebookReconnectDialogNavigator(Words2UXBaseActivity activity, @Provided
      FacebookReconnectDialogPresenterFactory facebookReconnectDialogPresenterFactory) {
    super(activity);
    presenterFactory = facebookReconnectDialogPresenterFactory;
  }

  @Override
  public void execute(FacebookReconnectDialogNavigatorData data) {
    Words2UXBaseActivity activity = getActivity();
    // getActivity can return null. In that case no presenter is created and nothing is shown, so
    // the callback in data is never invoked.
    if (activity != null) {
      List<FacebookReconnectPageViewModel> models = buildPages(activity);

      // data.callback() is passed through unchanged. The presenter calls it with true or false
      // from the dialog's buttons.
      FacebookReconnectDialogPresenter presenter = presenterFactory.create(models, data.callback());
      presenter.show(activity);
    }
  }

  /**
   * List order sets the page indexes the presenter tracks, so the first model added is page 0.
   * Strings are resolved against the activity at build time.
   */
  private List<FacebookReconnectPageViewModel> buildPages(Words2UXBaseActivity activity) {
    List<FacebookReconnectPageViewModel> models = new ArrayList<>();
    models.add(FacebookReconnectPageViewModel.builder()
        .imageResId(R.drawable.screen1_fbreconnectv2)
        .title(activity.getString(R.string.fb_reconnect_dialog_page1_title))
        .description(activity.getString(R.string.fb_reconnect_dialog_page1_description))
        .build());

    models.add(FacebookReconnectPageViewModel.builder()
        .imageResId(R.drawable.screen2_fbreconnectv2)
        .title(activity.getString(R.string.fb_reconnect_dialog_page2_title))
        .description(activity.getString(R.string.fb_reconnect_dialog_page2_description))
        .build());

    models.add(FacebookReconnectPageViewModel.builder()
        .imageResId(R.drawable.screen3_fbreconnectv2)
        .title(activity.getString(R.string.fb_reconnect_dialog_page3_title))
        .description(activity.getString(R.string.fb_reconnect_dialog_page3_description))
        .build());

    return models;
  }
}
