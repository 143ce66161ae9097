/*
 * Dagger module that carries the arguments for one collect-mystery-box screen and exposes them as
 * injectable bindings. Values are fixed at construction and returned unchanged. The fragment and
 * its presenter are scoped @PerFragment. The four @Nullable String bindings may be null, while the
 * type, the package id and the claimable id are treated as required.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class CollectMysteryBoxModule {

  private CollectMysteryBoxFragment fragment;
  private long claimableId;
  private String packageId;
  private MysteryBoxType mysteryBoxType;
  private String taxonomyClass;
  private String taxonomyGenus;
  private String titleOverride;
  private String subtitleOverride;

  public CollectMysteryBoxModule(CollectMysteryBoxFragment fragment, long claimableId, String packageId, MysteryBoxType mysteryBoxType,
                                 String taxonomyClass, String taxonomyGenus, String titleOverride, String subtitleOverride) {
    this.fragment = fragment;
    this.claimableId = claimableId;
    this.packageId = packageId;
    this.mysteryBoxType = mysteryBoxType;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
    this.titleOverride = titleOverride;
    this.subtitleOverride = subtitleOverride;
  }

  @Provides
  @PerFragment
  CollectMysteryBoxFragment provideFragment() {
    return fragment;
  }

  /**
   * Builds the presenter from its factory, using the fragment bound by provideFragment.
   */
  @Provides
  @PerFragment
  CollectMysteryBoxPresenter providePresenter(CollectMysteryBoxPresenterFactory factory, CollectMysteryBoxFragment fragment) {
    return factory.create(fragment);
  }

  @Provides
  @Named("intent_claimable_id")
  long provideClaimableId() {
    return claimableId;
  }

  @Provides
  @Named("intent_package_id")
  String providePackageId() {
    return packageId;
  }

  @Provides
  MysteryBoxType provideMysteryBoxType() {
    return mysteryBoxType;
  }

  @Provides
  @Named("intent_taxonomy_class")
  @Nullable
  @PerFragment
  String provideTaxonomyClass() {
    return taxonomyClass;
  }

  @Provides
  @Named("intent_taxonomy_genus")
  @Nullable
  @PerFragment
  String provideTaxonomyGenus() {
    return taxonomyGenus;
  }

  @Provides
  @Named("intent_title_override")
  @Nullable
  @PerFragment
  String provideTitleOverride() {
    return titleOverride;
  }

  @Provides
  @Named("intent_subtitle_override")
  @Nullable
  @PerFragment
  String provideSubtitleOverride() {
    return subtitleOverride;
  }
}
