/*
 * Presenter for one carousel cell, wrapping a single MysteryBoxModel. The view holder reads the
 * claimable id, the package id and an image resource from it. The image comes from the box's type
 * as looked up in MysteryBoxManager. When the cell is clicked, openMysteryBox records an analytics
 * event through the taxonomy helper. It then builds navigator data holding the box and runs a
 * navigator created for the application's current activity.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;

@AutoFactory
public class MysteryBoxCarouselItemPresenter extends RecyclerViewPresenter implements MysteryBoxCarouselItemViewHolder.Presenter {
    private MysteryBoxModel mysteryBox;
    private Words2Application application;
    private OpenMysteryBoxNavigatorFactory navigatorFactory;
    private MysteryBoxManager mysteryBoxManager;
    private MysteryBoxTaxonomyHelper taxonomyHelper;

    MysteryBoxCarouselItemPresenter(@Provided Words2Application application,
                                    @Provided OpenMysteryBoxNavigatorFactory navigatorFactory,
                                    @Provided MysteryBoxManager mysteryBoxManager,
                                    @Provided MysteryBoxTaxonomyHelper taxonomyHelper) {
        // The no-box constructor fills in a model with serverId -1 and an empty packageId. The
        // getters then return those values rather than failing.
        this(MysteryBoxModel.builder().serverId(-1L).packageId("").build(), application, navigatorFactory, mysteryBoxManager, taxonomyHelper);
    }

    MysteryBoxCarouselItemPresenter(MysteryBoxModel mysteryBox,
                                           @Provided Words2Application application,
                                           @Provided OpenMysteryBoxNavigatorFactory navigatorFactory,
                                           @Provided MysteryBoxManager mysteryBoxManager,
                                           @Provided MysteryBoxTaxonomyHelper taxonomyHelper) {
        // This gives the base presenter the view holder type that this presenter binds to.
        super(MysteryBoxCarouselItemViewHolder.class);
        this.mysteryBox = mysteryBox;
        this.application = application;
        this.navigatorFactory = navigatorFactory;
        this.mysteryBoxManager = mysteryBoxManager;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public long getClaimableId() {
        return mysteryBox.serverId();
    }

    @Override
    public String getPackageId() {
        return mysteryBox.packageId();
    }

    @Override
    public int getMysteryBoxImage() {
        // The type is looked up again on each call, so the image follows the manager's current
        // answer for this serverId.
        return this.mysteryBoxManager.getMysteryBoxType(this.mysteryBox.serverId()).getDlbImageResId();
    }

    @Override
    public void openMysteryBox() {
        // Tracking runs before navigation, so the event is recorded even if the navigator fails.
        taxonomyHelper.trackClaimMysteryBoxRewardsDrawer(mysteryBox.packageId(),
                mysteryBox.taxonomyClazz(),
                mysteryBox.taxonomyGenus());

        OpenMysteryBoxNavigatorData data = OpenMysteryBoxNavigatorData.builder()
                .mysteryBox(mysteryBox)
                .build();

        // A new navigator is made on each click for whichever activity is current at that moment.
        navigatorFactory.create(application.getCurrentActivity()).execute(data);
    }
}
