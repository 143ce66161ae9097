/*
 * Holds the win, tie and loss counts for a profile list row and pushes them into a
 * WinTieLossViewHolder whenever a row is bound. setWinTiesLosses has to run before binding, or the
 * holder gets the int default of zero for each count.
 */
package com.meldelix.words2.ui.main.myprofile.wintielossbar;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Inject;

public class WinTieLossPresenter extends RecyclerViewPresenter<Void> {

    private int wins;
    private int ties;
    private int losses;

    @Inject
    public WinTieLossPresenter() {
        super(WinTieLossViewHolder.class);
    }

    public void setWinTiesLosses(int wins, int ties, int losses) {
        this.wins = wins;
        this.ties = ties;
        this.losses = losses;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder) {
        super.bindViewHolder(viewHolder);

        // Holders of any other class get only the base binding and never see the counts.
        if (viewHolder instanceof WinTieLossViewHolder) {
            ((WinTieLossViewHolder)viewHolder).setWinsTiesLosses(wins, ties, losses);
        }
    }
}
