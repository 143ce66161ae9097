/*
 * Concrete StoreBannerDataResult type that only forwards its list of banner entries to
 * StoreBannerDataResultBase.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf2.free.StoreBannerDataResultBase;

import java.util.List;

final class AutoValue_StoreBannerDataResult extends StoreBannerDataResultBase {
    AutoValue_StoreBannerDataResult(final List<StoreBannerDataResult.StoreBannerData> bannerDataList) {
        super(bannerDataList);
    }
}
