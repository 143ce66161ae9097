/*
 * Creates W3RNInventoryBridgeDelegate objects for Dagger through constructor injection. Each get()
 * asks the seven stored providers once and passes their values straight into the delegate's
 * constructor, with no field injection afterwards. Each get() yields a new delegate.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory. Nothing is cached, so callers that need one shared delegate must
 * rely on scoping outside this class.
 */
public final class W3RNInventoryBridgeDelegate_Factory implements Factory<W3RNInventoryBridgeDelegate> {
  /**
   * The seven providers are listed in the constructor's parameter order, and get() reads them in
   * that order too.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeTilesetsUseCaseProvider;

  private final Provider<CustomTileManager> customTileManagerProvider;

  private final Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider;

  private final Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider;

  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;

  public W3RNInventoryBridgeDelegate_Factory(Provider<Words2Application> applicationProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeTilesetsUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider) {
    // Stored without null checks. A null provider fails only when get() dereferences it.
    this.applicationProvider = applicationProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.acknowledgeTilesetsUseCaseProvider = acknowledgeTilesetsUseCaseProvider;
    this.customTileManagerProvider = customTileManagerProvider;
    this.customTileTaxonomyHelperProvider = customTileTaxonomyHelperProvider;
    this.equipTilesetUseCaseProvider = equipTilesetUseCaseProvider;
    this.confirmationDialogNavigatorFactoryProvider = confirmationDialogNavigatorFactoryProvider;
  }

  /**
   * Unlike the field-injected delegates above, every dependency is present when the delegate's
   * constructor runs, so the delegate is complete once new returns.
   */
  @Override
  public W3RNInventoryBridgeDelegate get() {
    // The arguments follow the constructor exactly, and since each parameter type differs, a
    // swapped pair would not compile. A provider that throws aborts the call before any delegate
    // exists.
    return new W3RNInventoryBridgeDelegate(applicationProvider.get(), rnHelperProvider.get(), acknowledgeTilesetsUseCaseProvider.get(), customTileManagerProvider.get(), customTileTaxonomyHelperProvider.get(), equipTilesetUseCaseProvider.get(), confirmationDialogNavigatorFactoryProvider.get());
  }

  /**
   * Static way to build the factory. It only forwards the seven providers to the constructor.
   */
  public static Factory<W3RNInventoryBridgeDelegate> create(
      Provider<Words2Application> applicationProvider, Provider<RNHelper> rnHelperProvider,
      Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeTilesetsUseCaseProvider,
      Provider<CustomTileManager> customTileManagerProvider,
      Provider<CustomTileTaxonomyHelper> customTileTaxonomyHelperProvider,
      Provider<EquipTilesetUseCase> equipTilesetUseCaseProvider,
      Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider) {
    return new W3RNInventoryBridgeDelegate_Factory(applicationProvider, rnHelperProvider, acknowledgeTilesetsUseCaseProvider, customTileManagerProvider, customTileTaxonomyHelperProvider, equipTilesetUseCaseProvider, confirmationDialogNavigatorFactoryProvider);
  }
}
