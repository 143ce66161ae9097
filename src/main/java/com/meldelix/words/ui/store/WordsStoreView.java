/*
 * Displays store products in a ListView whose rows are drawn by a StoreAdapter that calls back
 * into this view for each row's product and StoreItemType. itemTypes runs parallel to the
 * provider's product list. rebuildItemTypes fills it with one ProductView per product, and
 * showPurchasePrompt swaps a single entry to ProductPurchasePrompt until the prompt is dismissed.
 * A StoreProvider must be set before refreshItems. Purchases tapped in the adapter are passed on
 * to the StorePurchaseListener when one is set.
 */
package com.meldelix.words.ui.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.store.Product;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

import java.util.ArrayList;
import java.util.List;

public class WordsStoreView extends RelativeLayout implements AbsListView.OnScrollListener, StoreListener, StoreActionListener {

    private static final String TAG = WordsStoreView.class.getName();

    private ListView productList;
    private StoreAdapter adapter;
    private List<StoreItemType> itemTypes = new ArrayList<StoreItemType>();
    private StoreProvider provider;
    private StorePurchaseListener purchaseListener;
    private View customMessageView;
    private TextView customMessageText;

    public WordsStoreView(Context pContext) {
        super(pContext);

        initViews();
    }

    public WordsStoreView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);

        initViews();
    }

    public WordsStoreView(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);

        initViews();
    }

    /**
     * Called from each constructor, so a subclass override runs in its place before the subclass's
     * own constructor body.
     */
    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.wwf_store, this);

        adapter = new StoreAdapter(getContext());
        adapter.setStoreListener(this);
        adapter.setActionListener(this);

        productList = (ListView) findViewById(R.id.list_products);
        productList.setDividerHeight(0);
        productList.setAdapter(adapter);
        productList.setOnScrollListener(this);

        AssetViewBinder.applyStyle((TextView) findViewById(R.id.text_store_header_title), ButtonStyle.DefaultBold);

        customMessageView = findViewById(R.id.iap_custom_message);
        customMessageText = (TextView) customMessageView.findViewById(R.id.text_iap_message);

        // The custom message panel starts hidden until refreshItems gets a message from the
        // provider.
        customMessageView.setVisibility(GONE);
    }

    public final void setPurchaseListener(final StorePurchaseListener pListener) {
        purchaseListener = pListener;
    }

    public final void setProvider(final StoreProvider pProvider) {
        provider = pProvider;
    }

    protected final StoreProvider getProvider() {
        return provider;
    }

    /**
     * Shows or hides the provider's custom message. Then it either rebuilds item types and
     * notifies the adapter (true) or only redraws the existing rows (false).
     */
    public void refreshItems(boolean pRebuildItemTypes) {
        if (customMessageView != null) {
            if (provider.getCustomMessage() != null) {
                customMessageView.setVisibility(VISIBLE);
                customMessageText.setText(provider.getCustomMessage());
            } else {
                customMessageView.setVisibility(GONE);
            }
        }

        if (pRebuildItemTypes) {
            rebuildItemTypes();
            adapter.notifyDataSetChanged();
        } else {
            invalidateItems();
        }
    }

    protected final void rebuildItemTypes() {
        itemTypes.clear();
        // One ProductView per product; a null product list leaves zero rows.
        final List<Product> products = provider.getProducts();
        if (products != null) {
            int nProducts = products.size();
            for (int i = 0; i < nProducts; ++i) {
                final StoreItemType itemType = StoreItemType.ProductView;
                itemTypes.add(itemType);
            }
        }
    }

    @Override
    public final Product getProduct(final int pIndex) {
        // Indexes the provider's current list, so it relies on itemTypes having been rebuilt from
        // that same list.
        return provider.getProducts().get(pIndex);
    }

    @Override
    public final StoreItemType getItemType(final int pIndex) {
        return itemTypes.get(pIndex);
    }

    @Override
    public final int getItemCount() {
        return itemTypes.size();
    }

    /**
     * Without a provider, the store reports not ready and a store time of 0.
     */
    @Override
    public final boolean isStoreReady() {
        return (provider != null) ? provider.isStoreReady() : false;
    }

    @Override
    public final long getStoreTime() {
        return (provider != null) ? provider.getStoreTime() : 0;
    }

    @Override
    public final void onPurchaseProduct(Product pProduct, boolean pHasGooglePlayImplementation) {
        if (purchaseListener != null) {
            purchaseListener.onPurchase(pProduct, pHasGooglePlayImplementation);
        }
    }

    @Override
    public final void onPromptDismissed() {
        resetItemTypes();
        invalidateItems();
    }

    /**
     * Clears any earlier prompt first, so at most one row shows a prompt; an out-of-range index
     * such as -1 only clears prompts. Example: with three products, showPurchasePrompt(1) leaves
     * ProductView, ProductPurchasePrompt, ProductView.
     */
    @Override
    public final void showPurchasePrompt(int pIndex) {
        resetItemTypes();

        final StoreItemType itemType = StoreItemType.ProductPurchasePrompt;
        if ((pIndex >= 0) && (pIndex < itemTypes.size())) {
            itemTypes.set(pIndex, itemType);
        }

        invalidateItems();
    }

    protected void invalidateItems() {
        productList.invalidateViews();
    }

    /**
     * Returns every row to ProductView without changing the row count.
     */
    private void resetItemTypes() {
        if ((itemTypes != null) && (itemTypes.size() != 0)) {
            for (int i = 0; i < itemTypes.size(); ++i) {
                itemTypes.set(i, StoreItemType.ProductView);
            }
        }
    }

    public final void reloadAdapter() {
        adapter.reload();
    }

    @Override
    public void onScroll(AbsListView pView, int pFirstVisibleItem, int pVisibleItemCount, int pTotalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView pView, int pScrollState) {
        // The visible range is reported to the adapter only once scrolling stops, not during each
        // onScroll.
        if (pScrollState == SCROLL_STATE_IDLE) {
            adapter.updateVisibleItems(pView.getFirstVisiblePosition(), pView.getLastVisiblePosition());
        }
    }

    protected final StoreAdapter getAdapter() {
        return adapter;
    }

    protected final void setAdapter(StoreAdapter adapter) {
        this.adapter = adapter;
    }

    public final View getCustomMessageView() {
        return customMessageView;
    }

    public final void setCustomMessageView(View customMessageView) {
        this.customMessageView = customMessageView;
    }

    public final TextView getCustomMessageText() {
        return customMessageText;
    }

    public final void setCustomMessageText(TextView pCustomMessageText) {
        this.customMessageText = pCustomMessageText;
    }

}
