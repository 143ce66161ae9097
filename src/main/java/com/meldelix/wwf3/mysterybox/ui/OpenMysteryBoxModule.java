/*
 * Supplies one mystery-box fragment's objects and values to a Dagger graph. The constructor
 * captures the fragment and ten values, and each @Provides method hands one of them back. Several
 * of them use @Named keys, so that Strings of the same type stay distinct. The presenter method
 * chooses between two presenter factories from the grant flags captured here, so the flags must be
 * final by the time the graph builds the presenter.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class OpenMysteryBoxModule {

    private OpenMysteryBoxFragment fragment;
    private long claimableId;
    private String packageId;
    private MysteryBoxType mysteryBoxType;
    private String taxonomyClass;
    private String taxonomyGenus;
    private String titleOverride;
    private String subtitleOverride;
    private boolean isGrantable;
    private boolean isGranted;
    private boolean isRedeemable;

    /**
     * Stores every value as given, with no null checks. A null mysteryBoxType, or a fragment whose
     * getActivity returns null, fails only later, when the matching factory's checkNotNull runs.
     */
    public OpenMysteryBoxModule(OpenMysteryBoxFragment fragment,
                                long claimableId,
                                String packageId,
                                MysteryBoxType mysteryBoxType,
                                String taxonomyClass,
                                String taxonomyGenus,
                                String titleOverride,
                                String subtitleOverride,
                                boolean isGrantable,
                                boolean isGranted,
                                boolean isRedeemable) {
        this.fragment = fragment;
        this.claimableId = claimableId;
        this.packageId = packageId;
        this.mysteryBoxType = mysteryBoxType;
        this.taxonomyClass = taxonomyClass;
        this.taxonomyGenus = taxonomyGenus;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.isGrantable = isGrantable;
        this.isGranted = isGranted;
        this.isRedeemable = isRedeemable;
    }

    @Provides
    @PerFragment
    Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the host activity is not a Words2UXBaseActivity.
        // If the fragment is not attached, getActivity returns null and null is returned here.
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Provides
    @PerFragment
    OpenMysteryBoxFragment provideOpenMysteryBoxFragment() {
        return fragment;
    }

    @Provides
    @PerFragment
    OpenMysteryBoxPresenter provideOpenMysteryBoxPresenter(OpenMysteryBoxPresenterFactory presenterFactory,
                                                           OpenGrantableMysteryBoxPresenterFactory grantablePresenterFactory,
                                                           OpenMysteryBoxFragment fragment) {
        // Either flag selects the grantable factory, which receives all three flags. For example,
        // isGrantable false with isGranted true still takes this branch. With both false, the
        // plain factory gets only the fragment, and isRedeemable is not used.
        if (isGrantable || isGranted) {
            return grantablePresenterFactory.create(fragment, isGrantable, isGranted, isRedeemable);
        } else {
            return presenterFactory.create(fragment);
        }
    }

    @Provides
    @Named("intent_claimable_id")
    @Nullable
    long provideClaimableId() {
        return claimableId;
    }

    @Provides
    @Named("intent_package_id")
    @Nullable
    String providePackageId() {
        return packageId;
    }

    @Provides
    MysteryBoxType provideMysteryBoxType() {
        return mysteryBoxType;
    }

    @Provides
    @Named("intent_taxonomy_class")
    @Nullable
    @PerFragment
    String provideTaxonomyClass() {
        return taxonomyClass;
    }

    @Provides
    @Named("intent_taxonomy_genus")
    @Nullable
    @PerFragment
    String provideTaxonomyGenus() {
        return taxonomyGenus;
    }

    @Provides
    @Named("intent_title_override")
    @Nullable
    @PerFragment
    String provideTitleOverride() {
        return titleOverride;
    }

    @Provides
    @Named("intent_subtitle_override")
    @Nullable
    @PerFragment
    String provideSubtitleOverride() {
        return subtitleOverride;
    }
}
