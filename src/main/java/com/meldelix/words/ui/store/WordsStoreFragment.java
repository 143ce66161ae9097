/*
 * Drives the in-app store screen: it loads the product list after login, shows it through
 * WordsStoreView, and starts purchases either from a user tap or from launch arguments. onCreate
 * reads the launch arguments and, when no products are held yet, shows the Loading dialog and
 * registers userListener, whose callback asks the product manager to load products into
 * productsListener. Billing and service purchase results arrive through callbacks that post UI
 * work to the view's thread to close progress dialogs, refresh the store and show errors. Dialogs
 * are built by StoreDialogType ordinal in createDialog, and several dismissals hand control back
 * to the StoreHost through notifyActivityOfStatus.
 */
package com.meldelix.words.ui.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.payments.PaymentObserver;
import com.meldelix.toybox.settings.SettingChangeListener;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ThemeColor;
import com.meldelix.wfframework.appmodel.PendingPurchase;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.data.LoginEvent;
import com.meldelix.wfframework.data.PlayerProfile;
import com.meldelix.wfframework.data.PurchaseResult;
import com.meldelix.wfframework.product.ProductItem;
import com.meldelix.wfframework.product.StoreProduct;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.base.RequestListener;
import com.meldelix.wfframework.ui.base.WFFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.events.TrackedEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.IllegalFormatException;
import java.util.List;

/**
 * Acts as both StatsProvider and StatsItemType for its own WordsStoreView, so the view reads
 * products and coin text back from this fragment.
 */
public class WordsStoreFragment extends WFFragment implements SettingChangeListener, AlertListener, RequestListener, StatsItemType, StatsProvider
{
    private static final String TAG = com.meldelix.words.ui.store.WordsStoreFragment.class.getName();
    
    /**
     * Found in onCreateView; onPause, onStop and refreshStore use it without a null check, so the
     * view must have been created first.
     */
    WordsStoreView storeView;

    /**
     * List from the last successful load, sorted by productComparator; null until then, which
     * onCreate uses to decide whether to start loading.
     */
    List<StoreProduct> products;

    /**
     * Set from launch arguments and reset to null when products arrive.
     */
    String launchFromProductId;
    /**
     * Set when getIapMessage appends an extra time line; onStop then records the first time that
     * line was seen.
     */
    private boolean lessTimeMessageShown;
    private boolean moreTimeMessageShown;
    /**
     * Purchase handed to the billing manager; each new request replaces it.
     */
    PendingPurchase pendingPurchase;

    /**
     * Set by onLoadingDialogShown; from then on productsListener ignores load results.
     */
    boolean loadingDismissed = false;
    /**
     * Local copy of the enable-coin-purchase setting, read in onCreate and flipped in
     * onSettingChanged.
     */
    boolean coinPurchaseEnabled = false;

    /**
     * Launch targets taken from the arguments; either one being non-null makes hasLaunchProduct
     * true, which hides the store view.
     */
    String productId = null;
    String productStoreId = null;

    /**
     * While true, onPause closes the Purchasing dialog; PurchasingResetTask sets it back to false.
     */
    boolean purchasing = false;
    
    /**
     * Family tag read in onCreate and passed to each store analytics event here.
     */
    String customFamily = null;

