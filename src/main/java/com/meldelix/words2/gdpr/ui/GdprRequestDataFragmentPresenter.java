/*
 * Builds the fixed row list for the request-data screen and hands it to the fragment's adapter
 * when the fragment is entered. The constructor orders the rows as top spacer, description,
 * spacer, id, pin, bottom spacer and button. The presenter listens for connectivity changes from
 * construction until onDestroy. Losing the connection opens the offline dialog; regaining it does
 * nothing.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;
import com.meldelix.wwf2.free.GdprDescriptionPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GdprRequestDataFragmentPresenter extends BaseFragmentPresenter<GdprRequestDataFragment>
        implements Words2ConnectivityManager.ConnectionChangedListener {

    private final OfflineDialogNavigator offlineDialogNavigator;
    private final Words2ConnectivityManager connectivityManager;
    /**
     * Raw RecyclerViewPresenter type, since the rows carry different data types; the list is built
     * once and reused on every enter.
     */
    private final List<RecyclerViewPresenter> presenters;

    @Inject
    GdprRequestDataFragmentPresenter(
            GdprRequestDataFragment fragment,
            @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
            GdprDescriptionPresenter gdprDescriptionPresenter,
            GdprMeldelixIdPresenter gdprMeldelixIdPresenter,
            GdprPinPresenter gdprPinPresenter,
            GdprRequestDataButtonPresenter gdprRequestDataButtonPresenter,
            OfflineDialogNavigator offlineDialogNavigator,
            Words2ConnectivityManager connectivityManager) {
        super(fragment);

        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager = connectivityManager;

        this.presenters = new ArrayList<>();
        this.presenters.add(spacerPresenterFactory.create(SpacerPosition.TOP));
        this.presenters.add(gdprDescriptionPresenter);
        this.presenters.add(spacerPresenterFactory.create(SpacerPosition.BETWEEN));
        this.presenters.add(gdprMeldelixIdPresenter);
        this.presenters.add(gdprPinPresenter);
        this.presenters.add(spacerPresenterFactory.create(SpacerPosition.BOTTOM));
        this.presenters.add(gdprRequestDataButtonPresenter);
        // Registered once per presenter instance, until onDestroy.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // mFragmentView is the fragment passed to super; the same list instance is handed over on
        // each enter, so the rows are not recreated.
        this.mFragmentView.adapter.setPresenters(this.presenters);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor; without it the manager would keep
        // calling this presenter after the screen is gone.
        this.connectivityManager.removeConnectivityListener(this);
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
        // Runs on each disconnect event received while registered.
        this.offlineDialogNavigator.execute(null);
    }
}
