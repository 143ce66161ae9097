/*
 * Click listener that the languages-played binding puts on the add-language button. It extends
 * ButterKnife's DebouncingOnClickListener, so a burst of rapid clicks reaches doClick only once,
 * and each accepted click calls the holder's onAddLanguageClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LanguagesPlayedViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final LanguagesPlayedViewHolder_ViewBinding binding;

  final LanguagesPlayedViewHolder holder;

  LanguagesPlayedViewHolder_ViewBinding$1(final LanguagesPlayedViewHolder_ViewBinding binding,
                                          final LanguagesPlayedViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public final void doClick(View view) {
    // The clicked view is ignored, and only the holder given at construction is notified.
    holder.onAddLanguageClicked();
  }
}
