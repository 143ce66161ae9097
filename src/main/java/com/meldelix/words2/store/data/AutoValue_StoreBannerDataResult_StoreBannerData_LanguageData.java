/*
 * Concrete language data built by the language adapter's read, which forwards the parsed image
 * name to StoreBannerLanguageDataBase.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.StoreBannerLanguageDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData extends StoreBannerLanguageDataBase {

  AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(
      String imageName) {
    super(imageName);
  }
}
