/*
 * Stores win, tie and loss counts for the profile's results bar. setWinTiesLosses replaces all
 * three at once, and WinTieLossViewHolder reads them through WinTieLossData on bind. The counts
 * default to 0 and their sign is not checked.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Holds the win, tie and loss counts; the holder reads them on bind.
 */
public class WinTieLossPresenter extends RecyclerViewPresenter<Void> implements WinTieLossViewHolder.WinTieLossData {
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
    public int getWins() {
        return wins;
    }

    @Override
    public int getTies() {
        return ties;
    }

    @Override
    public int getLosses() {
        return losses;
    }
}
