/*
 * Final link record whose constructor passes the image, value and source strings, in that order,
 * to XPromoLinkSyncResultBase.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.XPromoLinkSyncResultBase;

final class AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult
    extends XPromoLinkSyncResultBase {

  AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult(
      String image,
      String value,
      String source) {
    super(image, value, source);
  }

}
