package com.meldelix.words2.auth.ui;

import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;

/**
 * Callbacks the host supplies to launch the app, the Facebook login or the RN login.
 */
public interface Words2AuthFragment$Words2AuthFragmentListener extends IFragmentListener {
    void launchApp(String str);

    void launchFacebookLogin(FacebookLoginListener facebookLoginListener);

    void launchRNLogin();
}
