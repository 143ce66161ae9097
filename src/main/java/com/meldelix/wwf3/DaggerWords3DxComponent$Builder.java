/*
 * Collects module instances through chained setters and turns them into a DaggerWords3DxComponent
 * in build(). The setters only record modules. All checks for completeness happen in build(),
 * which requires Words2AppDxModule plus seven other modules and creates each remaining module with
 * its no-argument constructor when it is absent. build() writes those defaults back into the
 * builder's fields. Calling build() twice on one builder therefore passes the same default
 * instances to the second component, and a failed build() leaves the defaults it had already
 * assigned in place.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.NetworkDxModule;
import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.Words2AppDxModule;
import com.meldelix.words2.badge.BadgeDxModule;
import com.meldelix.words2.challenge.ChallengeDxModule;
import com.meldelix.words2.customtile.CustomTileDxModule;
import com.meldelix.words2.dependency.DependencyDxModule;
import com.meldelix.words2.economy.EconomyDxModule;
import com.meldelix.words2.game.GameModule;
import com.meldelix.words2.gdpr.GdprDxModule;
import com.meldelix.words2.inventory.InventoryDxModule;
import com.meldelix.words2.mysterybox.data.MysteryBoxDxModule;
import com.meldelix.words2.stats.data.RivalryStatsDxModule;
import com.meldelix.words2.userstats.BuzzStatsDxModule;
import com.meldelix.words2.zoom.ZoomDxModule;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule;
import com.meldelix.wwf3.dependency.W3DependencyProtocolDxModule;
import com.meldelix.wwf3.store.ui.BundlesPopupDxModule;

import dagger.internal.Preconditions;
import com.meldelix.wwf3.store.ui.offers.OffersDxModule;
import com.meldelix.wwf3.store.ui.offers.OffersVersionBadgingDxModule;

public final class DaggerWords3DxComponent$Builder {
    /**
     * Module fields are package-private and start null. Each stays null until its setter is
     * called, or until build() fills it in for a module that has a default. Required modules such
     * as this one never get a default.
     */
    BadgeDxModule badgeDxModule;

    ChallengeDxModule challengeDxModule;

    EconomyDxModule economyDxModule;

    InventoryDxModule inventoryDxModule;

    GameModule gameModule;

    W3DependencyProtocolDxModule w3DependencyProtocolDxModule;

    BuzzStatsDxModule buzzStatsDxModule;

    Words2AppDxModule words2AppDxModule;

    W3CustomTileDxModule w3CustomTileDxModule;

    ZoomDxModule zoomDxModule;

    DependencyDxModule dependencyDxModule;

    RivalryStatsDxModule rivalryStatsDxModule;

    SchedulersDxModule schedulersDxModule;

    CustomTileDxModule customTileDxModule;

    Words3AppDxModule words3AppDxModule;

    MysteryBoxDxModule mysteryBoxDxModule;

    NetworkDxModule networkDxModule;

    GdprDxModule gdprDxModule;

    OffersDxModule offersDxModule;

    OffersVersionBadgingDxModule offersVersionBadgingDxModule;

    /**
     * The package-private constructor means only code in com.meldelix.wwf3 can create a builder.
     */
    DaggerWords3DxComponent$Builder() {
    }

    /**
     * Each setter null-checks its argument with Preconditions.checkNotNull, which throws
     * NullPointerException on null, and returns this so calls can be chained. Calling the same
     * setter twice keeps only the later module.
     */
    public final DaggerWords3DxComponent$Builder zoomDxModule(ZoomDxModule zoomDxModule) {
        this.zoomDxModule = Preconditions.checkNotNull(zoomDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder networkDxModule(NetworkDxModule networkDxModule) {
        this.networkDxModule = Preconditions.checkNotNull(networkDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder words3AppDxModule(Words3AppDxModule words3AppDxModule) {
        this.words3AppDxModule = Preconditions.checkNotNull(words3AppDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder customTileDxModule(CustomTileDxModule customTileDxModule) {
        this.customTileDxModule = Preconditions.checkNotNull(customTileDxModule);
        return this;
    }

    @Deprecated
    public final DaggerWords3DxComponent$Builder bundlesPopupDxModule(BundlesPopupDxModule bundlesPopupDxModule) {
        Preconditions.checkNotNull(bundlesPopupDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder w3CustomTileDxModule(W3CustomTileDxModule w3CustomTileDxModule) {
        this.w3CustomTileDxModule = Preconditions.checkNotNull(w3CustomTileDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder economyDxModule(EconomyDxModule economyDxModule) {
        this.economyDxModule = Preconditions.checkNotNull(economyDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder schedulersDxModule(SchedulersDxModule schedulersDxModule) {
        this.schedulersDxModule = Preconditions.checkNotNull(schedulersDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder dependencyDxModule(DependencyDxModule dependencyDxModule) {
        this.dependencyDxModule = Preconditions.checkNotNull(dependencyDxModule);
        return this;
    }

    /**
     * Required: if this is never called, build() throws IllegalStateException, unlike modules such
     * as zoomDxModule that receive a default.
     */
    public final DaggerWords3DxComponent$Builder challengeDxModule(ChallengeDxModule challengeDxModule) {
        this.challengeDxModule = Preconditions.checkNotNull(challengeDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder mysteryBoxDxModule(MysteryBoxDxModule mysteryBoxDxModule) {
        this.mysteryBoxDxModule = Preconditions.checkNotNull(mysteryBoxDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder inventoryDxModule(InventoryDxModule inventoryDxModule) {
        this.inventoryDxModule = Preconditions.checkNotNull(inventoryDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder gdprDxModule(GdprDxModule gdprDxModule) {
        this.gdprDxModule = Preconditions.checkNotNull(gdprDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder rivalryStatsDxModule(RivalryStatsDxModule rivalryStatsDxModule) {
        this.rivalryStatsDxModule = Preconditions.checkNotNull(rivalryStatsDxModule);
        return this;
    }

    /**
     * Optional: when this is not set, build() creates a GameModule with its no-argument
     * constructor.
     */
    public final DaggerWords3DxComponent$Builder gameModule(GameModule gameModule) {
        this.gameModule = Preconditions.checkNotNull(gameModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder buzzStatsDxModule(BuzzStatsDxModule buzzStatsDxModule) {
        this.buzzStatsDxModule = Preconditions.checkNotNull(buzzStatsDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder words2AppDxModule(Words2AppDxModule words2AppDxModule) {
        this.words2AppDxModule = Preconditions.checkNotNull(words2AppDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder badgeDxModule(BadgeDxModule badgeDxModule) {
        this.badgeDxModule = Preconditions.checkNotNull(badgeDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder offersDxModule(OffersDxModule offersDxModule) {
        this.offersDxModule = Preconditions.checkNotNull(offersDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder offersVersionBadgingDxModule(OffersVersionBadgingDxModule offersVersionBadgingDxModule) {
        this.offersVersionBadgingDxModule = Preconditions.checkNotNull(offersVersionBadgingDxModule);
        return this;
    }

    public final DaggerWords3DxComponent$Builder w3DependencyProtocolDxModule(W3DependencyProtocolDxModule w3DependencyProtocolDxModule) {
        this.w3DependencyProtocolDxModule = Preconditions.checkNotNull(w3DependencyProtocolDxModule);
        return this;
    }

    /**
     * Checks completeness, fills in defaults, then constructs the component. Checks run top to
     * bottom and stop at the first missing required module. Example: with only words2AppDxModule
     * and inventoryDxModule set, the network, GDPR, game, schedulers and buzz-stats defaults are
     * stored, then the offers check throws IllegalStateException with OffersDxModule's canonical
     * name followed by " must be set".
     */
    public final Words3DxComponent build() {
        // Words2AppDxModule has no default and is tested first. Without it nothing below runs, and
        // the final else branch throws.
        if (this.words2AppDxModule != null) {
            // An optional module is created here only when the caller has not supplied one, so a
            // module passed to a setter takes precedence over the default.
            if (this.networkDxModule == null) {
                this.networkDxModule = new NetworkDxModule();
            }
            if (this.gdprDxModule == null) {
                this.gdprDxModule = new GdprDxModule();
            }
            if (this.gameModule == null) {
                this.gameModule = new GameModule();
            }
            if (this.schedulersDxModule == null) {
                this.schedulersDxModule = new SchedulersDxModule();
            }
            if (this.buzzStatsDxModule == null) {
                this.buzzStatsDxModule = new BuzzStatsDxModule();
            }
            // The inventory, offers and offers-version-badging modules must come from the caller.
            // The error message is the module's canonical class name plus " must be set".
            if (this.inventoryDxModule == null) {
                throw new IllegalStateException(InventoryDxModule.class.getCanonicalName() + " must be set");
            }
            if (this.offersDxModule == null) {
                throw new IllegalStateException(OffersDxModule.class.getCanonicalName() + " must be set");
            }
            if (this.offersVersionBadgingDxModule == null) {
                throw new IllegalStateException(OffersVersionBadgingDxModule.class.getCanonicalName() + " must be set");
            }
            if (this.w3CustomTileDxModule == null) {
                this.w3CustomTileDxModule = new W3CustomTileDxModule();
            }
            if (this.customTileDxModule == null) {
                this.customTileDxModule = new CustomTileDxModule();
            }
            // The first missing required module decides the error: if both the challenge and
            // economy modules are absent, only the challenge error is thrown.
            if (this.challengeDxModule == null) {
                throw new IllegalStateException(ChallengeDxModule.class.getCanonicalName() + " must be set");
            } else if (this.economyDxModule == null) {
                throw new IllegalStateException(EconomyDxModule.class.getCanonicalName() + " must be set");
            } else {
                // The dependency and badge modules are also required, while the protocol, zoom,
                // mystery-box, Words3 app and rivalry-stats modules around them are defaulted.
                if (this.dependencyDxModule == null) {
                    throw new IllegalStateException(DependencyDxModule.class.getCanonicalName() + " must be set");
                }
                if (this.w3DependencyProtocolDxModule == null) {
                    this.w3DependencyProtocolDxModule = new W3DependencyProtocolDxModule();
                }
                if (this.badgeDxModule == null) {
                    throw new IllegalStateException(BadgeDxModule.class.getCanonicalName() + " must be set");
                }
                if (this.zoomDxModule == null) {
                    this.zoomDxModule = new ZoomDxModule();
                }
                if (this.mysteryBoxDxModule == null) {
                    this.mysteryBoxDxModule = new MysteryBoxDxModule();
                }
                if (this.words3AppDxModule == null) {
                    this.words3AppDxModule = new Words3AppDxModule();
                }
                if (this.rivalryStatsDxModule == null) {
                    this.rivalryStatsDxModule = new RivalryStatsDxModule();
                }
                // Reached only when every required module is set and every optional field is
                // non-null. The builder itself is handed to the component constructor.
                return new DaggerWords3DxComponent(this);
            }
        } else {
            throw new IllegalStateException(Words2AppDxModule.class.getCanonicalName() + " must be set");
        }
    }
}
