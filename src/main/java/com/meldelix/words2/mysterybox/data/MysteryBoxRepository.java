/*
 * Keeps the user's mystery boxes in MysteryBoxDatabaseStorage, keyed by claimable id, and
 * publishes the full map after every write. The constructor subscribes to ClaimableManager's
 * claimed items, so a claim marks the matching box collected and reaches observers with no caller
 * action. Reads and writes are synchronized on the repository. Each change rebuilds the map from
 * storage before pushing it into a BehaviorRelay, which getObservable exposes.
 */
package com.meldelix.words2.mysterybox.data;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The mystery boxes the user holds, kept in the database by claimable id. A box whose claimable is
 * claimed is marked collected. Observers get the whole set of boxes after every change.
 */
@Singleton
public class MysteryBoxRepository {
    private final MysteryBoxDatabaseStorage storage;
    private final ExceptionLogger exceptionLogger;
    /**
     * Holds the latest map pushed by notifyChanged. It is empty until the first change, which is
     * why getObservable prepends a fresh read.
     */
    private final BehaviorRelay<Map<Long, MysteryBoxModel>> mysteryBoxesRelay = BehaviorRelay.create();

    @Inject
    public MysteryBoxRepository(MysteryBoxDatabaseStorage storage,
                                ExceptionLogger exceptionLogger,
                                ClaimableManager claimableManager) {
        this.storage = storage;
        this.exceptionLogger = exceptionLogger;
        // Each claimed item's String claimableId goes to markCollected, and errors on the stream
        // go to the exception logger.
        claimableManager.getClaimedItemObservable()
                .subscribe(result -> markCollected(result.claimableId()), exceptionLogger::caughtException);
    }

    /**
     * Every stored box by claimable id, in storage order.
     */
    public synchronized Map<Long, MysteryBoxModel> getMysteryBoxes() {
        // LinkedHashMap keeps the order that storage.find() returns. If two boxes share a
        // serverId, the key keeps its first position but holds the later box.
        Map<Long, MysteryBoxModel> boxes = new LinkedHashMap<>();
        for (MysteryBoxModel box : storage.find()) {
            boxes.put(box.serverId(), box);
        }
        return boxes;
    }

    /**
     * The boxes now, then again after each change.
     */
    public Observable<Map<Long, MysteryBoxModel>> getObservable() {
        // getMysteryBoxes runs when getObservable is called, not when someone subscribes. If the
        // relay already holds a map, the relay replays it right after, so a subscriber can receive
        // the same map twice.
        return mysteryBoxesRelay.asObservable().startWith(getMysteryBoxes());
    }

    /**
     * Of the claimable ids given, those whose box is stored and not collected yet.
     */
    public synchronized Set<Long> getUncollectedIds(Set<Long> claimableIds) {
        Set<Long> uncollected = new HashSet<>();
        // Only ids with a stored row come back from find. For input {1,2,3}, where box 1 is
        // uncollected, box 2 is collected and id 3 has no row, the result is {1}.
        List<MysteryBoxModel> boxes = storage.find(claimableIds);
        for (MysteryBoxModel box : boxes) {
            if (!box.isCollected()) {
                uncollected.add(box.serverId());
            }
        }
        return uncollected;
    }

    public synchronized void save(MysteryBoxModel mysteryBox) {
        // notifyChanged runs while the lock is held, so relay subscribers run inside it and see a
        // map that already contains this save.
        storage.save(mysteryBox);
        notifyChanged();
    }

    private synchronized void markCollected(String claimableId) {
        try {
            // A non-numeric id throws NumberFormatException, and a number with no stored box
            // throws ModelObjectNotFoundException; both are caught below.
            MysteryBoxModel box = storage.get(Long.parseLong(claimableId));
            // Skipping a box that is already collected avoids a second write and a duplicate
            // notification when the same claim arrives twice.
            if (!box.isCollected()) {
                // toBuilder copies the box, so only isCollected changes in the row that is saved.
                storage.save(box.toBuilder().isCollected(true).build());
                notifyChanged();
            }
        } catch (ModelObjectNotFoundException | NumberFormatException e) {
            // A claimed item that is no mystery box has no row here.
        }
    }

    /**
     * Forgets every box, as on logout.
     */
    public synchronized void logout() {
        storage.deleteAll();
        // Observers then receive an empty map.
        notifyChanged();
    }

    /**
     * This method is not synchronized itself. Every caller holds the repository lock, so the
     * re-read cannot interleave with another write.
     */
    private void notifyChanged() {
        mysteryBoxesRelay.call(getMysteryBoxes());
    }
}
