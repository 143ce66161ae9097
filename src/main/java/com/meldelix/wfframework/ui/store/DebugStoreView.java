/*
 * Inflates the debug store layout into itself and forwards each debug button's click to its own
 * StoreListener method. setListener and setupButtons are separate calls, and the click handlers
 * read the listener field at click time, so it must be set before any button is pressed.
 */
package com.meldelix.wfframework.ui.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ViewIds;

public class DebugStoreView extends RelativeLayout
{
  StoreListener listener;

  public DebugStoreView(Context context)
  {
    super(context);
    init();
  }

  public DebugStoreView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public DebugStoreView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * All constructors call this, so the buttons exist as soon as the view is built, whether in code
   * or from XML.
   */
  private void init()
  {
    LayoutInflater.from(getContext()).inflate(LayoutIds.debug_store_view, this);
  }

  public final void setListener(StoreListener listener)
  {
    this.listener = listener;
  }

  /**
   * Call after inflation. Calling again replaces the click listeners rather than adding more,
   * since setOnClickListener keeps only one. Each button is looked up by id and skipped when
   * absent, so the layout may leave out any of them without a crash. The handlers dereference
   * listener when clicked, not when they are attached.
   */
  public final void setupButtons()
  {
    View requestItemsButton = findViewById(ViewIds.request_items_button);
    if (requestItemsButton != null)
      requestItemsButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DebugStoreView.this.listener.requestItems();
        }
      });
    View requestProductsButton = findViewById(ViewIds.request_products_button);
    if (requestProductsButton != null)
      requestProductsButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DebugStoreView.this.listener.requestProducts();
        }
      });
    View purchasedButton = findViewById(ViewIds.purchased_button);
    if (purchasedButton != null)
      purchasedButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DebugStoreView.this.listener.simulatePurchased();
        }
      });
    View canceledButton = findViewById(ViewIds.canceled_button);
    if (canceledButton != null)
      canceledButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DebugStoreView.this.listener.simulateCanceled();
        }
      });
    View refundedButton = findViewById(ViewIds.refunded_button);
    if (refundedButton != null)
      refundedButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DebugStoreView.this.listener.simulateRefunded();
        }
      });
    View unavailableButton = findViewById(ViewIds.unavailable_button);
    if (unavailableButton != null)
      unavailableButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          DebugStoreView.this.listener.simulateUnavailable();
        }
      });
  }
}
