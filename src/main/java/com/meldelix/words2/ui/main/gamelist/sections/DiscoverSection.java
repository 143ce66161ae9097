/*
 * Builds the discover block of the game list: a header followed by the discover cell, shown only
 * on phones when the discover feature is enabled. The constructor sets up both injected presenters
 * once, sizing each discover entry to a quarter of the screen width. It also registers itself as
 * the header's interactor, so a refresh tap on the header reaches updateDiscoverCell.
 * getPresenters runs on each list build and returns either both presenters or none.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.main.gamelist.celldata.DiscoverHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.NewDiscoverPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DiscoverSection implements DiscoverHeaderPresenter.Interactor, Section {

    private DiscoverHeaderPresenter headerPresenter;
    private NewDiscoverPresenter discoverPresenter;
    private boolean isTablet;
    private DiscoverManager discoverManager;

    @Inject
    public DiscoverSection(final DiscoverHeaderPresenter headerPresenter,
                           final NewDiscoverPresenter discoverPresenter,
                           final DiscoverManager discoverManager,
                           final Words2Application application,
                           @Named("is_tablet") final boolean isTablet) {
        this.isTablet = isTablet;
        this.headerPresenter = headerPresenter;
        this.discoverPresenter = discoverPresenter;
        this.discoverManager = discoverManager;

        // The offline overlay is on for phones and off for tablets, though on tablets
        // getPresenters never returns this header.
        this.headerPresenter.setShowOverlayWhenOffline(!isTablet);
        this.headerPresenter.setInteractor(this);

        Display display = ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // A quarter of the default display's width in pixels, truncated: a 1080-pixel-wide screen
        // gives 270. It is measured once here, so a later rotation or resize does not change it.
        this.discoverPresenter.setDiscoverEntryCellWidth((int) (outMetrics.widthPixels / 4.0f));

        // Four entries per page, the same count used to divide the width above.
        this.discoverPresenter.setPageSize(4);
    }

    /**
     * Reads the enabled flag through the DiscoverManager singleton rather than the injected
     * instance. On tablets it is always false, whatever the flag says.
     */
    protected boolean shouldShowDiscover() {
        return !isTablet && DiscoverManager.getInstance().isDiscoverEnabled();
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (shouldShowDiscover()) {
            // The title is the feature name upper-cased with the default locale. It is set again
            // on every build, so a changed name is picked up.
            headerPresenter.setTitle(discoverManager.getFeatureName().toUpperCase());
            presenters.add(headerPresenter);
            presenters.add(discoverPresenter);
        }
        return presenters;
    }

    @Override
    public void onDiscoverRefreshClicked() {
        discoverPresenter.updateDiscoverCell();
    }
}
