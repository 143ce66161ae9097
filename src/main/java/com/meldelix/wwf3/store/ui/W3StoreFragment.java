/*
 * Store screen fragment that builds on StoreFragment. It builds its dependency graph from the
 * activity's "store_context" extra, and it lays out store items on a grid whose span sizes come
 * from each item's presenter. It also adds a coin-balance tooltip. A scroll listener, added once
 * the view exists and removed in onDestroyView, dismisses the current subtab's section-header
 * tooltip when the user starts dragging. The header pulse and the tooltip dismissal act only on
 * view holders that are currently laid out.
 */
package com.meldelix.wwf3.store.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.store.ui.StoreFragment;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.tooltip.ui.Words3UXTooltip;

public class W3StoreFragment extends StoreFragment {

    private Words3UXTooltip coinBalanceTooltip;

    /**
     * Only the dragging state does any work; the idle and settling states do nothing.
     */
    private RecyclerView.OnScrollListener scrollListener2 = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // findViewHolderForAdapterPosition yields null when that position isn't laid
                    // out, and the instanceof check then skips the dismiss. For example, subtab 0
                    // looks at adapter position 1.
                    final RecyclerView.ViewHolder viewHolder =
                        mStoreRecyclerView.findViewHolderForAdapterPosition(W3StoreFragment.this.getCurrentSubtabIndex());
                    if (viewHolder instanceof W3StoreSectionHeaderViewHolder) {
                        ((W3StoreSectionHeaderViewHolder) viewHolder).dismissTooltip();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final @Nullable ViewGroup container,
                             final @Nullable Bundle savedInstanceState) {
        // The helpers below use mHeader, mCoinBalanceTextView, mInventoryRecyclerView and
        // mStoreRecyclerView, so they run only after the superclass has built the view.
        final View returnView = super.onCreateView(inflater, container, savedInstanceState);
        this.initTabStyles();
        this.setUpStoreRecyclerView();
        this.setUpRecyclerViews();
        return returnView;
    }

    @Override
    public void buildObjectGraph() {
        // A null or empty extra falls back to DEFAULT. Any other value must exactly match a
        // StoreViewContext constant name, or valueOf throws IllegalArgumentException.
        final String contextString = safedkGetStringExtra(getActivity().getIntent(), "store_context");
        final StoreView.StoreViewContext storeViewContext = TextUtils.isEmpty(contextString) ?
            StoreView.StoreViewContext.DEFAULT :
            StoreView.StoreViewContext.valueOf(contextString);

        // inject fills the fields set by W3StoreFragment_MembersInjector, including the presenter
        // and adapters used further down.
        Words3Application.getInstance()
            .getWords3DxComponent()
            .newW3StoreDxComponent(new W3StoreDxModule(this, storeViewContext))
            .inject(this);
    }

    @Override
    public RecyclerView.LayoutManager getStoreLayoutManager() {
        // The span count comes from the presenter, and each position's width in spans comes from
        // that item's presenter. With a span count of 3, an item of span size 3 fills a row, while
        // three items of span size 1 share one.
        final W3StoreLayoutManager layoutManager = new W3StoreLayoutManager(this.getActivity(), this.mPresenter.getSpanCount(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return W3StoreFragment.this.storeAdapter.getPresenter(position).getSpanSize();
            }
        });
        return layoutManager;
    }

    @Override
    public void setStoreVisibility(final int visibility) {
        this.mInventoryContainer.setVisibility(visibility);
        this.mHeader.setVisibility(visibility);
        // The divider line may be absent, so it is changed only when present.
        if (this.mStoreDividerLine != null) {
            this.mStoreDividerLine.setVisibility(visibility);
        }
    }

    @Override
    public void addNavBarPadding() {

    }

    @Override
    public void playStoreSectionHeaderPulseAnimation(final int index) {
        RecyclerView.ViewHolder viewHolder = this.mStoreRecyclerView.findViewHolderForAdapterPosition(index);
        if (viewHolder instanceof W3StoreSectionHeaderViewHolder) {
            ((W3StoreSectionHeaderViewHolder) viewHolder).playPulseAnimation();
        }
    }

    private void initTabStyles() {
        // The tooltip is anchored to the inventory list, not to the coin balance text that opens
        // it.
        final PowerUpTooltipView view = new PowerUpTooltipView(this.getContext(), R.string.coin_balance_tooltip_title, R.string.coin_balance_tooltip_description, 0);
        this.coinBalanceTooltip = new Words3UXTooltip(this.getContext(), view, mInventoryRecyclerView);

        // Posted so the width is read after the text view has been laid out, since read right away
        // it could still be 0. For example, a right padding of 12 px and a width of 90 px put the
        // arrow 42 px from the right.
        this.mCoinBalanceTextView.post(() -> this.updateCoinBalanceTooltipArrow(view));
        this.mCoinBalanceTextView.setOnClickListener(this::onCoinBalanceClicked);
    }

    private void updateCoinBalanceTooltipArrow(PowerUpTooltipView view) {
        view.setArrowRightMargin(
            mCoinBalanceTextView.getPaddingRight() +
                mCoinBalanceTextView.getWidth() / 3);
    }

    private void onCoinBalanceClicked(View view) {
        coinBalanceTooltip.showTooltipBelowAnchor();
    }

    private void setUpRecyclerViews() {
        mStoreRecyclerView.addOnScrollListener(scrollListener2);
    }

    private void setUpStoreRecyclerView() {
        mHeader.setDropshadowVisibility(View.GONE);
        mHeader.setHeaderBackgroundDrawable(R.drawable.bg_store);
    }

    @Override
    public void showHeaderBackButton(final boolean show) {
        // Visibility and enabled state switch together, so the button is shown and usable, or gone
        // and disabled.
        this.mHeader.setBackButtonVisible(show ? View.VISIBLE : View.GONE);
        this.mHeader.setBackButtonEnabled(show);
    }

    /**
     * With the offset, subtab index 2 maps to adapter position 3, which the scroll listener uses
     * to find that subtab's header.
     */
    @Override
    public int getCurrentSubtabIndex() {
        // Adapter positions are offset by one from the subtab index.
        return this.currentSubtabIndex + 1;
    }

    @Override
    public void onDestroyView() {
        // Removed before the superclass teardown, matching the single add in setUpRecyclerViews.
        mStoreRecyclerView.removeOnScrollListener(scrollListener2);
        super.onDestroyView();
    }

    // Wraps Intent#getStringExtra with SafeDK logging; yields an empty value for a missing intent.
    public static String safedkGetStringExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        // Without an intent, the SafeDK placeholder string is returned instead of calling
        // getStringExtra.
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }
}
