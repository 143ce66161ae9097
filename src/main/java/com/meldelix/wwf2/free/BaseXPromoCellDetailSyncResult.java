/*
 * Holds the display data for one promo cell: text fields, an int gameId, a list of Long profile
 * picture values, redirect links and an actionable flag. No constructor argument is checked, so
 * every String and List may be null. equals treats two nulls as equal, and hashCode maps null to
 * 0. Lists are stored by reference and compared with List equality, which is order-sensitive.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;
import java.util.List;

/**
 * Holds the values of a {@link WFXPromoSyncResult.XPromoCellDetailSyncResult} and gives it value semantics; the AutoValue_ class
 * only adds its constructor.
 */
public abstract class BaseXPromoCellDetailSyncResult extends WFXPromoSyncResult.XPromoCellDetailSyncResult {
  private final String cellType;
  /**
   * gameId is an int here, while the completed milestone result in this package keeps its gameId
   * as a long.
   */
  private final int gameId;
  private final String gameName;
  private final String milestoneName;
  private final String iconUrl;
  private final String title;
  private final String caption;
  /**
   * Held as Long values; neither the list itself nor its elements are checked for null.
   */
  private final List<Long> fbProfilePics;
  private final List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks;
  private final boolean isActionable;

  protected BaseXPromoCellDetailSyncResult(
      String cellType,
      int gameId,
      String gameName,
      String milestoneName,
      String iconUrl,
      String title,
      String caption,
      List<Long> fbProfilePics,
      List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks,
      boolean isActionable) {
    // Every argument is stored as given. Null Strings and Lists are allowed and are handled later
    // by equals and hashCode.
    this.cellType = cellType;
    this.gameId = gameId;
    this.gameName = gameName;
    this.milestoneName = milestoneName;
    this.iconUrl = iconUrl;
    this.title = title;
    this.caption = caption;
    this.fbProfilePics = fbProfilePics;
    this.redirectLinks = redirectLinks;
    this.isActionable = isActionable;
  }

  @Override
  public String cellType() {
    return cellType;
  }

  @Override
  public int gameId() {
    return gameId;
  }

  @Override
  public String gameName() {
    return gameName;
  }

  @Override
  public String milestoneName() {
    return milestoneName;
  }

  @Override
  public String iconUrl() {
    return iconUrl;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String caption() {
    return caption;
  }

  @Override
  public List<Long> fbProfilePics() {
    return fbProfilePics;
  }

  @Override
  public List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks() {
    return redirectLinks;
  }

  @Override
  public boolean isActionable() {
    return isActionable;
  }

  @Override
  public String toString() {
    // String concatenation prints null fields as the word null, so a null field never makes
    // toString throw.
    return "XPromoCellDetailSyncResult{"
        + "cellType=" + cellType
        + ", gameId=" + gameId
        + ", gameName=" + gameName
        + ", milestoneName=" + milestoneName
        + ", iconUrl=" + iconUrl
        + ", title=" + title
        + ", caption=" + caption
        + ", fbProfilePics=" + fbProfilePics
        + ", redirectLinks=" + redirectLinks
        + ", isActionable=" + isActionable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFXPromoSyncResult.XPromoCellDetailSyncResult) {
      WFXPromoSyncResult.XPromoCellDetailSyncResult that = (WFXPromoSyncResult.XPromoCellDetailSyncResult) o;
      // Each nullable field follows the same rule: null matches only null, otherwise equals
      // decides. The two primitives use ==.
      return (this.cellType == null ? that.cellType() == null : this.cellType.equals(that.cellType()))
          && this.gameId == that.gameId()
          && (this.gameName == null ? that.gameName() == null : this.gameName.equals(that.gameName()))
          && (this.milestoneName == null ? that.milestoneName() == null : this.milestoneName.equals(that.milestoneName()))
          && (this.iconUrl == null ? that.iconUrl() == null : this.iconUrl.equals(that.iconUrl()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.caption == null ? that.caption() == null : this.caption.equals(that.caption()))
          && (this.fbProfilePics == null ? that.fbProfilePics() == null : this.fbProfilePics.equals(that.fbProfilePics()))
          && (this.redirectLinks == null ? that.redirectLinks() == null : this.redirectLinks.equals(that.redirectLinks()))
          && this.isActionable == that.isActionable();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Null fields contribute 0 to the mix. A null cellType and a non-null one whose hash is 0
    // therefore hash the same, although equals still tells them apart.
    h ^= (cellType == null) ? 0 : cellType.hashCode();
    h *= 1000003;
    h ^= gameId;
    h *= 1000003;
    h ^= (gameName == null) ? 0 : gameName.hashCode();
    h *= 1000003;
    h ^= (milestoneName == null) ? 0 : milestoneName.hashCode();
    h *= 1000003;
    h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (caption == null) ? 0 : caption.hashCode();
    h *= 1000003;
    // The list hash depends on element order, so the same ids in another order usually hash
    // differently.
    h ^= (fbProfilePics == null) ? 0 : fbProfilePics.hashCode();
    h *= 1000003;
    h ^= (redirectLinks == null) ? 0 : redirectLinks.hashCode();
    h *= 1000003;
    // The flag adds 1231 for true and 1237 for false, the values Boolean.hashCode uses.
    h ^= isActionable ? 1231 : 1237;
    return h;
  }
}
