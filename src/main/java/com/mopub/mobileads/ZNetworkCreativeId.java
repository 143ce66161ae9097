/*
 * Builds a "demandSource#creativeId" string from a Verizon CreativeInfo. The constructor reads
 * both fields through SafeDK-guarded wrappers, which log every call. When DexBridge reports the
 * Verizon SDK enabled, the wrappers time the real getter with StartTimeStats; otherwise they
 * return DexBridge's generated empty String instead. Both fields start at placeholder values, so a
 * null CreativeInfo or a null getter result leaves the placeholder in the output.
 */
package com.mopub.mobileads;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.verizon.ads.CreativeInfo;

public class ZNetworkCreativeId {
  private static final String defaultDemandSource = "demandSource_missing";
  private static final String defaultCreativeId = "creativeId_missing";

  private String demandSource = defaultDemandSource;
  private String creativeId = defaultCreativeId;

  public ZNetworkCreativeId() {}

  public ZNetworkCreativeId(final CreativeInfo creativeInfo) {
    this();
    // A null argument returns before either wrapper runs, so nothing is logged or timed and the
    // result is "demandSource_missing#creativeId_missing".
    if (creativeInfo == null) {
      return;
    }

    final String localDemandSource = safedk_CreativeInfo_getDemandSource(creativeInfo);
    final String localCreativeId = safedk_CreativeInfo_getCreativeId(creativeInfo);
    // Each field is replaced on its own; for example, demand source "X" with a null creative id
    // yields "X#creativeId_missing".
    if (localDemandSource != null) {
      demandSource = localDemandSource;
    }
    if (localCreativeId != null) {
      creativeId = localCreativeId;
    }
  }

  public String toString() {
    return String.format("%s#%s", demandSource, creativeId);
  }

  public static String getNetworkCreativeId(final CreativeInfo creativeInfo) {
    final ZNetworkCreativeId networkCreativeId = new ZNetworkCreativeId(creativeInfo);
    return networkCreativeId.toString();
  }

  // SafeDK-guarded call: returns an empty object when the Verizon SDK is disabled, otherwise measures the call.
  public static String safedk_CreativeInfo_getCreativeId(final CreativeInfo creativeInfo) {
    Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/CreativeInfo;->getCreativeId()Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.verizon.ads")) {
      // This path skips the real getter, so the generated object stands in for the value; if it is
      // null, the constructor keeps its placeholder.
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    final StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.verizon.ads", "Lcom/verizon/ads/CreativeInfo;->getCreativeId()Ljava/lang/String;");
    final String result = creativeInfo.getCreativeId();
    startTimeStats.stopMeasure("Lcom/verizon/ads/CreativeInfo;->getCreativeId()Ljava/lang/String;");
    return result;
  }

  // SafeDK-guarded call: returns an empty object when the Verizon SDK is disabled, otherwise measures the call.
  public static String safedk_CreativeInfo_getDemandSource(final CreativeInfo creativeInfo) {
    Logger.d("VerizonAds|SafeDK: Call> Lcom/verizon/ads/CreativeInfo;->getDemandSource()Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.verizon.ads")) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    final StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.verizon.ads", "Lcom/verizon/ads/CreativeInfo;->getDemandSource()Ljava/lang/String;");
    final String result = creativeInfo.getDemandSource();
    startTimeStats.stopMeasure("Lcom/verizon/ads/CreativeInfo;->getDemandSource()Ljava/lang/String;");
    return result;
  }
}
