/*
 * Immutable value for one cross-promo cell, built by XPromoSyncResultConverter and read by the
 * cell presenters. The converter fills the package and deep link from the cell's first android
 * redirect link, the faces from the friends it could find, and the state from the cell's
 * actionable flag. FindMoreGamesXPromoCellPresenter shows the title, caption and icon, and uses
 * the deep link or package to open the game.
 */
package com.meldelix.words2.xpromo.domain;

import java.util.List;

/**
 * A milestone of another game that a cross-promo cell offers: the game, the texts of the cell,
 * the friends shown on it and where it leads on this platform.
 */
public final class XPromoMilestone {

    /** ACTIONABLE: the milestone can be started from the cell now. */
    public enum MilestoneState {
        ACTIONABLE,
        NOT_ACTIONABLE
    }

    private final long gameId;
    private final String gameName;
    private final String milestoneName;
    private final String iconUrl;
    private final String title;
    private final String caption;
    /**
     * Holds the list reference it is given, so later changes to that list show here too. From the
     * converter it is never null, but it may be empty when no friend matched.
     */
    private final List<XPromoFacepileData> facepileUsers;
    /**
     * The converter passes the same usersRequested count to every cell, so this equals the total
     * over all cells rather than the faces of this one.
     */
    private final int totalFacepileCount;
    private final String packageName;
    private final String deepLink;
    private final MilestoneState milestoneState;

    public XPromoMilestone(long gameId, String gameName, String milestoneName, String iconUrl, String title,
                           String caption, List<XPromoFacepileData> facepileUsers, int totalFacepileCount,
                           String packageName, String deepLink, MilestoneState milestoneState) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.milestoneName = milestoneName;
        this.iconUrl = iconUrl;
        this.title = title;
        this.caption = caption;
        this.facepileUsers = facepileUsers;
        this.totalFacepileCount = totalFacepileCount;
        this.packageName = packageName;
        this.deepLink = deepLink;
        this.milestoneState = milestoneState;
    }

    public long gameId() {
        return gameId;
    }

    public String gameName() {
        return gameName;
    }

    public String milestoneName() {
        return milestoneName;
    }

    public String iconUrl() {
        return iconUrl;
    }

    public String title() {
        return title;
    }

    public String caption() {
        return caption;
    }

    public List<XPromoFacepileData> facepileUsers() {
        return facepileUsers;
    }

    /** The number of friends behind the cell, which may be more than the faces shown. */
    public int totalFacepileCount() {
        return totalFacepileCount;
    }

    /** The package of the game on this platform, or null when the cell names none. */
    public String packageName() {
        return packageName;
    }

    public String deepLink() {
        return deepLink;
    }

    public MilestoneState milestoneState() {
        return milestoneState;
    }
}
