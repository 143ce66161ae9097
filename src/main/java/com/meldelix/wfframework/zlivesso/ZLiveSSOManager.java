package com.meldelix.wfframework.zlivesso;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.zlive.ZLiveSSO;
import com.meldelix.zlive.ZLiveSSO.AccountMode;

/**
 * Manages the ZLive single sign-on network token
 */
public class ZLiveSSOManager {
    static final String TAG = ZLiveSSOManager.class.getSimpleName();

    private static ZLiveSSOManager instance = null;

    /**
     * 60*60*24*7 = 604,800 seconds, one week. This is compared with times in seconds, not
     * milliseconds.
     */
    private static long cacheSeconds = 60 * 60 * 24 * 7;
    private static long retrySeconds = 60;

    /**
     * @return static instance of ZLiveSSOManager
     */
    public static ZLiveSSOManager getInstance(){
        // Throws until init() has run once.
        if(instance == null) {
            throw new IllegalStateException("Please initialize first by calling init(Context)");
        }
        return instance;
    }

    /**
     * Later calls keep the first instance. The account mode is always automatic.
     */
    public static void init(){
        AccountMode accountMode = AccountMode.ACCOUNT_MODE_AUTOMATIC;
        if(instance == null) {
            instance = new ZLiveSSOManager(WFApplication.getInstance(), accountMode);
        }
    }

    /**
     * Create a new ZLiveSSOManager singleton instance
     *
     * @param context
     * @param accountMode
     *          account mode passed to ZLiveSSO
     */
    private ZLiveSSOManager(Context context, AccountMode accountMode)
    {
        // Only the application context reaches the listener, so it does not keep an Activity
        // alive.
        Context applicationContext = context.getApplicationContext();

        ZLiveSSO.setDebugMode(false);
        ZLiveSSO.init(new ZLiveSSOManager$1(this, applicationContext), accountMode);
    }

    /**
     * Gets the network token of the current user.
     */
    public String getNetworkToken() {
        return getAccountData().e;
    }

    /**
     * If the network token hasn't been fetched before, fetches it in this method.
     *          Otherwise, fetches the network token if its expired.
     */
    public void updateZLiveSSOTokenSmartly(Context context) {
        // Kept in seconds to match cacheSeconds and the stored last_update.
        long now = System.currentTimeMillis() / 1000;
        SharedPreferences prefs = context.getSharedPreferences("zlivessomanager",Context.MODE_PRIVATE);
        long lastUpdate = prefs.getLong("last_update", 0);
        SharedPreferences.Editor editor = prefs.edit();

        String networkToken = getAccountData().e;
        // An empty token forces a fetch whatever the cache age.
        if (TextUtils.isEmpty(networkToken)) {
            // force token update
            updateZLiveSSOToken(context);
            // last_update is written when the request starts, not when it succeeds. The error
            // callback clears these preferences so the next call fetches again.
            editor.putLong("last_update", now);
            editor.commit();
        }
        // if the timeout has expired
        else if (now > (lastUpdate + cacheSeconds)) {
            // Try to update the token
            updateZLiveSSOToken(context);
            editor.putLong("last_update", now);
            editor.commit();
        }

    }

    /**
     * This method will trigger a server call to the ZLiveSSO service to
     * get the latest network token
     *
     * @param context
     *          Context is used to make a server call to the ZLiveSSO
     *          service that looks up the current UserAccountDataObject
     */
    public void updateZLiveSSOToken(Context context) {
        // The service callback validates the response, then hands the outcome to this callback.
        ZLiveSSOManager$2 callback = new ZLiveSSOManager$2(this, context);
        ZLiveSSOManager$3 serviceCallback = new ZLiveSSOManager$3(this, context, callback);
        WFApplication.getInstance().getRemoteService().getZLiveSSOToken(context, serviceCallback, ThreadMode.BackgroundThread);
    }


    /**
     * Get the account data and check it against the cached master token
     *          Update AccountData network token to fit the actual if needed
     * @return
     *          UserAccountDataObject of the current user
     */
    private static ZLiveSSO.UserAccountDataObject getAccountData() {
        ZLiveSSO zLiveSSO = ZLiveSSO.getInstance();

        String cachedToken = zLiveSSO.getCachedMasterToken();
        ZLiveSSO.UserAccountDataObject accountData = zLiveSSO.getUserData();

        // prefer the cached master token over a differing stored network token
        if (cachedToken != null && !cachedToken.equals(accountData.e))
        {
            accountData.e = cachedToken;
        }

        return accountData;
    }
}
