/*
 * Builds the user stats screen as a single list: refreshItems lays out a row plan in two parallel
 * lists, one holding each row's StatsItemType and one its CellBackground, and the StatsAdapter
 * created in initViews reads that plan back through the StatsView methods. Stats-field and rival
 * rows are mapped back to the StatsProvider's lists by subtracting the start index recorded when
 * those sections were laid out. A StatsProvider must be set before refreshItems or any
 * provider-backed getter runs. The GameThemeKey listener must be set before a rival row or the
 * purchase button is tapped.
 */
package com.meldelix.words.ui.stats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.CellBackground;
import com.meldelix.wfframework.StatsBackground;
import com.meldelix.wfframework.data.ConnectionState;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.model.StatsHeaderInfo;

import java.util.ArrayList;
import java.util.List;

public class WordsUserStatsView extends RelativeLayout implements StatsView {

    private ListView listView = null;
    private StatsAdapter adapter = null;

    /**
     * Position of the first StatsField row; five fixed rows and the RecentStatsHeader come before
     * it, so it is 6 after each rebuild.
     */
    private int statsStartIndex;
    /**
     * Position of the first Rival row, used by getRivalItem and by the click listener to turn a
     * list position into a provider index.
     */
    int rivalsStartIndex;

    /**
     * List positions of the two Footer rows; they are assigned only when the provider reports more
     * stats, and getFooterText matches the row being drawn against them.
     */
    private int recentFooterIndex;
    private int rivalriesFooterIndex;

