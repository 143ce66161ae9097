package com.meldelix.words2.log.data;

import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.wwf2.free.LogPerformanceRequestBase;

import java.util.List;

final class AutoValue_WFLogRequestBodyData_LogPerformanceRequest extends LogPerformanceRequestBase {
  /**
   * Built by WFLogRequestBodyData.LogPerformanceRequest.create and by its Gson adapter's read
   * method.
   */
  AutoValue_WFLogRequestBodyData_LogPerformanceRequest(List<WFPerformanceMetric> list) {
    super(list);
  }
}
