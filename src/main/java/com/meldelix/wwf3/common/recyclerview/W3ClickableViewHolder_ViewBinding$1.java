/*
 * The click listener the binding attaches to the holder's container. Its base class filters rapid
 * repeat taps before doClick runs.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3ClickableViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
      final W3ClickableViewHolder_ViewBinding binding;

      final W3ClickableViewHolder holder;

      W3ClickableViewHolder_ViewBinding$1(W3ClickableViewHolder_ViewBinding b, W3ClickableViewHolder h) {
        this.binding = b;
        this.holder = h;
      }

      @Override
      public final void doClick(View p0) {
        // Each accepted tap is forwarded to the holder's abstract click method.
        holder.onContainerClicked();
      }
    }
