/*
 * Decides how the reconnect popup is shown. When the reconnect config enables the new UI and the
 * device language is English, it opens the paged reconnect dialog on the current activity.
 * Otherwise it hands off to the inherited popup handling. While its own dialog is open it sets the
 * inherited showingPopup flag. The dialog reports a Boolean through a callback, and only a true
 * result starts the inherited Facebook authentication.
 */
package com.meldelix.wwf3.facebook.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.facebook.domain.FacebookReconnectEOSConfig;
import com.meldelix.words2.facebook.domain.FacebookReconnectPopupReceiver;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.facebook.ui.FacebookReconnectDialogNavigatorData;
import com.meldelix.wwf3.facebook.ui.FacebookReconnectDialogNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3FacebookReconnectPopupReceiver extends FacebookReconnectPopupReceiver {
  private final Words2Application application2;
  private final FacebookReconnectEOSConfig eosConfig2;
  private FacebookReconnectDialogNavigatorFactory navigatorFactory;

  @Inject
  W3FacebookReconnectPopupReceiver(Words2Application application, TwoButtonDialogNavigatorFactory newDialogNavigatorFactory,
      PopupManager popupManager, FacebookReconnectEOSConfig reconnectEOSConfig, DefaultFacebookManager facebookManager,
      Words2UserCenter userCenter, FacebookTaxonomyHelper taxonomyHelper,
      FacebookReconnectDialogNavigatorFactory reconnectNavigatorFactory) {
    super(application, newDialogNavigatorFactory, popupManager, reconnectEOSConfig, facebookManager, userCenter, taxonomyHelper);

    this.application2 = application;
    this.eosConfig2 = reconnectEOSConfig;
    navigatorFactory = reconnectNavigatorFactory;
  }

  @Override
  public void onShowPopup(String key, Context context) {
    // Both conditions must hold. A disabled flag or any other language falls through to
    // super.onShowPopup, so key and context are used only on that path.
    if (eosConfig2.shouldShowNewUiDialog() && LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH) {
      showingPopup = true;
      // The navigator is built for the activity the application reports as current at this moment,
      // not for the context argument.
      navigatorFactory.create(application2.getCurrentActivity()).execute(
          FacebookReconnectDialogNavigatorData.builder()
              .callback(result -> onDialogResult(result))
              .build()
      );
    } else {
      super.onShowPopup(key, context);
    }
  }

  private void onDialogResult(Boolean result) {
    // The flag is cleared before the result is acted on, for both accept and decline.
    showingPopup = false;

    if (result) {
      performFacebookAuthentication();
    }
  }
}
