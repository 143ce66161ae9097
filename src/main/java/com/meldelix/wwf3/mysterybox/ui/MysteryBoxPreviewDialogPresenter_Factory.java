/*
 * Builds MysteryBoxPreviewDialogPresenter instances for Dagger from seven stored providers. Unlike
 * MysteryBoxPresenterFactory_Factory above, get resolves each provider at call time and passes the
 * resulting values to the presenter's constructor, so every get yields a new presenter built from
 * whatever the providers return at that moment. create wraps providers in a new factory, while the
 * static newMysteryBoxPreviewDialogPresenter skips providers entirely and takes ready values.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxPreviewRewardsUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxPreviewDialogPresenter_Factory implements Factory<MysteryBoxPreviewDialogPresenter> {
  private final Provider<MysteryBoxPreviewDialogView> mysteryBoxPreviewDialogViewProvider;

  private final Provider<DialogMvpManager> dialogMvpManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  /**
   * The only String provider here; its value reaches the presenter's constructor parameter
   * qualified as package_identifier, which loadRewards later passes to the rewards use case.
   */
  private final Provider<String> packageIdentifierProvider;

  private final Provider<GetMysteryBoxPreviewRewardsUseCase> rewardsUseCaseProvider;

  public MysteryBoxPreviewDialogPresenter_Factory(
      Provider<MysteryBoxPreviewDialogView> mysteryBoxPreviewDialogViewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<String> packageIdentifierProvider,
      Provider<GetMysteryBoxPreviewRewardsUseCase> rewardsUseCaseProvider) {
    this.mysteryBoxPreviewDialogViewProvider = mysteryBoxPreviewDialogViewProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.packageIdentifierProvider = packageIdentifierProvider;
    this.rewardsUseCaseProvider = rewardsUseCaseProvider;
  }

  /**
   * Calls get on all seven providers in constructor order on each invocation; nothing is cached,
   * so any sharing of instances between presenters depends on the providers themselves.
   */
  @Override
  public MysteryBoxPreviewDialogPresenter get() {
    return new MysteryBoxPreviewDialogPresenter(mysteryBoxPreviewDialogViewProvider.get(), dialogMvpManagerProvider.get(), eventBusProvider.get(), memoryLeakMonitorProvider.get(), mysteryBoxTypeProvider.get(), packageIdentifierProvider.get(), rewardsUseCaseProvider.get());
  }

  public static Factory<MysteryBoxPreviewDialogPresenter> create(
      Provider<MysteryBoxPreviewDialogView> mysteryBoxPreviewDialogViewProvider,
      Provider<DialogMvpManager> dialogMvpManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<String> packageIdentifierProvider,
      Provider<GetMysteryBoxPreviewRewardsUseCase> rewardsUseCaseProvider) {
    return new MysteryBoxPreviewDialogPresenter_Factory(mysteryBoxPreviewDialogViewProvider, dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider, mysteryBoxTypeProvider, packageIdentifierProvider, rewardsUseCaseProvider);
  }

  /**
   * Builds a presenter from already resolved values; being public and static, it lets callers
   * reach the package-private constructor without going through providers.
   */
  public static MysteryBoxPreviewDialogPresenter newMysteryBoxPreviewDialogPresenter(
      MysteryBoxPreviewDialogView dialogMvpView, DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, MysteryBoxType mysteryBoxType, String packageIdentifier, GetMysteryBoxPreviewRewardsUseCase rewardsUseCase) {
    return new MysteryBoxPreviewDialogPresenter(dialogMvpView, dialogMvpManager, eventBus, memoryLeakMonitor, mysteryBoxType, packageIdentifier, rewardsUseCase);
  }
}
