package com.meldelix.words2.badge.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

/**
 * The badge case screen as its presenter drives it.
 */
public interface BadgeCaseView extends FragmentView {

    /** Plays the first-time overlay of the badge case. */
    void startBadgeCaseFtue();

    /** Shows the given rows; safe to call from any thread. */
    void updateAdapterDataSafe(@NonNull List<RecyclerViewPresenter> list);
}
