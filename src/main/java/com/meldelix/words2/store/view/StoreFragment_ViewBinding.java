/*
 * Connects StoreFragment's view fields and its back-button click to the views inside an inflated
 * layout. The constructor looks up each required view by id and assigns it to the target fragment.
 * It also attaches a debouncing click listener that calls onHeaderBackClicked. unbind reverses
 * this by clearing the fields and the listener, and a second call throws.
 */
package com.meldelix.words2.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class StoreFragment_ViewBinding<T extends StoreFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it added.
   */
  private View headerBackButton;

  @UiThread
  public StoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error message.
    target.mStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_recyclerview, "field 'mStoreRecyclerView'", RecyclerView.class);
    target.mInventoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.inventory_recyclerview, "field 'mInventoryRecyclerView'", RecyclerView.class);
    target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_banner_recyclerview, "field 'mBannerRecyclerView'", RecyclerView.class);
    target.mCoinBalanceTextView = Utils.findRequiredViewAsType(source, R.id.coin_balance_textview, "field 'mCoinBalanceTextView'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.store_tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.button_headerwithback_back, "method 'onHeaderBackClicked'");
    headerBackButton = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a double tap calls onHeaderBackClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so calling it twice reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStoreRecyclerView = null;
    target.mInventoryRecyclerView = null;
    target.mBannerRecyclerView = null;
    target.mCoinBalanceTextView = null;
    target.mTabLayout = null;

    // Removing the listener means the back-button view no longer holds the fragment through the
    // anonymous class.
    headerBackButton.setOnClickListener(null);
    headerBackButton = null;

    this.target = null;
  }
}
