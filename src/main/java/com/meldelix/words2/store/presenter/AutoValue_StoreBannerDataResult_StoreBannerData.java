/*
 * Concrete StoreBannerData type whose constructor passes the number, three strings, flag and
 * language data unchanged to StoreBannerDataBase.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf2.free.StoreBannerDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData extends StoreBannerDataBase {
    AutoValue_StoreBannerDataResult_StoreBannerData(final int value, final String text, final String secondText, final String thirdText, final boolean flag, final StoreBannerDataResult.StoreBannerData.LanguageData languageData) {
        super(value, text, secondText, thirdText, flag, languageData);
    }
}
