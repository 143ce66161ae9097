/*
 * Click listener that the game row binding attaches to the right-hand button; each debounced click
 * is forwarded to the holder's handleRightButtonClick.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GameViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
        final GameViewHolder_ViewBinding binding;
        final  GameViewHolder holder;

        GameViewHolder_ViewBinding$1(final GameViewHolder_ViewBinding binding,
                                      final GameViewHolder participant) {
            this.binding = binding;
            this.holder = participant;
        }

        /**
         * The clicked view is ignored; only the holder captured at construction is called.
         */
        @Override
        public final void doClick(final View p0) {
            this.holder.handleRightButtonClick();
        }
    }
