/*
 * Final performance-log request type whose only constructor forwards the WFPerformanceMetric list
 * unchanged to LogPerformanceRequestBase.
 */
package com.meldelix.wfframework.network.log;

import com.meldelix.wfframework.performancemetrics.datamodel.WFPerformanceMetric;
import com.meldelix.wwf2.free.LogPerformanceRequestBase;

import java.util.List;

final class AutoValue_WFLogRequestBodyData_LogPerformanceRequest extends LogPerformanceRequestBase {

  AutoValue_WFLogRequestBodyData_LogPerformanceRequest(
      List<WFPerformanceMetric> performanceMetrics) {
    super(performanceMetrics);
  }

}
