/*
 * Concrete LanguageData type that forwards its single text value to StoreBannerLanguageDataBase.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf2.free.StoreBannerLanguageDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData extends StoreBannerLanguageDataBase {
    AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(final String text) {
        super(text);
    }
}
