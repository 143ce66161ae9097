/*
 * Thin presenter that keeps no data of its own. Each call to getProfileCardDataMap asks
 * CoopManager again for the current party results and passes the map straight through, without
 * filtering or copying it in this class.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.coop.domain.CoopManager;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the co-op profile card browser: the cards of the current party's results, by team
 * id.
 */
public class CoopProfileBrowserPresenter extends BaseFragmentPresenter<FragmentView> {
    private final CoopManager coopManager;

    @Inject
    public CoopProfileBrowserPresenter(CoopManager coopManager, FragmentView fragmentView) {
        super(fragmentView);
        this.coopManager = coopManager;
    }

    public HashMap<Long, List<CoopProfileCardData>> getProfileCardDataMap() {
        return coopManager.getCurrentPartyResults();
    }
}
