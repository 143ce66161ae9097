/*
 * Replaces the mini store with an info dialog about one item, and brings the store back when the
 * dialog closes. It needs the hosting activity from BaseNavigator and a MiniStoreDialogNavigator
 * to reopen the store.
 */
package com.meldelix.words2.store.ui;

import android.app.Activity;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonDialogPresenter;

import javax.inject.Inject;

/**
 * Shows what a mini store item is: its name and description in a one-button dialog. Confirming
 * or cancelling reopens the mini store with the same data, so the info dialog always returns to
 * the store it came from.
 */
public class MiniStoreInfoDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData> {

    private final MiniStoreDialogNavigator miniStoreDialogNavigator;

    @Inject
    public MiniStoreInfoDialogNavigator(Words2UXBaseActivity activity, MiniStoreDialogNavigator miniStoreDialogNavigator) {
        super(activity);
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
    }

    @Override
    public void execute(MiniStoreDialogNavigationData data) {
        Activity activity = getActivity();
        // With no activity, nothing is shown, and the store is not reopened either.
        if (activity == null) {
            return;
        }

        // The button result is ignored. Both the button and cancel reopen the store with the same
        // data object, so the store's state passes through the info dialog unchanged.
        SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(result -> miniStoreDialogNavigator.execute(data));
        // Title and description come from toItemType's resources, so toItemType must not be null.
        presenter.setTitle(
                activity.getResources().getString(data.toItemType().getDisplayNameResource()),
                activity.getResources().getString(data.toItemType().getDescriptionResource()));
        presenter.setCancelListener(dialog -> miniStoreDialogNavigator.execute(data));
        // show comes last, after the title and the cancel listener are set.
        presenter.show(activity);
    }
}
