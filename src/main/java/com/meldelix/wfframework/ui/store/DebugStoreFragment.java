/*
 * Drives a debug store screen whose buttons in DebugStoreView call back through the StoreListener
 * methods to start store-service loads and simulated purchases. Each load first shows a progress
 * dialog, and the shared callbacks dismiss it and show a finished or failed message.
 * createDialogFragment maps those three dialog ids to dialogs and passes any other id to the base
 * class. Simulated purchases close any open dialog and hand a test product id to the base class's
 * requestPurchase. The PurchaseObserver created in onCreate has empty callbacks.
 */
package com.meldelix.wfframework.ui.store;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.payments.PurchaseObserver;
import com.meldelix.toybox.payments.PurchaseRequest;
import com.meldelix.toybox.payments.PurchaseState;
import com.meldelix.toybox.payments.ResponseCode;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.catalog.CatalogItem;
import com.meldelix.wfframework.catalog.CatalogProduct;
import com.meldelix.wfframework.ui.base.BasePaymentFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

import java.util.List;

public class DebugStoreFragment extends BasePaymentFragment
  implements StoreListener
{
  private static final String TAG = DebugStoreFragment.class.getName();
  private DebugStoreView storeView;
  private PurchaseObserver paymentObserver;
  /**
   * Both callbacks ignore the returned data and the error text, so results are reported only
   * through the dialog. The getActivity check skips showing a dialog once the fragment is
   * detached, since a load can finish after the screen has gone.
   */
  private ServiceCallback<List<CatalogItem>> itemsCallback = new ServiceCallback<List<CatalogItem>>()
  {
    @Override
    public final void onError(String paramAnonymousString)
    {
      DebugStoreFragment.this.dismissDialogFragment();
      if (DebugStoreFragment.this.getActivity() != null)
        DebugStoreFragment.this.showDialogFragment(StatsView.Failed.getId());
    }

    @Override
    public final void onSuccess(List<CatalogItem> paramAnonymousList)
    {
      DebugStoreFragment.this.dismissDialogFragment();
      if (DebugStoreFragment.this.getActivity() != null)
        DebugStoreFragment.this.showDialogFragment(StatsView.Complete.getId());
    }
  };
  /**
   * Handles product loads the same way itemsCallback handles item loads.
   */
  private ServiceCallback<List<CatalogProduct>> productsCallback = new ServiceCallback<List<CatalogProduct>>()
  {
    @Override
    public final void onError(String paramAnonymousString)
    {
      DebugStoreFragment.this.dismissDialogFragment();
      if (DebugStoreFragment.this.getActivity() != null)
        DebugStoreFragment.this.showDialogFragment(StatsView.Failed.getId());
    }

    @Override
    public final void onSuccess(List<CatalogProduct> paramAnonymousList)
    {
      DebugStoreFragment.this.dismissDialogFragment();
      if (DebugStoreFragment.this.getActivity() != null)
        DebugStoreFragment.this.showDialogFragment(StatsView.Complete.getId());
    }
  };

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Sets this fragment as the view's listener before setupButtons, so every button click reaches
    // the listener methods here.
    View localView = paramLayoutInflater.inflate(LayoutIds.debug_store_fragment, paramViewGroup, false);
    this.storeView = ((DebugStoreView)localView.findViewById(ViewIds.debug_store_view));
    this.storeView.setListener(this);
    this.storeView.setupButtons();
    return localView;
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Created in onCreate because it needs the activity. All three callbacks are empty, so
    // purchase results are not handled here.
    this.paymentObserver = new PurchaseObserver(getActivity(), new Handler())
    {
      @Override
      public final void onRequestResponse(PurchaseRequest paramAnonymousPurchaseRequest, ResponseCode paramAnonymousResponseCode)
      {
      }

      @Override
      public final void onPurchaseStateChanged(PurchaseState paramAnonymousPurchaseState, String paramAnonymousString1, String paramAnonymousString2)
      {
      }

      @Override
      public final void onBillingSupported(boolean paramAnonymousBoolean)
      {
      }
    };
  }

  /**
   * Supplies the observer to the base payment fragment. It stays null until onCreate has run.
   */
  @Override
  protected final PurchaseObserver getPurchaseObserver()
  {
    return this.paymentObserver;
  }

  @Override
  public final void requestItems()
  {
    showDialogFragment(StatsView.Progress.getId());
    AppServices.getStoreService().loadItems(this.itemsCallback);
  }

  @Override
  public final void requestProducts()
  {
    showDialogFragment(StatsView.Progress.getId());
    AppServices.getStoreService().loadProducts(this.productsCallback);
  }

  /**
   * Each simulate method closes any open dialog first, then asks for a purchase of the matching
   * test product.
   */
  @Override
  public final void simulatePurchased()
  {
    dismissDialogFragment();
    simulatePurchase(TestProduct.Purchased);
  }

  @Override
  public final void simulateCanceled()
  {
    dismissDialogFragment();
    simulatePurchase(TestProduct.Canceled);
  }

  @Override
  public final void simulateRefunded()
  {
    dismissDialogFragment();
    simulatePurchase(TestProduct.Refunded);
  }

  @Override
  public final void simulateUnavailable()
  {
    dismissDialogFragment();
    simulatePurchase(TestProduct.Unavailable);
  }

  /**
   * Ids other than Progress, Complete and Failed fall through to the base class, so its own
   * dialogs keep working.
   */
  @Override
  public final DialogFragment createDialogFragment(int paramInt)
  {
    if (paramInt == StatsView.Progress.getId())
      return WFProgressDialogFragment.newInstance(StatsView.Progress.getId(), "Working...");
    if (paramInt == StatsView.Complete.getId())
      return AssetViewBinder.createMessageDialog(StatsView.Complete.getId(), "Job finished", "Check debug logs for results", false);
    if (paramInt == StatsView.Failed.getId())
      return AssetViewBinder.createMessageDialog(StatsView.Failed.getId(), "Job failed", "Check debug logs for info", false);
    return super.createDialogFragment(paramInt);
  }

  private void simulatePurchase(TestProduct paramTestProduct)
  {
    requestPurchase(paramTestProduct.productId);
  }
}
