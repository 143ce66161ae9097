/*
 * Concrete TagsLocaleData that the locale adapter's read builds, passing the banner text and then
 * the badge text to BaseTagsLocaleData.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.BaseTagsLocaleData;

final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData extends BaseTagsLocaleData {
  AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData(
      String bannerTagText,
      String badgeTagText) {
    super(bannerTagText, badgeTagText);
  }
}
