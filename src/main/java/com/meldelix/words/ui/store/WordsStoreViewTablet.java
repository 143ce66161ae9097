/*
 * Lays out store products in two side-by-side columns instead of a ListView. It asks the inherited
 * StoreAdapter for each product view and places even positions on the left and odd positions on
 * the right. It replaces initViews, so no ListView or scroll listener is set up. It also replaces
 * invalidateItems with a full column rebuild, which is how the base class's prompt changes reach
 * the screen. The header icon is tinted black once, after its first layout pass.
 */
package com.meldelix.words.ui.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

public class WordsStoreViewTablet extends WordsStoreView implements ViewTreeObserver.OnGlobalLayoutListener {

    private LinearLayout leftColumn;
    private LinearLayout rightColumn;

    public WordsStoreViewTablet(Context pContext) {
        super(pContext);
    }

    public WordsStoreViewTablet(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public WordsStoreViewTablet(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
    }

    /**
     * Runs from the base constructor through virtual dispatch; leftColumn and rightColumn have no
     * field initializers, so the values set here survive the rest of construction.
     */
    @Override
    protected final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.wwf_store, this);

        leftColumn = (LinearLayout) findViewById(R.id.linear_product_column_left);
        rightColumn = (LinearLayout) findViewById(R.id.linear_product_column_right);

        setAdapter(new StoreAdapter(getContext()));
        getAdapter().setStoreListener(this);
        getAdapter().setActionListener(this);

        findViewById(R.id.img_store_header_icon).getViewTreeObserver().addOnGlobalLayoutListener(this);

        AssetViewBinder.applyStyle((TextView) findViewById(R.id.text_store_header_title), ButtonStyle.DefaultLight);

        setCustomMessageView((View) findViewById(R.id.iap_custom_message));
        setCustomMessageText((TextView) getCustomMessageView().findViewById(R.id.text_iap_message));

        getCustomMessageView().setVisibility(GONE);
    }

    @Override
    protected final void invalidateItems() {
        // Prompt show and dismiss call this, and it rebuilds both columns from the current
        // itemTypes.
        refreshItems(false);
    }

    @Override
    public final void refreshItems(boolean pRebuildItemTypes) {
        if (getCustomMessageView() != null) {
            if (getProvider().getCustomMessage() != null) {
                getCustomMessageView().setVisibility(VISIBLE);
                getCustomMessageText().setText(getProvider().getCustomMessage());
            } else {
                getCustomMessageView().setVisibility(GONE);
            }
        }

        if (pRebuildItemTypes) {
            rebuildItemTypes();
        }

        // Columns are emptied before refilling, and getView gets no recycled view, so each refresh
        // creates every product view again. Example: five products put positions 0, 2 and 4 on the
        // left and 1 and 3 on the right.
        leftColumn.removeAllViews();
        rightColumn.removeAllViews();

        // Products alternate between the left and right columns
        for (int i = 0; i < getAdapter().getCount(); ++i) {
            View productView = getAdapter().getView(i, null, ((i % 2) == 0) ? leftColumn : rightColumn);
            if ((i % 2) == 0) {
                leftColumn.addView(productView);
            } else {
                rightColumn.addView(productView);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        ViewUtils.applyColor(findViewById(R.id.img_store_header_icon), getResources().getColor(R.color.color_black));
        // Removing itself stops the tint from running again on later layouts.
        findViewById(R.id.img_store_header_icon).getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
