/*
 * Inflates the win/tie/loss row and forwards the three counts to its WTLBar. It restarts the bar
 * animation every time a presenter binds the row, so rebinding a recycled row animates again.
 */
package com.meldelix.words2.ui.main.myprofile.wintielossbar;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.WTLBar;

public class WinTieLossViewHolder extends ViewHolder<Void> {
    @BindView(R.id.layout_bar)
    protected WTLBar mWTLBar;

    public WinTieLossViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.win_tie_loss_view_holder);
    }

    public void setWinsTiesLosses(int wins, int ties, int losses) {
        mWTLBar.setWTL(wins, ties, losses);
        mWTLBar.animateBar();
    }
}