    /**
     * Callback for service-product purchases started in purchaseProduct; both outcomes go through
     * notifyPurchase, and success is also logged to analytics.
     */
    private ServiceCallback<PurchaseResult> purchaseListener =
    new ServiceCallback<PurchaseResult>()
    {
        @Override
        public final void onSuccess(final PurchaseResult param)
        {
            ToyboxServices.getAnalytics().logEvent("store", param.getItemName(), "yes_clicked", "success", customFamily, null, null);
            notifyPurchase(true);
        }

        @Override
        public final void onError(final ServiceError status, final String message)
        {
            notifyPurchase(false);
        }

        // Tracks the finish event first, then stops if the fragment has no view; otherwise it
        // posts to the view so dialog and view changes run on the UI thread.
        private void notifyPurchase(final boolean success)
        {
            ToyboxServices.getEventTracker().trackEvent(getHostContext(), TrackedEvent.SERVICE_PURCHASE_FINISHED);
            
            final WordsStoreFragment fragment = WordsStoreFragment.this;
            if (fragment.getView() == null)
            {
                return;
            }
            fragment.getView().post(new Runnable()
            {
                @Override
                public final void run()
                {
                    fragment.dismissDialogFragment(StoreDialogType.Purchasing.ordinal());
                    fragment.showStoreView();
                    
                    // Only a failure gets a dialog; a success just closes the Purchasing dialog
                    // and refreshes the list.
                    if (!success)
                    {
                        fragment.showErrorDialog(StoreDialogType.PurchaseFailed, fragment.getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_title), fragment.getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_message));
                    }
                }
            });
        }
    };

    /**
     * Receives the load started by userListener; on success it sorts and keeps the list, completes
     * any purchase named by productStoreId, then refreshes the view and reports the load.
     */
    ServiceCallback<List<StoreProduct>> productsListener = new ServiceCallback<List<StoreProduct>>()
    {
        @Override
        public final void onSuccess(final List<StoreProduct> param)
        {
            // Once the Loading dialog has handed control back to the host, a late result must not
            // open dialogs or start a purchase.
            if (!loadingDismissed)
            {
                products = param;
                // Sorts in place by sort order, so products with orders 3, 1, 2 end up as 1, 2, 3.
                Collections.sort(products, productComparator);

                if (launchFromProductId != null)
                {
                    launchFromProductId = null;
                }

                if (productStoreId != null && products != null)
                {
                    // If the app was opened to purchase an item, purchase it.
                    StoreProduct productToBuy = null;

                    // Matches on store id rather than product id, and the first match wins.
                    for (final StoreProduct product : products)
                    {
                        if (product.getStoreId().equals(productStoreId))
                        {
                            productToBuy = product;
                            break;
                        }
                    }

                    if (productToBuy != null)
                    {
                        pendingPurchase = new PendingPurchase(productToBuy);
                        // The purchase flow starts only if the billing manager accepts the
                        // request; a refusal posts the purchase-failed error to the UI thread.
                        if (AppServices.getBillingManager().requestPurchase(getHostContext(), pendingPurchase))
                        {
                            startPurchase(productToBuy.getProductId());
                        }
                        else
                        {
                            getView().post(new Runnable()
                            {
                                @Override
                                public final void run()
                                {
                                    showErrorDialog(StoreDialogType.PurchaseFailed, getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_title), getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_message));
                                }
                            });
                        }

                    }
                    else
                    {

                        // No product has that store id; dismissing PackageNotFound then finishes
                        // the store, because hasLaunchProduct is true.
                        showDialogFragment(StoreDialogType.PackageNotFound.ordinal());
                    }
                }

                // Runs whether or not a purchase was started, so each success path refreshes the
                // list and closes the Loading dialog.
                showStoreView();
                notifyLoad(true);
            }
        }

        @Override
        public final void onError(final ServiceError status, final String message)
        {
            // Errors are ignored once the Loading dialog has handed control back.
            if (!loadingDismissed)
            {
                notifyLoad(false);
            }
        }

        // Posts to the view so the Loading dialog is closed on the UI thread; a failed load
        // replaces it with FailedLoadingStore, whose dismissal finishes the store. Without a view
        // nothing is posted.
        private void notifyLoad(final boolean success)
        {
            ToyboxServices.getEventTracker().trackEvent(getHostContext(), TrackedEvent.STORE_LOADED);
            
            if (getView() != null)
            {
                getView().post(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        dismissDialogFragment(StoreDialogType.Loading.ordinal());
                        if (!success)
                        {
                            showDialogFragment(StoreDialogType.FailedLoadingStore.ordinal());
                        }
                        else
                        {
                            ToyboxServices.getAnalytics().logEvent("store", "store_displayed", null, null, customFamily, "1", null);
                        }
                    }
                });
            }
        }
    };

    /**
     * Registered in onCreate only when the user is logged in and no products are held; success and
     * error both start the product load.
     */
    private ServiceCallback<LoginEvent> userListener = new ServiceCallback<LoginEvent>()
    {
        @Override
        public final void onSuccess(final LoginEvent param)
        {
            unregisterProductsListener();
        }

        @Override
        public final void onError(final ServiceError status, final String message)
        {
            unregisterProductsListener();
        }
        
        // Asks the product manager to load products and deliver them to productsListener.
        private void unregisterProductsListener()
        {
            AppServices.getProductManager().loadProducts(productsListener);
        }
    };


    /**
     * The setting listener and flag are set up before loading starts; the dialog calls are posted
     * to a Handler so they run after onCreate returns rather than during fragment creation.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ToyboxServices.getConfigManager().addListener(this);
        coinPurchaseEnabled = ToyboxServices.getConfigManager().isEnabled("enable-coin-purchase");

        // customFamily has not yet been read from the arguments at this point.
        ToyboxServices.getAnalytics().logEvent("store", "store_displayed", null, null, customFamily, null, null);
        
        ToyboxServices.getEventTracker().trackEvent(getHostContext(), TrackedEvent.STORE_OPENED);
        
        // With no user logged in, no load is tried and the failure dialog shows at once; when
        // logged in, the load waits for the login callback.
        if (products == null)
        {
            if (!AppServices.getUserManager().isLoggedIn())
            {
                // A plain Handler binds to the looper of the thread running onCreate.
                new Handler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showDialogFragment(StoreDialogType.FailedLoadingStore.ordinal());
                    }
                });
            }
            else
            {
                new Handler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showDialogFragment(StoreDialogType.Loading.ordinal());
                    }
                });
                AppServices.getLoginManager().addLoginCallback(userListener);
            }
        }

        if (getArguments() != null)
        {
            if (getArguments().containsKey(StoreProductKey.ProductId.name()))
            {
                // The activity result defaults to cancelled until something else sets it.
                getActivity().setResult(Activity.RESULT_CANCELED);
                productId = getArguments().getString(StoreProductKey.ProductId.name());

                // An empty product id starts no purchase, though hasLaunchProduct still counts it
                // as set because it is non-null.
                if (productId != null && productId.length() > 0)
                {
                    startPurchase(productId);
                }
            }

            if (getArguments().containsKey(StoreProductKey.ProductStoreId.name()))
            {
                getActivity().setResult(Activity.RESULT_CANCELED);
                // The store id is only remembered here; the purchase itself starts in
                // productsListener once the matching product is known.
                productStoreId = getArguments().getString(StoreProductKey.ProductStoreId.name());
            }

            if (getArguments().containsKey(StoreProductKey.LaunchFromProductId.name()))
            {
                launchFromProductId = getArguments().getString(StoreProductKey.LaunchFromProductId.name());
            }
            
            if (getArguments().containsKey(StoreProductKey.CustomFamily.name()))
            {
                // The key is checked in the arguments, but the value is read from the activity's
                // intent extras.
                customFamily = getActivity().getIntent().getExtras().getString(StoreProductKey.CustomFamily.name());
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View res = inflater.inflate(R.layout.wwf_store_fragment, container, false);

        final Button navDrawerBtn = (Button) res.findViewById(R.id.id_side_menu_btn);

        if (navDrawerBtn != null)
        {
            AssetViewBinder.applyThemeColor(getHostContext(), navDrawerBtn, ThemeColor.ActivityHeaderSideMenuBackground, -1);

            // The toggle is skipped when there is no owner activity.
            navDrawerBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (getStoreActivity() != null)
                    {
                        getStoreActivity().toggleSideMenu(WordsStoreFragment.this);
                    }
                }
            });
        }

        // Inside WordsStoreActivity the side-menu button is hidden with INVISIBLE, which keeps its
        // layout space, and a back button that finishes the store is shown in its place.
        if (getStoreActivity() instanceof WordsStoreActivity)
        {
            if (navDrawerBtn != null)
            {
                navDrawerBtn.setVisibility(View.INVISIBLE);
            }

            ImageButton backBtn = (ImageButton) res.findViewById(R.id.id_store_back_header);

            if (backBtn != null)
            {
                backBtn.setVisibility(View.VISIBLE);

                backBtn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        notifyActivityOfStatus();
                    }
                });
            }
        }

        storeView = (WordsStoreView) res.findViewById(R.id.store_view);
        storeView.setStatsProvider(this);
        storeView.setStatsItemType(this);
        
        // when launched for a specific product, don't show the store view
        if (hasLaunchProduct())
            res.setVisibility(View.INVISIBLE);

        return res;
    }

    /**
     * The owner activity must implement StoreHost; any other type makes this cast throw
     * ClassCastException.
     */
    protected final StoreHost getStoreActivity()
    {
        return (StoreHost) super.getOwnerActivity();
    }

    /**
     * Returns the held list itself, which is null before the first successful load.
     */
    @Override
    public final List<StoreProduct> getProducts()
    {
        return products;
    }

    /**
     * Sorts by ascending sort order by subtracting, so orders 5 and 2 give 3 and the 5 sorts
     * after; a null on either side compares as equal.
     */
    public Comparator<StoreProduct> productComparator = new Comparator<StoreProduct>()
    {
        @Override
        public int compare(StoreProduct lhs, StoreProduct rhs)
        {
            return ((lhs == null || rhs == null) ? 0 : (lhs.getSortOrder() - rhs.getSortOrder()));
        }
    };

    /**
     * Needs a current user, coin purchase enabled and at least 10 displayed coins, the same
     * threshold as the first branch of getIapMessage.
     */
    @Override
    public final boolean shouldShowIapMessage()
    {
        PlayerProfile localUser = AppServices.getUserManager().getCurrentUser();
        return (localUser != null && coinPurchaseEnabled && getDisplayedCoinCount() >= 10L);
    }

    /**
     * Returns null when coin purchase is off, there is no user or the displayed count is 0;
     * otherwise it picks the 10-or-more or the 1-to-9 coin text from WordsConfig.
     */
    @Override
    public final String getIapMessage()
    {
        String iapAd = null;

        if (coinPurchaseEnabled)
        {
            PlayerProfile localUser = AppServices.getUserManager().getCurrentUser();
            if (localUser != null)
            {
                long displayedCoinCount = getDisplayedCoinCount();

                // With 10 or more coins, the extra message is only added
                // within 10 minutes of it first being seen
                if (displayedCoinCount >= 10)
                {
                    iapAd = WordsConfig.getIapMessageMoreCoins();
                    String moreTimeMessage = WordsConfig.getIapMoreTimeMessage();

                    long now = System.currentTimeMillis();
                    // The preference default is now, so when no first-seen time is stored the
                    // difference is 0 and the line is added; if T is stored, a visit at T plus 11
                    // minutes gives 660000 ms, over the 600000 ms limit, so the line is left off.
                    long almostGotTheSwitch = now;
                    
                    long seenIAP10More = ToyboxServices.getPreferences().getLong("seenIAPMessage10MoreTime", almostGotTheSwitch);
                    if ((now - seenIAP10More) <= 1000 * 60 * 10) // 10 minutes
                    {
                        iapAd += (" " + moreTimeMessage);
                        moreTimeMessageShown = true;
                    }
                    
                    // Formats the coin count into the message; a bad format string keeps the
                    // unformatted text instead of throwing.
                    if (iapAd != null && iapAd.length() > 0)
                    {
                        try
                        {
                            iapAd = String.format(iapAd, displayedCoinCount);
                        }
                        catch (IllegalFormatException ex)
                        {
                        }
                    }
                }
                // otherwise, if user has some coins, check if we should display
                // a message
                // to get them to purchase more
                else if (displayedCoinCount > 0)
                {
                    // The few-coins text is not passed through String.format.
                    iapAd = WordsConfig.getIapMessageFewCoins();
                    String lessTimeMessage = WordsConfig.getIapLessTimeMessage();

                    long now = System.currentTimeMillis();
                    long almostGotTheSwitch = now;
                    // Same ten-minute first-seen window as above, kept under its own preference
                    // key.
                    long seenIAP9More = ToyboxServices.getPreferences().getLong("seenIAPMessage9LessTime", almostGotTheSwitch);
                    if ((now - seenIAP9More) <= 1000 * 60 * 10) // 10
                                                                // minutes
                    {
                        iapAd += (" " + lessTimeMessage);
                        lessTimeMessageShown = true;
                    }
                }
            }
        }
        return iapAd;
    }

    /**
     * Shows the smaller of the real coin count and the stored IAPSeenMinAmt value: 25 coins with
     * 15 stored shows 15, and with nothing stored the result is 0. No current user also gives 0.
     */
    @Override
    public final long getDisplayedCoinCount()
    {
        long result = 0L;

        PlayerProfile localUser = AppServices.getUserManager().getCurrentUser();
        if (localUser != null)
        {
            long firstLiveCoins = ToyboxServices.getPreferences().getLong("IAPSeenMinAmt", 0L);

            long coinCount = localUser.getCoinCount();
            result = Math.min(coinCount, firstLiveCoins);
        }

        return result;
    }

    /**
     * The network is checked first; without it the error dialog is shown and nothing is requested.
     * Otherwise a null product is ignored.
     */
    @Override
    public final void purchaseProduct(StoreProduct product, boolean isServiceProduct)
    {
        if (!NetworkUtils.isNetworkAvailable(getHostContext()))
        {
            final WordsStoreFragment fragment = this;
            getView().post(new Runnable()
            {
                @Override
                public void run()
                {
                    fragment.showErrorDialog(StoreDialogType.PurchaseFailed, getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_title),
                            getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_message));
                }
            });
        }
        else if (product != null)
        {
            // Service products go through the product manager by store id and report to
            // purchaseListener; other products go through the billing manager.
            if (isServiceProduct)
            {
                ToyboxServices.getEventTracker().trackEvent(getHostContext(), TrackedEvent.SERVICE_PURCHASE_STARTED);
                AppServices.getProductManager().purchaseServiceProduct(product.getStoreId(), purchaseListener);
            }
            else
            {
                ToyboxServices.getEventTracker().trackEvent(getHostContext(), TrackedEvent.PRODUCT_PURCHASE_STARTED);
                pendingPurchase = new PendingPurchase(product);
                if (AppServices.getBillingManager().requestPurchase(getHostContext(), pendingPurchase))
                {
                    startPurchase(product.getProductId());
                }
                else
                {
                    final WordsStoreFragment fragment = this;
                    getView().post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            fragment.showErrorDialog(StoreDialogType.PurchaseFailed, getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_title),
                                    getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_message));
                        }
                    });
                }

            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        refreshStore();
    }

    @Override
    protected final void onViewRefreshed()
    {
        super.onViewRefreshed();

        refreshStore();
    }

    /**
     * Called from both onResume and onViewRefreshed; resets the view's selection, then redraws
     * through showStoreView.
     */
    private void refreshStore()
    {
        // refresh page contents.
        storeView.resetSelection(-1);
        showStoreView();
    }

    /**
     * Each first-seen time is written only when none is stored (0), so the ten-minute window
     * counts from the first showing and later visits never push it back.
     */
    @Override
    public void onStop()
    {
        // Remember when the fewer-coins IAP message was first shown
        if (lessTimeMessageShown)
        {
            final long seen9Less = ToyboxServices.getPreferences().getLong("seenIAPMessage9LessTime", 0L);
            if (seen9Less == 0)
            {
                ToyboxServices.getPreferences().putLong("seenIAPMessage9LessTime", System.currentTimeMillis());
            }
        }

        // Remember when the 10+ coins IAP message was first shown
        if (moreTimeMessageShown)
        {
            final long seen10More = ToyboxServices.getPreferences().getLong("seenIAPMessage10MoreTime", 0L);
            if (seen10More == 0)
            {
                ToyboxServices.getPreferences().putLong("seenIAPMessage10MoreTime", System.currentTimeMillis());
            }
        }

        // Pairs with addListener in onCreate; after this, setting changes are no longer received.
        ToyboxServices.getConfigManager().removeListener(this);

        storeView.cleanup();

        super.onStop();
    }

    /**
     * Maps each StoreDialogType ordinal to a dialog, and unknown types fall through to the base
     * class; Loading differs from Progress only by the extra true argument.
     */
    @Override
    public final DialogFragment createDialog(final int dialogType)
    {
        DialogFragment result = null;
        if (dialogType == StoreDialogType.Progress.ordinal())
        {
            result = WFProgressDialogFragment.newInstance(dialogType, getLocalizedString(com.meldelix.words.R.string.txt_loading));
        }
        else if (dialogType == StoreDialogType.Loading.ordinal())
        {
            result = WFProgressDialogFragment.newInstance(dialogType, getLocalizedString(com.meldelix.words.R.string.txt_loading), true);
        }
        else if (dialogType == StoreDialogType.Purchasing.ordinal())
        {
            result = WFProgressDialogFragment.newInstance(dialogType, getLocalizedString(com.meldelix.words.R.string.txt_purchasing));
        }
        else if (dialogType == StoreDialogType.FailedLoadingStore.ordinal() || dialogType == StoreDialogType.CoinPackStoreFailed.ordinal())
        {
            // Both store-load failure types share the network-required alert, with the app name
            // formatted into its message.
            result = AssetViewBinder.createAlertDialog(dialogType, getLocalizedString(com.meldelix.words.R.string.txt_network_required_title),
                    String.format(getLocalizedString(com.meldelix.words.R.string.txt_network_required_message), AppConfig.getAppName(getHostContext())), false);
        }
        else if (dialogType == StoreDialogType.PurchaseFailed.ordinal())
        {
            result = AssetViewBinder.createAlertDialog(dialogType, getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_title),
                    String.format(getLocalizedString(com.meldelix.words.R.string.txt_billing_purchase_error_message)), false);
        }
        else if (dialogType == StoreDialogType.CoinStoreNotSupported.ordinal())
        {
            result = AssetViewBinder.createAlertDialog(dialogType, getLocalizedString(com.meldelix.words.R.string.txt_coin_store_not_supported_title), getLocalizedString(com.meldelix.words.R.string.txt_coin_store_not_supported),
                    false);
        }
        else if (dialogType == StoreDialogType.BillingNotSupported.ordinal())
        {
            result = AssetViewBinder.createAlertDialog(dialogType, getLocalizedString(com.meldelix.words.R.string.txt_billing_cannot_connect_title), getLocalizedString(com.meldelix.words.R.string.txt_billing_cannot_connect_message),
                    false);
        }
        else if (dialogType == StoreDialogType.PackageNotFound.ordinal())
        {
            result = AssetViewBinder.createAlertDialog(dialogType, getLocalizedString(com.meldelix.words.R.string.txt_package_not_found_title), getLocalizedString(com.meldelix.words.R.string.txt_package_not_found_error_message), false);
        }
        else
        {
            result = super.createDialog(dialogType);
        }

        return result;
    }

    /**
     * FailedLoadingStore always returns control to the host; purchase-failed,
     * billing-not-supported and package-not-found do so only when the store was opened for a
     * specific product, because the store view is hidden in that case.
     */
    @Override
    public final void onDialogDismissed(final int dialogType)
    {
        if (dialogType == StoreDialogType.FailedLoadingStore.ordinal())
        {
            notifyActivityOfStatus();
        }

        if (hasLaunchProduct() && (dialogType == StoreDialogType.PurchaseFailed.ordinal() || dialogType == StoreDialogType.BillingNotSupported.ordinal()
                || dialogType == StoreDialogType.PackageNotFound.ordinal()))
        {
            notifyActivityOfStatus();
        }
    }

    /**
     * Sets loadingDismissed, so productsListener ignores any later result, and hands control back
     * to the host.
     */
    @Override
    public final void onLoadingDialogShown(final int dialogType)
    {
        if (dialogType == StoreDialogType.Loading.ordinal())
        {
            loadingDismissed = true;
            notifyActivityOfStatus();
        }
    }

    /**
     * True when either launch id was set, even if the product id is empty.
     */
    public final boolean hasLaunchProduct()
    {
        return productId != null || productStoreId != null;
    }

    /**
     * Tells the StoreHost whether this was a launch for a product; does nothing when there is no
     * owner activity.
     */
    protected final void notifyActivityOfStatus()
    {
        if ((StoreHost) super.getOwnerActivity() != null)
        {
            ((StoreHost) super.getOwnerActivity()).onStoreFinished(this, hasLaunchProduct());
        }
    }

    /**
     * Reacts only to enable-coin-purchase, flipping the flag on the UI thread and redrawing; key
     * must be non-null and the view must exist when this is called.
     */
    @Override
    public final void onSettingChanged(final String key)
    {
        if (key.equals("enable-coin-purchase"))
        {
            getView().post(new Runnable()
            {
                @Override
                public void run()
                {
                    coinPurchaseEnabled = !coinPurchaseEnabled;
                    showStoreView();
                }
            });
        }
    }

    /**
     * Closes the Purchasing dialog without clearing purchasing, and stops the view's content
     * loader.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        if (purchasing)
        {
            dismissDialogFragment(StoreDialogType.Purchasing.ordinal());
        }
        
        storeView.getContentLoader().stop();
    }

    /**
     * The Handler binds to the looper of the thread that calls this method.
     */
    @Override
    protected final PaymentObserver createPaymentObserver()
    {
        return new StorePaymentObserver(this, getActivity(), new Handler());
    }

    protected final void showStoreView()
    {
        storeView.refresh(true);
    }

    /**
     * Builds a plain AlertDialog instead of going through createDialog, so onDialogDismissed plays
     * no part; callers post here so it runs on the UI thread. OK finishes the store only for a
     * purchase failure when the store was opened for a product.
     */
    protected final void showErrorDialog(final StoreDialogType dialogType, final String title, final String message)
    {
        final com.meldelix.words.ui.store.WordsStoreFragment fragment = this;

        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if ((dialogType == StoreDialogType.PurchaseFailed) && fragment.hasLaunchProduct())
                {
                    notifyActivityOfStatus();
                }
            }
        }).create().show();
    }

    // Item id of the first item of the product with the given product id, or null
    String getFirstItemId(final String productId)
    {
        // A null id, no products, no match, an earlier null entry, no items or a null first item
        // all give null.
        if (productId == null)
        {
            return null;
        }

        StoreProduct match = null;
        if (products != null && !products.isEmpty())
        {
            for (final StoreProduct product : products)
            {
                // a null entry ends the search
                if (product == null)
                {
                    break;
                }
                if (productId.equals(product.getProductId()))
                {
                    match = product;
                    break;
                }
            }
        }

        if (match == null)
        {
            return null;
        }

        List<ProductItem> items = match.getItems();
        if (items != null && items.size() > 0)
        {
            ProductItem first = items.get(0);
            return first == null ? null : first.getItemId();
        }
        return null;
    }

    /**
     * Locks on the fragment while reading purchasing, then posts PurchasingResetTask to the main
     * looper so the dialog close and the flag reset run on the UI thread; when not purchasing,
     * nothing happens.
     */
    void dismissPurchasingDialog()
    {
        synchronized (this)
        {
            if (purchasing)
            {
                new Handler(Looper.getMainLooper()).post(new PurchasingResetTask(this));
            }
        }
    }

    static boolean isDebugMode()
    {
        return false;
    }
}
