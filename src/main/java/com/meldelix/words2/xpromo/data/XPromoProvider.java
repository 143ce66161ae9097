/*
 * Asynchronous cross-promo calls whose results arrive through IRemoteServiceCallback rather than
 * as return values. Sync takes a list of ids, activation names a milestone and its game, and
 * acknowledgement names a milestone by id.
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

/**
 * The cross-promo calls to the server: the sync of the cells and completed milestones, and the
 * activation and acknowledgement of a milestone.
 */
public interface XPromoProvider {

    void fetchXPromoSyncData(List<Long> gwfIds, IRemoteServiceCallback<WFXPromoSyncResult> callback);

    void activateXPromoMilestone(Long gameId, Long userId, String milestoneName, String gameName, IRemoteServiceCallback<String> callback);

    void acknowledgeXPromoReward(Long gameId, Long userId, Long milestoneId, IRemoteServiceCallback<String> callback);
}
