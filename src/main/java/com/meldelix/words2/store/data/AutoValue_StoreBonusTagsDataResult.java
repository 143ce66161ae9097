/*
 * Concrete bonus tags result built by the bonus tags adapter's read, which passes its five values
 * in order to StoreBonusTagsDataResultBase; the four same-typed color strings must stay in this
 * order.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.StoreBonusTagsDataResultBase;

final class AutoValue_StoreBonusTagsDataResult extends StoreBonusTagsDataResultBase {

  AutoValue_StoreBonusTagsDataResult(
      String bannerTagTextColor,
      String badgeTagTextColor,
      String bannerBackgroundColor,
      String badgeBackgroundColor,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings) {
    super(bannerTagTextColor, badgeTagTextColor, bannerBackgroundColor, badgeBackgroundColor, storeTagStrings);
  }
}
