/*
 * Final batch acknowledgement request that hands its list of per-milestone acknowledgement entries
 * unchanged to AcknowledgeMilestonesRequestBase.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.AcknowledgeMilestonesRequestBase;

import java.util.List;

final class AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest extends AcknowledgeMilestonesRequestBase {

  AutoValue_XPromoRequestBodyData_AcknowledgeMilestonesRequest(
      List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> milestone_data) {
    super(milestone_data);
  }

}
