/*
 * Immutable pair holding every badge detail presenter and the one to open first, built only
 * through create.
 */
package com.meldelix.words2.badge.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.BadgeDetailViewNavigatorDataImpl;

import java.util.List;
import com.meldelix.words2.ui.badge.detailview.W2BadgeDetailPresenter;

@AutoValue
public abstract class BadgeDetailViewNavigatorData {
    public static BadgeDetailViewNavigatorData create(List<W2BadgeDetailPresenter> list, W2BadgeDetailPresenter w2BadgeDetailPresenter) {
        // The Impl constructor takes the selected presenter first, so the arguments are swapped
        // here; onClickBadge can pass a null selection.
        return new BadgeDetailViewNavigatorDataImpl(w2BadgeDetailPresenter, list);
    }

    public abstract List<W2BadgeDetailPresenter> presenters();

    public abstract W2BadgeDetailPresenter selectedPresenter();
}
