/*
 * Builds, in display order, the fixed list of cells shown when a network connection is needed:
 * spacers around an optional header, then the network-required cell. A boolean resource read at
 * construction decides between a header and a spacer. Every cell gets the same span size. The list
 * is built once in the constructor and getPresenters returns it as is.
 */
package com.meldelix.words2.common.recyclerview;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class NetworkConnectionRequiredSection implements Section {
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();

    @Inject
    public NetworkConnectionRequiredSection(NetworkRequiredPresenter networkRequiredPresenter,
                                            @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                            @Named("span_size") int span) {
        // The span is set on the network cell here and passed to the factory for each spacer, so
        // all cells share one span.
        networkRequiredPresenter.setSpanSize(span);
        presenters.add(spacerPresenterFactory.create(SpacerPosition.ADDITIONAL, span));

        // The resource is read once, so changing it affects only sections built afterwards.
        boolean showNetworkSectionWithTitle = Words2Application.getInstance()
                .getResources().getBoolean(R.bool.show_network_section_with_title);
        if (showNetworkSectionWithTitle) {
            TextHeaderPresenter textHeaderPresenter = new TextHeaderPresenter(R.string.create_create_game);
            // Keeps the header free of the offline overlay that presenters show by default.
            textHeaderPresenter.setShowOverlayWhenOffline(false);
            presenters.add(textHeaderPresenter);
        } else {
            presenters.add(spacerPresenterFactory.create(SpacerPosition.TOP, span));
        }

        presenters.add(spacerPresenterFactory.create(SpacerPosition.BOTTOM, span));

        presenters.add(networkRequiredPresenter);
    }

    /**
     * The same section with the solo-play cell last, so a player without a connection can still
     * start a game.
     */
    public NetworkConnectionRequiredSection(com.meldelix.words2.soloplay.ui.SoloPlayPresenter soloPlayPresenter,
                                            NetworkRequiredPresenter networkRequiredPresenter,
                                            W2SpacerPresenterFactory spacerPresenterFactory, int span) {
        // Builds the usual list first, so the solo-play cell is appended after the network cell.
        this(networkRequiredPresenter, spacerPresenterFactory, span);
        soloPlayPresenter.setSpanSize(span);
        presenters.add(soloPlayPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
