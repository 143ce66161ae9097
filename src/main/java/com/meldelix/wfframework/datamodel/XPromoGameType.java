/*
 * Carries one cross-promoted game as thirteen final fields set by a single constructor, so an
 * instance never changes after it is built. The optional promotion fields are stored as passed and
 * may be null.
 */
package com.meldelix.wfframework.datamodel;

/**
 * A game cross-promoted in the user's promo bar: its app id, title, the number of moves that
 * earns its reward, detail text, name and the URL schemes that tell it is installed, with the
 * image, store and launch addresses and the campaign fields of the promotion when the server
 * sends them.
 */
public class XPromoGameType {

    private final String appId;
    private final String titleText;
    private final int numberOfMoves;
    private final String detailText;
    private final String name;
    /**
     * The array is stored by reference, not copied, so later writes to the passed array show in
     * this object.
     */
    private final String[] urlSchemes;
    private final String imageUrl;
    private final String storeUrl;
    private final String launchUrl;
    private final String packageName;
    private final String campaignId;
    private final String creativeId;
    private final String placementId;

    /**
     * The arguments follow the field order. With so many adjacent String parameters, swapping two
     * still compiles, so callers must keep the order exactly.
     */
    public XPromoGameType(String appId, String titleText, int numberOfMoves, String detailText, String name,
                          String[] urlSchemes, String imageUrl, String storeUrl, String launchUrl,
                          String packageName, String campaignId, String creativeId, String placementId) {
        this.appId = appId;
        this.titleText = titleText;
        this.numberOfMoves = numberOfMoves;
        this.detailText = detailText;
        this.name = name;
        this.urlSchemes = urlSchemes;
        this.imageUrl = imageUrl;
        this.storeUrl = storeUrl;
        this.launchUrl = launchUrl;
        this.packageName = packageName;
        this.campaignId = campaignId;
        this.creativeId = creativeId;
        this.placementId = placementId;
    }
}
