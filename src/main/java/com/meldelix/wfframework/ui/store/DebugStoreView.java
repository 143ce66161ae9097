package com.meldelix.wfframework.ui.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ViewIds;

/**
 * Panel of debug store buttons. Each tap is forwarded to the StoreListener.
 */
public class DebugStoreView extends RelativeLayout
{
  StoreListener listener;

  public DebugStoreView(Context paramContext)
  {
    super(paramContext);
    init();
  }

  public DebugStoreView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init();
  }

  public DebugStoreView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init();
  }

  /**
   * Runs in every constructor, so the buttons exist before setupButtons() looks them up.
   */
  private void init()
  {
    LayoutInflater.from(getContext()).inflate(LayoutIds.debug_store_view, this);
  }

  public final void setListener(StoreListener paramStoreListener)
  {
    this.listener = paramStoreListener;
  }

  /**
   * Call after setListener(), because the click handlers use the listener without a null check. A
   * button missing from the layout is skipped, so the layout may leave out any of them.
   */
  public final void setupButtons()
  {
    View localView1 = findViewById(ViewIds.request_items_button);
    if (localView1 != null)
      localView1.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          DebugStoreView.this.listener.requestItems();
        }
      });
    View localView2 = findViewById(ViewIds.request_products_button);
    if (localView2 != null)
      localView2.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          DebugStoreView.this.listener.requestProducts();
        }
      });
    View localView3 = findViewById(ViewIds.purchased_button);
    if (localView3 != null)
      localView3.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          DebugStoreView.this.listener.simulatePurchased();
        }
      });
    View localView4 = findViewById(ViewIds.canceled_button);
    if (localView4 != null)
      localView4.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          DebugStoreView.this.listener.simulateCanceled();
        }
      });
    View localView5 = findViewById(ViewIds.refunded_button);
    if (localView5 != null)
      localView5.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          DebugStoreView.this.listener.simulateRefunded();
        }
      });
    View localView6 = findViewById(ViewIds.unavailable_button);
    if (localView6 != null)
      localView6.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          DebugStoreView.this.listener.simulateUnavailable();
        }
      });
  }
}
