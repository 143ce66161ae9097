/*
 * Singleton that sits between the mystery box repository and the carousel. It exposes the raw box
 * map, a capped and reverse-ordered copy and a live stream of capped copies. Box types come from
 * MysteryBoxManager, the cap comes from the EOS config and package ids come from ClaimableManager.
 * An AtomicBoolean shared by all callers records whether a box is being opened. Callers can claim
 * it atomically or set it outright. Capped copies are new maps, so changing one does not touch the
 * repository's own map, although the box objects inside are shared.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.words2.mysterybox.data.MysteryBoxRepository;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class MysteryBoxCarouselManager {
    private CustomTileEOSConfig eosConfig;
    private MysteryBoxRepository repository;
    private MysteryBoxManager mysteryBoxManager;
    private ClaimableManager claimableManager;
    /**
     * This starts false and is shared across every user of the singleton, so one caller that
     * claims it blocks the others until it is set back.
     */
    private AtomicBoolean openingFlag;

    @Inject
    MysteryBoxCarouselManager(CustomTileEOSConfig eosConfig,
                                     MysteryBoxRepository repository,
                                     MysteryBoxManager mysteryBoxManager,
                                     ClaimableManager claimableManager) {
        this.eosConfig = eosConfig;
        this.repository = repository;
        this.claimableManager = claimableManager;
        this.mysteryBoxManager = mysteryBoxManager;
        this.openingFlag = new AtomicBoolean(false);
    }

    public boolean hasMysteryBoxes() {
        // This counts the raw repository map with no cap and no type filter. It can be true while
        // hasValidMysteryBoxes is false.
        return repository.getMysteryBoxes().size() > 0;
    }

    public Map<Long, MysteryBoxModel> getMysteryBoxes() {
        return repository.getMysteryBoxes();
    }

    /**
     * Returns true at the first box whose type is not MysteryBoxType.NONE. An empty repository gives
     * false.
     */
    public boolean hasValidMysteryBoxes() {
        for (MysteryBoxModel mysteryBox : this.getMysteryBoxes().values()) {
            if (this.mysteryBoxManager.getMysteryBoxType(mysteryBox.serverId()) != MysteryBoxType.NONE) {
                return true;
            }
        }
        return false;
    }

    Observable<Map<Long, MysteryBoxModel>> observeMysteryBoxes() {
        // Every repository emission is copied and capped. Subscribers therefore never see the
        // repository's map itself.
        return repository.getObservable().map(mysteryBoxes -> this.capMysteryBoxes(mysteryBoxes));
    }

    private Map capMysteryBoxes(Map<Long, MysteryBoxModel> mysteryBoxes) {
        // With -1 as the excluded id, only an entry whose key is -1 would be skipped, so every
        // other box is subject only to the cap.
        return copyCappedExcluding(mysteryBoxes, -1);
    }

    /**
     * Provides a map of the mystery boxes currently in the carousel,
     * but excluding the one provided in the parameter. Also capped
     * by the limit provided in EOS.
     *
     * @param excludedId the mystery box ID we want to exclude from the list
     * @return the map of mystery boxes excluding and capped
     */
    public Map<Long, MysteryBoxModel> getMysteryBoxesWithout(long excludedId) {
        return copyCappedExcluding(repository.getMysteryBoxes(), excludedId);
    }

    /**
     * The cap is checked before the exclusion test, so the excluded box never uses up a slot. A
     * cap of zero or less gives an empty map. Which boxes survive depends on the input map's
     * iteration order, not on key size. With a cap of 2 and input order 1, 2, 3, boxes 1 and 2 are
     * kept and come out as 2 then 1.
     */
    private Map<Long, MysteryBoxModel> copyCappedExcluding(Map<Long, MysteryBoxModel> mysteryBoxes,
                                                           long excludedId) {
        Map<Long, MysteryBoxModel> mb = new TreeMap<>(Collections.reverseOrder());
        for (Map.Entry<Long, MysteryBoxModel> entry : mysteryBoxes.entrySet()) {
            if (mb.size() >= eosConfig.getRewardsFlowMbCap()) {
                break;
            }
            // The boxed Long key is unboxed for a numeric compare against the primitive id.
            if (entry.getKey() != excludedId) {
                mb.put(entry.getKey(), entry.getValue());
            }
        }
        return mb;
    }

    // Atomic compare-and-set method for transitioning between two opening states.
    public boolean compareAndSetOpeningMysteryBox(boolean expected, boolean updated) {
        // When the flag does not equal expected, this returns false and leaves the flag alone. A
        // call of (false, true) therefore lets only one caller at a time start an opening.
        return openingFlag.compareAndSet(expected, updated);
    }

    public void setOpeningMysteryBox(boolean opening) {
        // This overwrites the flag whatever its current value, and is used to release or force the
        // opening state.
        openingFlag.set(opening);
    }

    public void logout() {
        repository.logout();
    }

    public String getPackageId(long claimableId) {
        ClaimableItem claimableItem = claimableManager.getClaimableItem(claimableId);
        // A null package identifier becomes the empty string, so callers always get a non-null
        // result.
        return claimableItem.packageIdentifier() == null ? "" : claimableItem.packageIdentifier();
    }

    public void save(MysteryBoxModel mysteryBox) {
        repository.save(mysteryBox);
    }
}
