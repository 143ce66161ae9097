/*
 * Debounced click listener for the header's first button; it forwards each click to the holder's
 * onButtonOneClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HeaderViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
        final HeaderViewHolder_ViewBinding binding;
        final  HeaderViewHolder holder;

        HeaderViewHolder_ViewBinding$1(final HeaderViewHolder_ViewBinding binding,
                                      final HeaderViewHolder participant) {
            this.binding = binding;
            this.holder = participant;
        }

        /**
         * The view argument is unused; the click always goes to the holder captured at
         * construction.
         */
        @Override
        public final void doClick(final View p0) {
            this.holder.onButtonOneClicked();
        }
    }
