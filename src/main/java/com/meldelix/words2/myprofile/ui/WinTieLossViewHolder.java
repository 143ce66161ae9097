/*
 * Binds a WinTieLossData source to the WTLBar in the win_tie_loss_view_holder layout, giving the
 * bar the three counts and starting its animation on every bind.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.wwf2.free.R;

public class WinTieLossViewHolder extends ViewHolder<WinTieLossViewHolder.WinTieLossData> {
    @BindView(R.id.layout_bar)
    protected WTLBar mWTLBar;

    public WinTieLossViewHolder(ViewGroup parent) {
        super(parent, R.layout.win_tie_loss_view_holder);
    }

    @Override
    public void bindPresenterData(WinTieLossData data) {
        // The base bind runs first, and only then is the bar filled from the data.
        super.bindPresenterData(data);
        setWinsTiesLosses(data.getWins(), data.getTies(), data.getLosses());
    }

    /**
     * Values go in before animateBar, so the animation uses the new counts; each bind replays it.
     */
    public void setWinsTiesLosses(int wins, int ties, int losses) {
        mWTLBar.setWTL(wins, ties, losses);
        mWTLBar.animateBar();
    }

    /**
     * Package-private, so only types in this package can feed the holder; WinTieLossPresenter
     * implements it.
     */
    interface WinTieLossData {
        int getWins();
        int getTies();
        int getLosses();
    }
}
