/*
 * Opens the block-list management page: it builds an intent for Words2UXWebviewActivity whose
 * extras carry the page URL, a localized title, the cached auth token and a base URL, starts that
 * activity, and then sets the BlockUsersManager update flag to true. The input is Void, so callers
 * pass null.
 */
package com.meldelix.words2.block.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class BlockListViewNavigator extends BaseNavigator<Void> {
    private BlockUsersManager blockUsersManager;
    private Words2Application application;

    @Inject
    public BlockListViewNavigator(Words2UXBaseActivity activity, BlockUsersManager blockUsersManager, Words2Application application) {
        super(activity);

        this.blockUsersManager = blockUsersManager;
        this.application = application;
    }

    @Override
    public void execute(Void input) {
        Activity activity = getActivity();
        // When getActivity() returns null, nothing is launched and the update flag is left
        // unchanged.
        if (activity != null) {
            Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
            Bundle bundle = new Bundle();
            // These four string keys are all the web view activity is given, so renaming one here
            // changes what it receives.
            bundle.putString("URL", this.application.getManageBlockUsersUrl());
            bundle.putString("TITLE", activity.getString(R.string.game_settings_block_list));
            // The token is read at call time, so each launch carries the token cached at that
            // moment.
            bundle.putString("AUTH_TOKEN", W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken());
            bundle.putString("BASE_URL", this.application.getManageBlockUsersBaseUrl());

            intent.putExtras(bundle);
            activity.startActivity(intent);

            // This is set only after startActivity has been called, which happens every time the
            // page is opened.
            this.blockUsersManager.setUpdateBlockedUsers(true);
        }
    }
}
