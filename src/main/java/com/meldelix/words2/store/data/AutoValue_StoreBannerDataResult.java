/*
 * Concrete result type built by the banner-result adapter's read, which passes the parsed banner
 * list unchanged to StoreBannerDataResultBase.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.StoreBannerDataResultBase;

import java.util.List;

final class AutoValue_StoreBannerDataResult extends StoreBannerDataResultBase {

  AutoValue_StoreBannerDataResult(
      List<StoreBannerDataResult.StoreBannerData> storeBannerData) {
    super(storeBannerData);
  }
}
