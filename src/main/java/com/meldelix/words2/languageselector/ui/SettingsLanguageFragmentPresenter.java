/*
 * Presenter for the language selector fragment that opens the offline dialog when connectivity
 * drops. It subscribes to the connectivity manager in its constructor and unsubscribes in
 * onDestroy, so it listens from injection until the fragment is destroyed. Whether a disconnect
 * shows the dialog is fixed at construction by the injected flag, which comes from a boolean
 * resource.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigator;

import javax.inject.Inject;
import javax.inject.Named;

public class SettingsLanguageFragmentPresenter extends BaseFragmentPresenter<FragmentView>
                                               implements Words2ConnectivityManager.ConnectionChangedListener
{
    private OfflineDialogNavigator offlineDialogNavigator;
    private Words2ConnectivityManager connectivityManager;
    private boolean showOfflineDialog;

    @Inject
    public SettingsLanguageFragmentPresenter(FragmentView fragmentView,
                                             @Named("show_offline_dialog") boolean showOfflineDialog,
                                             Words2ConnectivityManager connectivityManager,
                                             OfflineDialogNavigator offlineDialogNavigator)
    {

        super(fragmentView);
        this.showOfflineDialog = showOfflineDialog;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigator = offlineDialogNavigator;
        this.connectivityManager.addConnectivityListener(this);
    }

    /**
     * Reconnecting needs no response on this screen.
     */
    @Override
    public void onConnected()
    {
    }

    @Override
    public void onDisconnected()
    {
        if(showOfflineDialog) {
            offlineDialogNavigator.execute(null);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops the manager from calling back into a destroyed presenter and from
        // keeping a reference to it.
        connectivityManager.removeConnectivityListener(this);
    }
}
