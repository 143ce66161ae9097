/*
 * Final sync request that passes its list of game ids to SyncDataRequestBase.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.SyncDataRequestBase;

import java.util.List;

final class AutoValue_XPromoRequestBodyData_SyncDataRequest extends SyncDataRequestBase {

  AutoValue_XPromoRequestBodyData_SyncDataRequest(
      List<Long> gameIds) {
    super(gameIds);
  }

}
