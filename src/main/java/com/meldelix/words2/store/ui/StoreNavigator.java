/*
 * Opens the store screen for a given StoreViewContext from the current activity. execute checks,
 * in order, that the activity still exists, that the device is online, and that
 * canNavigateToStoreContext allows the context. If the device is offline, it shows the offline
 * dialog instead. It then builds a single-top intent for StoreActivity carrying the context name,
 * the enum itself and any tab set earlier with setStoreTabContext. The Intent calls go through
 * static wrappers that log them and, for a null intent, return an empty Intent or skip the start.
 */
package com.meldelix.words2.store.ui;

import android.content.Context;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.words2.store.domain.BundleManager;

import java.io.Serializable;

import javax.inject.Inject;

@AutoFactory
public class StoreNavigator extends BaseNavigator<StoreView.StoreViewContext> {
    private final EventBus eventBus;
    private final Words2ConnectivityManager connectivityManager;
    private final OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;
    private EconomyEOSConfig economyConfig;
    private BundleManager bundleManager;
    /**
     * Optional tab: null means no store_tab_context extra is added. The value persists across
     * execute calls on the same navigator until it is set again.
     */
    private StoreTabEnum storeTabContext;

    @Inject
    public StoreNavigator(Words2UXBaseActivity activity,
                          @Provided EconomyEOSConfig economyConfig,
                          @Provided BundleManager bundleManager,
                          @Provided EventBus eventBus,
                          @Provided Words2ConnectivityManager connectivityManager,
                          @Provided OfflineDialogNavigatorFactory offlineDialogNavigatorFactory) {
        super(activity);

        this.economyConfig = economyConfig;
        this.eventBus = eventBus;
        this.bundleManager = bundleManager;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
    }

    /**
     * Returns false only for PROFILE_FRAMES when the economy config disallows that store; every
     * other context is allowed.
     */
    public boolean canNavigateToStoreContext(StoreView.StoreViewContext context) {
        boolean canNavigate = true;
        // Profile Frames store tab is only shown when the economy config allows it.
        if(context.equals(StoreView.StoreViewContext.PROFILE_FRAMES) && !economyConfig.canShowProfileFramesStore()) {
            canNavigate = false;
        }
        return canNavigate;
    }

    public void setStoreTabContext (StoreTabEnum storeTab) {
        storeTabContext = storeTab;
    }

    @Override
    public void execute(StoreView.StoreViewContext storeViewContext) {
        Words2UXBaseActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        // The offline check comes before the context check, so the offline dialog appears even for
        // a context that would be refused.
        if(!this.connectivityManager.isConnected()) {
            this.offlineDialogNavigatorFactory.create(activity).execute(null);
            return;
        }

        // Profile Frames store tab is only shown when the economy config allows it.
        if(!canNavigateToStoreContext(storeViewContext)) {
            return;
        }

        Intent intent = new Intent(activity, StoreActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses a StoreActivity already at the top of the task; that
        // activity gets the new extras through onNewIntent instead of a second instance being
        // created.
        safedkAddFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The context is sent twice under different keys: once as its name string and once as the
        // Serializable enum.
        safedkPutStringExtra(intent, "store_context", storeViewContext.name());
        if (this.storeTabContext != null) {
            safedkPutSerializableExtra(intent, "store_tab_context", this.storeTabContext);
        }
        if (storeViewContext != null) {
            safedkPutSerializableExtra(intent, "store_view_context", storeViewContext);
        }

        // Started from the activity itself rather than from an application context, so no new-task
        // flag is needed.
        safedkStartActivity(activity, intent);
    }

    // SafeDK wrapper around Intent.addFlags; yields an empty Intent for a null intent
    public static Intent safedkAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            // addFlags changes the intent in place; execute ignores the returned Intent.
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    // SafeDK wrapper around Intent.putExtra(String, String)
    public static Intent safedkPutStringExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    // SafeDK wrapper around Intent.putExtra(String, Serializable)
    public static Intent safedkPutSerializableExtra(Intent intent, String name, Serializable value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/io/Serializable;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    // SafeDK wrapper that reports the intent before starting the activity
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is reported to BrandSafetyUtils under the com.adjust key before
        // AdjustCameraBridge is asked to start the activity.
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