    /**
     * Row i's type is items[i] and its background is backgrounds[i]; addItem appends to both and
     * refreshItems clears both, so the lists stay the same length.
     */
    private List<StatsItemType> items = new ArrayList();
    private List<StatsBackground> backgrounds = new ArrayList();
    StatsProvider statsProvider;
    GameThemeKey listener;
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Only Rival rows react, and only while the provider reports more stats; the position
            // is rebased so the first rival row reports index 0.
            if (getItem(position) == StatsItemType.Rival) {
                if (statsProvider.hasMoreStats()) {
                    listener.onRivalSelected(position - rivalsStartIndex);
                }
            }
        }
    };

    public WordsUserStatsView(final Context pContext) {
        super(pContext);
        initViews();
    }

    public WordsUserStatsView(final Context pContext, final AttributeSet pAttrs) {
        super(pContext, pAttrs);
        initViews();
    }

    public WordsUserStatsView(final Context pContext, final AttributeSet pAttrs, final int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
        initViews();
    }

    public final void setStatsProvider(final StatsProvider pProvider) {
        statsProvider = pProvider;
    }

    public final void setListener(final GameThemeKey pListener) {
        listener = pListener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final StatsItemType getItem(int index) {
        return items.get(index);
    }

    @Override
    public final StatsBackground getBackground(int index) {
        return backgrounds.get(index);
    }

    @Override
    public final PlayerProfile getAdContext() {
        return statsProvider.getPlayerProfile();
    }

    @Override
    public final StatsHeaderInfo getStatsHeaderInfo() {
        return statsProvider.getStatsHeaderInfo();
    }

    @Override
    public final StatsItem getStatsItem(int index) {
        // Example: with statsStartIndex 6, list row 8 maps to provider stats item 2, the third
        // one.
        int relativeIndex = index - statsStartIndex;
        final List<StatsItem> statsItems = statsProvider.getStatsItems();
        return statsItems.get(relativeIndex);
    }

    @Override
    public final RivalItem getRivalItem(int index) {
        // The provider's rival list is read fresh on each call, so it must still match the list
        // used when refreshItems last ran.
        int relativeIndex = index - rivalsStartIndex;
        final List<RivalItem> rivalItems = statsProvider.getRivalItems();
        return rivalItems.get(relativeIndex);
    }

    @Override
    public final List<FooterItem> getFooterItems() {
        return statsProvider.getFooterItems();
    }

    @Override
    public final boolean hasMoreStats() {
        return statsProvider.hasMoreStats();
    }

    @Override
    public final String getFooterText(int index) {
        // Rows other than the two footer positions get an empty message.
        String message = "";
        if (index == recentFooterIndex) {
            message = getResources().getString(R.string.user_stats_recent_stats_footer_message);
        } else if (index == rivalriesFooterIndex) {
            message = getResources().getString(R.string.user_stats_rivalries_footer_message);
        }
        return message;
    }

    /**
     * With true, discards and rebuilds the whole row plan from the provider and notifies the
     * adapter; with false, keeps the plan and only redraws the list rows.
     */
    public final void refreshItems(boolean pInvalidate) {

        if (pInvalidate) {
            items.clear();
            backgrounds.clear();

            // The five fixed summary rows form one card: First, three Middle, then Last.
            addItem(StatsItemType.PlayerInfo, CellBackground.MenuCellBackground_First);
            addItem(StatsItemType.WinLossTie, CellBackground.MenuCellBackground_Middle);
            addItem(StatsItemType.WinStreaks, CellBackground.MenuCellBackground_Middle);
            addItem(StatsItemType.GameScore, CellBackground.MenuCellBackground_Middle);
            addItem(StatsItemType.GameScoreLeaderboard, CellBackground.MenuCellBackground_Last);

            // Header and footer rows carry a null background.
            addItem(StatsItemType.RecentStatsHeader, null);
            // Recorded after the header is added, so it points at the first StatsField row.
            statsStartIndex = getItemCount();
            final List<StatsItem> statsItems = statsProvider.getStatsItems();
            for (int i = 0; i < statsItems.size(); ++i) {
                final boolean isFirst = (i == 0);
                final boolean isLast = (i == statsItems.size() - 1);
                CellBackground background;

                // A single item gets OnlyLeftTab; otherwise the first gets FirstLeftTab, the last
                // gets Last and the rest get Middle, so three items give FirstLeftTab, Middle,
                // Last. An empty list adds no rows.
                if (isFirst && isLast) {
                    background = CellBackground.MenuCellBackground_OnlyLeftTab;
                } else if (isFirst) {
                    background = CellBackground.MenuCellBackground_FirstLeftTab;
                } else if (isLast) {
                    background = CellBackground.MenuCellBackground_Last;
                } else {
                    background = CellBackground.MenuCellBackground_Middle;
                }

                addItem(StatsItemType.StatsField, background);

            }
            // The recent-stats footer is added only when the provider reports more stats, and its
            // position is saved for getFooterText.
            if (statsProvider.hasMoreStats()) {
                recentFooterIndex = getItemCount();
                addItem(StatsItemType.Footer, null);
            }


            addItem(StatsItemType.RivalriesHeader, null);
            // Recorded after the RivalriesHeader, so subtracting it from a rival row gives that
            // rival's index in the provider list.
            rivalsStartIndex = getItemCount();

            final List<RivalItem> rivalItems = statsProvider.getRivalItems();
            for (int i = 0; i < rivalItems.size(); ++i) {
                final boolean isFirst = (i == 0);
                final boolean isLast = (i == rivalItems.size() - 1);
                CellBackground background;

                // Same edge rules as the stats section above.
                if (isFirst && isLast) {
                    background = CellBackground.MenuCellBackground_OnlyLeftTab;
                } else if (isFirst) {
                    background = CellBackground.MenuCellBackground_FirstLeftTab;
                } else if (isLast) {
                    background = CellBackground.MenuCellBackground_Last;
                } else {
                    background = CellBackground.MenuCellBackground_Middle;
                }
                addItem(StatsItemType.Rival, background);
            }

            if (statsProvider.hasMoreStats()) {
                rivalriesFooterIndex = getItemCount();
                addItem(StatsItemType.Footer, null);
            }

            if (adapter != null) {
                // Makes the list reread the row count and types after the rebuild.
                adapter.notifyDataSetChanged();
            }
        } else {
            if (listView != null) {
                // Redraws the rows with the existing plan, for when row contents change but their
                // number and order do not.
                listView.invalidateViews();
            }
        }
    }

    public final void setPurchasePanelVisible(boolean pVisibility) {
        final View purchasePanel = findViewById(R.id.stats_purchase_panel);
        final View ribbonImage = findViewById(R.id.example_ribbon_image);

        if (pVisibility) {
            purchasePanel.setVisibility(View.GONE);
            ribbonImage.setVisibility(View.GONE);
        } else {
            purchasePanel.setVisibility(View.VISIBLE);
            ribbonImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from every constructor: inflates the layout into this view, creates the adapter that
     * reads rows back through this view, and wires the list and purchase button.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.wwf_user_stats, this);

        adapter = new StatsAdapter(getContext());
        adapter.setStatsView(this);
        setPurchasePanelVisible(false);

        Button button = (Button) findViewById(R.id.btn_purchase);
        String txtFormat = getContext().getString(R.string.user_stats_purchase_button_format);
        // When the format string resolves, the stats price is formatted into it; otherwise the
        // button is hidden.
        if (txtFormat != null) {
            button.setText(String.format(txtFormat, ConnectionState.getStatsPrice()));
        } else {
            button.setVisibility(View.GONE);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pArg0) {
                // Forwarded without a null check, so setListener must have been called before the
                // button can be tapped.
                listener.onPurchaseClicked();
            }
        });

        listView = (ListView) findViewById(R.id.stats_list);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        AssetViewBinder.applyStyle((TextView) findViewById(R.id.text_user_stats_header_title), ButtonStyle.DefaultBold);
    }

    /**
     * Appends to both parallel lists together, keeping row i's type and background aligned.
     */
    private void addItem(final StatsItemType pItemType, CellBackground pBackground) {
        items.add(pItemType);
        backgrounds.add(pBackground);
    }

}
