/*
 * Concrete OffersConfigData built by the Gson adapter, passing the parsed package list unchanged
 * to its superclass constructor.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.AbstractOffersConfigData;

import java.util.List;

final class AutoValue_OffersConfigData extends AbstractOffersConfigData {
    AutoValue_OffersConfigData(List<OffersConfigData.PackageData> list) {
        super(list);
    }
}
