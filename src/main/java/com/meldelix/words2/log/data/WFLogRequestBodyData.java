package com.meldelix.words2.log.data;

/**
 * Has no members. WFLogRequestBodyData$LogPerformanceRequest carries its name as a prefix.
 */
public class WFLogRequestBodyData {
    public WFLogRequestBodyData() {
    }
}
