/*
 * Starts the older economy session for a user: it turns the user's ids into strings, sets the
 * helper to no test environment and to non-developer mode, enables local transaction sync with a
 * registered listener, then calls the helper's startup with one shared StartupListenerImpl. Other
 * code attaches extra StartupListeners through the static addStartupListener, which hands them to
 * that shared instance as secondary listeners.
 */
package com.meldelix.words2.economyold;

import com.meldelix.sdk.economy.Economy.Snid;
import com.meldelix.sdk.economy.EconomyManager.TestEnvironment;
import com.meldelix.sdk.economy.listener.LocalTransactionSyncedListener;
import com.meldelix.sdk.economy.listener.StartupListener;
import com.meldelix.sdk.economy.model.InventoryUpdate;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.Words2Application;

public class EconomyStartupProcessor {

    private static final EconomyStartupProcessor instance = new EconomyStartupProcessor();
    /**
     * Static, so this one listener serves every startup call for the life of the process and holds
     * every secondary listener added through addStartupListener.
     */
    private static final StartupListenerImpl startupListener = new StartupListenerImpl();

    private EconomyStartupProcessor() {
    }

    public static EconomyStartupProcessor getInstance() {
        return instance;
    }

    public static void addStartupListener(StartupListener listener) {
        startupListener.addSecondaryListener(listener);
    }

    public void startup(User user) {

        // The user id and account id go to startup as strings, with the session token as the auth
        // argument.
        String zid = String.valueOf(user.getUserId());
        String zAccountId = String.valueOf(user.getMeldelixAccountId());
        String auth = user.getDapiSessionToken();
        Words2Application.getInstance().getOldEconomyManager().getHelper().setUseTestEnvironment(TestEnvironment.NONE);
        Words2Application.getInstance().getOldEconomyManager().getHelper().setUseDeveloperMode(false);
        
        // Sync is enabled and its listener registered before startup is called; the listener's
        // onComplete does nothing with the inventory update.
        Words2Application.getInstance().getOldEconomyManager().getHelper().enableSyncLocalTransactions();
        LocalTransactionSyncedListener transactionListener = new LocalTransactionSyncedListener() {
            @Override
            public void onComplete(InventoryUpdate inventoryUpdate) {
                
            }
        };
        Words2Application.getInstance().getOldEconomyManager().getHelper().registerLocalTransactionSyncedListener(transactionListener);
        
        // 3600000 * 12 evaluates to 43,200,000, which fits in an int; null is passed in the slot
        // after the account id.
        Words2Application.getInstance().getOldEconomyManager().getHelper().startup(Snid.GWF, zid, auth, zAccountId, null, 3600000, 3600000 * 12, startupListener);
    }
}
