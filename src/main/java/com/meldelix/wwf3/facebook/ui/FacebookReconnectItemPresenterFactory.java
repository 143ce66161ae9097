/*
 * Injectable, stateless factory that builds one FacebookReconnectItemPresenter for each page view
 * model it is given.
 */
package com.meldelix.wwf3.facebook.ui;

import javax.inject.Inject;

public final class FacebookReconnectItemPresenterFactory {
    @Inject
    public FacebookReconnectItemPresenterFactory() {
    }

    public FacebookReconnectItemPresenter create(FacebookReconnectPageViewModel viewModel) {
        return new FacebookReconnectItemPresenter(viewModel);
    }
}
