/*
 * One part of a list that hands over the presenters of its rows in display order.
 */
package com.meldelix.words2.base.recyclerview;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import java.util.List;

/**
 * One part of a list: the presenters of its rows as they should show now.
 */
public interface Section {

    List<RecyclerViewPresenter> getPresenters();
}
