/*
 * Dagger module that holds one mystery box screen's settings, set once in its constructor, and
 * hands them to the dependency graph. Most @Provides methods return a stored field under a @Named
 * key, so that plain ints, booleans and strings of the same type stay apart; presenter factories
 * then inject them by those keys. provideMysteryBoxPresenter picks which of four presenter
 * factories builds the presenter for the view. provideActivity derives the host activity from that
 * same view. No method here changes a field after the constructor, so every provider returns the
 * value that was passed in.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.store.ui.BundleMysteryBoxCelebrationPresenterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class MysteryBoxModule {
    /**
     * The fragment's view, returned as the MysteryBoxView binding and used by provideActivity to
     * reach the host activity.
     */
    private final MysteryBoxView view;
    private final boolean grantable;
    private final MysteryBoxType type;
    /**
     * Passed on as a plain int under the confirmation_button_text_override_resource key; this
     * module gives no meaning to any particular value, 0 included.
     */
    private final int confirmationButtonTextOverrideResource;
    private final boolean isDailyDrip;
    private final boolean isDailyLoginBonus;
    private final boolean isBridged;
    private final boolean isDebug;
    private final boolean isBundleCelebration;

    /**
     * May be null; providePackageIdentifier passes null straight through under the
     * package_identifier key.
     */
    @Nullable
    private String packageIdentifier;
    @Nullable
    private final String titleOverride;
    @Nullable
    private final String subtitleOverride;
    /**
     * Passed on under the subtitle_composite key, where MysteryBoxPresenterFactory unboxes it.
     */
    private final int subtitleComposite;

    // ------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ------------------------------------------------------------------------------------------------
    public MysteryBoxModule(MysteryBoxView view, boolean grantable, MysteryBoxType type, int confirmationButtonTextOverrideResource, boolean isDailyDrip, boolean isDailyLoginBonus, boolean isBridged, boolean isDebug, boolean isBundleCelebration, @Nullable String packageIdentifier, @Nullable String titleOverride, @Nullable String subtitleOverride, int subtitleComposite) {
        // Stores every argument as given, with no checks. A null view only fails later, when
        // provideView's generated factory or provideActivity reads it.
        this.view = view;
        this.grantable = grantable;
        this.type = type;
        this.confirmationButtonTextOverrideResource = confirmationButtonTextOverrideResource;
        this.isDailyDrip = isDailyDrip;
        this.isDailyLoginBonus = isDailyLoginBonus;
        this.isBridged = isBridged;
        this.isDebug = isDebug;
        this.isBundleCelebration = isBundleCelebration;
        this.packageIdentifier = packageIdentifier;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.subtitleComposite = subtitleComposite;
    }

    @Provides
    @PerFragment
    MysteryBoxView provideView() {
        return this.view;
    }

    /**
     * Picks a factory in a fixed priority: debug first, then bundle celebration, then grantable or
     * plain. Example: isDebug false, isBundleCelebration false and grantable true give the
     * grantable presenter, while isDebug true ignores the other flags. All four factories arrive
     * as arguments even though only one is used, so the graph must be able to build each of them.
     */
    @Provides
    @PerFragment
    MysteryBoxPresenter provideMysteryBoxPresenter(GrantableMysteryBoxPresenterFactory grantableMysteryBoxPresenterFactory,
                                                   MysteryBoxPresenterFactory mysteryBoxPresenterFactory,
                                                   DebugMysteryBoxPresenterFactory debugMysteryBoxPresenterFactory,
                                                   BundleMysteryBoxCelebrationPresenterFactory bundleMysteryBoxPresenterFactory,
                                                   MysteryBoxView view) {

        if (this.isDebug) {
            return debugMysteryBoxPresenterFactory.create(view);
        }

        if (this.isBundleCelebration) {
            return bundleMysteryBoxPresenterFactory.create(view);
        }

        return this.grantable ?
               grantableMysteryBoxPresenterFactory.create(view) :
               mysteryBoxPresenterFactory.create(view);
    }

    /**
     * Unscoped, unlike its neighbours, so the graph calls it on each request; it still returns the
     * same stored type every time.
     */
    @Provides
    MysteryBoxType provideType() { return this.type; }

    /**
     * Casts whatever activity the view reports, so a host activity of another class throws
     * ClassCastException. A null activity passes the cast and is rejected by the generated
     * factory's null check.
     */
    @Provides
    @PerFragment
    Words2UXBaseActivity provideActivity() { return (Words2UXBaseActivity) this.view.getActivity(); }

    @Provides
    @Named("confirmation_button_text_override_resource")
    @PerFragment
    int provideConfirmationButtonTextOverrideResource() { return this.confirmationButtonTextOverrideResource; }

    @Provides
    @Named("is_daily_drip")
    @PerFragment
    boolean isDailyDrip() { return this.isDailyDrip; }

    @Provides
    @Named("is_daily_login_bonus")
    @PerFragment
    boolean isDailyLoginBonus() { return this.isDailyLoginBonus; }

    @Provides
    @Named("is_bridged")
    @PerFragment
    boolean isBridged() { return this.isBridged; }

    /**
     * Exposes the same flag that led provideMysteryBoxPresenter to the bundle celebration factory,
     * so injected code sees a matching value.
     */
    @Provides
    @Named("is_bundle_celebration")
    @Nullable
    @PerFragment
    boolean isBundleCelebration() { return this.isBundleCelebration; }

    @Provides
    @Named("title_override")
    @Nullable
    @PerFragment
    String provideTitleOverride() { return this.titleOverride; }

    /**
     * Returns null when no package identifier was given; code that injects package_identifier must
     * handle that.
     */
    @Provides
    @Named("package_identifier")
    @Nullable
    @PerFragment
    String providePackageIdentifier() { return this.packageIdentifier; }

    /**
     * Nullable like the title override; MysteryBoxPresenterFactory receives it unchecked.
     */
    @Provides
    @Named("subtitle_override")
    @Nullable
    @PerFragment
    String provideSubtitleOverride() { return this.subtitleOverride; }

    @Provides
    @Named("subtitle_composite")
    @PerFragment
    int provideSubtitleComposite() { return this.subtitleComposite; }
}
