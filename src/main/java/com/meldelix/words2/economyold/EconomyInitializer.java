/*
 * Eagerly created singleton that configures the older economy helper at startup: it picks the
 * store source from whether the app is an Amazon build, sets the test environment to NONE, then
 * passes the context, the IAP manager, the client id, a fixed game id, the SKU id, the source and
 * a fixed string to the helper's initialize.
 */
package com.meldelix.words2.economyold;

import android.content.Context;

import com.meldelix.sdk.economy.EconomyManager.InstallationSource;
import com.meldelix.sdk.economy.EconomyManager.TestEnvironment;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2Constants;
import com.meldelix.words2.managers.Words2IAPManager;

public class EconomyInitializer {
    
    private static final EconomyInitializer instance = new EconomyInitializer();
    
    private EconomyInitializer() {
    }

    public static EconomyInitializer getInstance() {
        return instance;
    }
    
    public void initialize(Context context) {
        
        int gameId = 5002535;
        int skuId = Words2Application.getInstance().getEconomySkuId();
        
        // Defaults to the Google Play store; only an Amazon build switches the source.
        InstallationSource src = InstallationSource.GOOGLE_PLAY_STORE;
        
        if(Words2Application.getInstance().isAmazon()){
            src = InstallationSource.AMAZON_APP_STORE;
        }
        
        // The test-environment choice is set on the helper before initialize runs.
        Words2Application.getInstance().getOldEconomyManager().getHelper().setUseTestEnvironment(TestEnvironment.NONE);
        Words2Application.getInstance().getOldEconomyManager().getHelper().initialize(context, Words2IAPManager.getInstance(), Words2Constants.ECONOMY_CLIENT_ID, gameId, skuId, src,
                                                                     "9cba95c0c1c653b34c35f468b9b4ad5d2016966f18c918285d8737eaaf86646b7b3232f2288f0d98fca850af82a30aab0a9c69d68ff982d234a99b02081a152e");
    
    }
}
