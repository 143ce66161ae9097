/*
 * List-based menu view that shows the StoreListener entries its RivalItem listener enables. It
 * acts as the StatsAdapter's data source for icons, titles, badges and tooltips, and it forwards
 * clicks, with the item's on-screen bounds, to a StoreFailureHost. refreshItems queries the menu
 * listener for every entry, so it must run after setMenuListener; the adapter methods then index
 * into the list it builds.
 */
package com.meldelix.words.ui.gameslist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.AssetRegistry;
import com.meldelix.wfframework.BackgroundStyle;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

import java.util.ArrayList;
import java.util.List;

public class MenuView extends RelativeLayout implements AdapterView.OnItemClickListener, StatsView {
    private RivalItem menuListener;
    private StoreFailureHost selectionListener;
    /**
     * Entries currently shown, in enum order; positions from the adapter and the click handler
     * index into this list.
     */
    private List<StoreListener> visibleItems;
    private StatsAdapter menuAdapter;
    private ListView listView;

    public MenuView(final Context context) {
        super(context);
        this.initView();
    }

    public MenuView(final Context context, final AttributeSet set) {
        super(context, set);
        this.initView();
    }

    public MenuView(final Context context, final AttributeSet set, final int defStyle) {
        super(context, set, defStyle);
        this.initView();
    }

    public final void setMenuListener(final RivalItem menuListener) {
        this.menuListener = menuListener;
    }

    public final void setSelectionListener(final StoreFailureHost selectionListener) {
        this.selectionListener = selectionListener;
    }

    private void initView() {
        this.visibleItems = new ArrayList<StoreListener>();
        LayoutInflater.from(this.getContext()).inflate(R.layout.wffwk_menu, this);
        // Tablets get the plain background style, and phones get the list background.
        if (AppServices.isTablet()) {
            AssetViewBinder.bind(this.getContext(), this.getRootView(), BackgroundStyle.Background, -1);
        }
        else {
            AssetViewBinder.bind(this.getContext(), this.getRootView(), BackgroundStyle.ListBackground, -1);
        }
        this.listView = (ListView)this.findViewById(R.id.list_menu_list);
        this.listView.setDivider(null);
        this.listView.setDividerHeight(0);
        this.listView.setAdapter(this.menuAdapter = new StatsAdapter());
        this.listView.setOnItemClickListener(this);
        // The view itself supplies the adapter's data through the StatsView methods below.
        this.menuAdapter.setSource(this);
    }

    public final void refreshItems() {
        this.visibleItems.clear();
        final StoreListener[] values = StoreListener.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final StoreListener storeListener = values[i];
            // menuListener must be set before this runs, or this call throws NullPointerException.
            if (this.menuListener.isMenuItemEnabled(storeListener)) {
                this.visibleItems.add(storeListener);
            }
        }
        this.menuAdapter.notifyDataSetChanged();
    }

    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Positions outside visibleItems are ignored, and so are clicks while no selection
        // listener is set.
        if (this.visibleItems != null && position >= 0 && position < this.visibleItems.size() && this.selectionListener != null) {
            final StoreFailureHost selectionListener = this.selectionListener;
            final StoreListener storeListener = this.visibleItems.get(position);
            int[] bounds = null;
            if (view != null) {
                final Rect rect = new Rect();
                ((Activity)this.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                final int top = rect.top;
                // left, top, right, bottom of the clicked item on screen
                bounds = new int[4];
                view.getLocationOnScreen(bounds);
                bounds[2] = bounds[0] + view.getWidth();
                bounds[3] = bounds[1] + view.getHeight();
                // For example, a 300x80 item at screen position (0, 250) with a frame top of 50
                // gives bounds {0, 200, 300, 330}.
                bounds[1] -= top;
            }
            selectionListener.onMenuItemSelected(storeListener, bounds);
        }
    }

    @Override
    public final int getCount() {
        return this.visibleItems.size();
    }

    @Override
    public final int getItemIcon(final int position) {
        // Icon ids are resolved through the AssetRegistry from each entry's icon key rather than
        // taken as fixed resources.
        return AssetRegistry.getInstance().resolve(this.visibleItems.get(position).getIconKey());
    }

    @Override
    public final String getItemTitle(final int position) {
        return this.getResources().getString(this.visibleItems.get(position).getLabelRes());
    }

    @Override
    public final String getBadgeText(final int position) {
        // Badge and tooltip text are delegated to the menu listener, so they reflect its state at
        // the moment the adapter asks.
        return this.menuListener.getBadgeText(this.visibleItems.get(position));
    }

    @Override
    public final String getTooltipText(final int position) {
        return this.menuListener.getTooltipText(this.visibleItems.get(position));
    }

    public final void setListEnabled(final boolean enabled) {
        this.listView.setEnabled(enabled);
    }
}
