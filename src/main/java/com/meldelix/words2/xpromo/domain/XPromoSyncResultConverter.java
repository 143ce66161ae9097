/*
 * Converts one sync response into an XPromoMilestoneSyncData in a single pass. Each cell is first
 * validated. convertCell then turns it into an XPromoMilestone, resolving its faces from usersById
 * and taking its android link. The milestone is sorted into the game-list, no-turn or after-turn
 * list by its type, and completed milestones are mapped one to one. The result always has four
 * non-null lists, which are empty when the response has none.
 */
package com.meldelix.words2.xpromo.domain;

import android.text.TextUtils;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the cross-promo sync response into the milestones of the game list, the no-turn and the
 * after-turn cells and the completed milestones.
 */
public final class XPromoSyncResultConverter {
    static final String CELL_TYPE_GAMELIST = "gamelist";
    static final String CELL_TYPE_NO_TURN = "no_turn";
    static final String CELL_TYPE_AFTER_TURN = "after_turn";
    static final String PLATFORM_ANDROID = "android";

    private XPromoSyncResultConverter() {
    }

    /**
     * @param usersById the friends found for the cells' faces, by user id; may be null
     * @param usersRequested the number of friends behind all cells
     * @throws NoSuchFieldException when a cell names no milestone or no type
     */
    public static XPromoMilestoneSyncData convertXPromoSyncResult(WFXPromoSyncResult result, Map<Long, User> usersById,
                                                                  int usersRequested) throws NoSuchFieldException {
        List<XPromoMilestone> gamelist = new ArrayList<>();
        List<XPromoMilestone> noTurn = new ArrayList<>();
        List<XPromoMilestone> afterTurn = new ArrayList<>();
        if (result.cellDetails() != null) {
            for (WFXPromoSyncResult.XPromoCellDetailSyncResult cell : result.cellDetails()) {
                // A cell with a null or empty milestone name aborts the whole conversion, so one
                // bad cell discards the valid ones already collected.
                if (TextUtils.isEmpty(cell.milestoneName())) {
                    throw new NoSuchFieldException("xpromo cell without milestone_name");
                }
                if (cell.cellType() == null) {
                    throw new NoSuchFieldException("xpromo cell without cell_type");
                }
                XPromoMilestone milestone = convertCell(cell, usersById, usersRequested);
                // The match is case-insensitive, so "GameList" goes to the game list. A type
                // matching none of the three is converted but added to no list.
                if (CELL_TYPE_GAMELIST.equalsIgnoreCase(cell.cellType())) {
                    gamelist.add(milestone);
                } else if (CELL_TYPE_NO_TURN.equalsIgnoreCase(cell.cellType())) {
                    noTurn.add(milestone);
                } else if (CELL_TYPE_AFTER_TURN.equalsIgnoreCase(cell.cellType())) {
                    afterTurn.add(milestone);
                }
            }
        }
        List<XPromoCompletedMilestone> completed = new ArrayList<>();
        if (result.completedMilestoneSyncResults() != null) {
            for (WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult done : result.completedMilestoneSyncResults()) {
                completed.add(new XPromoCompletedMilestone(done.milestoneId(), done.gameId(), done.incentiveValue(),
                        XPromoCompletedMilestone.RewardType.fromServerKey(done.incentiveType()), done.title(),
                        done.caption(), done.rewardTitle(), done.rewardCaption()));
            }
        }
        // Within each list, cells keep the order of the response.
        return XPromoMilestoneSyncData.builder()
                .setGamelistMilestones(gamelist)
                .setNoTurnUXMilestones(noTurn)
                .setAfterTurnUXMilestones(afterTurn)
                .setCompletedMilestones(completed)
                .build();
    }

    private static XPromoMilestone convertCell(WFXPromoSyncResult.XPromoCellDetailSyncResult cell,
                                               Map<Long, User> usersById, int usersRequested) {
        List<XPromoFacepileData> faces = new ArrayList<>();
        // A friend id with no entry in usersById is skipped: for ids 1, 2 and 3 where only 2 is
        // known, the face list holds just user 2. With a null map, every face list is empty.
        if (usersById != null && cell.fbProfilePics() != null) {
            for (Long userId : cell.fbProfilePics()) {
                User user = usersById.get(userId);
                if (user != null) {
                    faces.add(toFacepileData(user));
                }
            }
        }
        String packageName = null;
        String deepLink = null;
        if (cell.redirectLinks() != null) {
            for (WFXPromoSyncResult.XPromoLinkSyncResult link : cell.redirectLinks()) {
                // The first android link wins and the loop stops. With no android link both values
                // stay null, and the presenter then opens nothing.
                if (PLATFORM_ANDROID.equalsIgnoreCase(link.platform())) {
                    packageName = link.package_name();
                    deepLink = link.ctaDeepLink();
                    break;
                }
            }
        }
        // usersRequested is the count passed in for all cells, not the size of faces.
        return new XPromoMilestone(cell.gameId(), cell.gameName(), cell.milestoneName(), cell.iconUrl(),
                cell.title(), cell.caption(), faces, usersRequested, packageName, deepLink,
                cell.isActionable() ? XPromoMilestone.MilestoneState.ACTIONABLE : XPromoMilestone.MilestoneState.NOT_ACTIONABLE);
    }

    private static XPromoFacepileData toFacepileData(User user) {
        // A null name becomes "" so the letter step never calls substring on null.
        String name = user.getName() != null ? user.getName() : "";
        String picture = user.getProfilePictureURL();
        return XPromoFacepileData.builder()
                .setUserId(user.getUserId())
                .setProfilePictureUrl(picture != null ? picture : "")
                .setTileDisplayLetter(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase())
                .setName(name)
                .build();
    }
}
