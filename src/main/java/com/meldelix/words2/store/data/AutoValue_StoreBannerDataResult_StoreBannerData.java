/*
 * Concrete banner entry built by the entry adapter's read, which passes the seven parsed values in
 * the adapter's local order unchanged to StoreBannerDataBase.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.StoreBannerDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData extends StoreBannerDataBase {

  AutoValue_StoreBannerDataResult_StoreBannerData(
      int priority,
      String productIdentifier,
      String packageIdentifier,
      String storeTab,
      String storeSubTab,
      boolean showToNoAds,
      StoreBannerDataResult.StoreBannerData.LanguageData languageData) {
    super(priority, productIdentifier, packageIdentifier, storeTab, storeSubTab, showToNoAds, languageData);
  }
}
