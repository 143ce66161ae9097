/*
 * Builds a new list on each getPresenters call: one TopStreaksPresenter when the streaks manager
 * allows it, otherwise none. The check therefore follows the manager's current answer every time.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksManager;
import com.meldelix.wwf3.streaks.ui.TopStreaksPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Profile section holding the top-streaks carousel. It is empty while the streaks manager says top
 * streaks cannot be shown on the profile.
 */
public class TopStreaksSection implements Section {

    private final StreaksManager streaksManager;
    private final TopStreaksPresenter topStreaksPresenter;

    @Inject
    public TopStreaksSection(StreaksManager streaksManager, TopStreaksPresenter topStreaksPresenter) {
        this.streaksManager = streaksManager;
        this.topStreaksPresenter = topStreaksPresenter;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // A fresh ArrayList each call, so a caller may change it without affecting later calls;
        // the same topStreaksPresenter instance is added every time.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (streaksManager.canShowTopStreaks()) {
            presenters.add(topStreaksPresenter);
        }
        return presenters;
    }
}
