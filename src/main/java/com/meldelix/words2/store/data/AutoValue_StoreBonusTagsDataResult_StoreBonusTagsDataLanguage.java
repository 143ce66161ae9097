/*
 * Concrete object that the language adapter's read returns; it adds no logic and passes the seven
 * locale values straight to BaseStoreBonusTagsDataLanguage.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.BaseStoreBonusTagsDataLanguage;

final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage extends BaseStoreBonusTagsDataLanguage {
  AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage(
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES) {
    // The argument order must match the base constructor's locale order: all seven share one type,
    // so a swap would still compile but put German text under French.
    super(storeTagStringsLocaleEN, storeTagStringsLocaleGB, storeTagStringsLocaleDE, storeTagStringsLocaleFR, storeTagStringsLocaleIT, storeTagStringsLocalePT, storeTagStringsLocaleES);
  }
}
