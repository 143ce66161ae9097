/*
 * Dagger factory for the info dialog presenter. It keeps one provider per constructor argument
 * and, on each get, pulls one value from each in argument order and builds a new presenter. A
 * static method builds the same presenter from values that are already resolved.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf2.free.CustomTileInfoData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileInfoDialogPresenter_Factory implements Factory<CustomTileInfoDialogPresenter> {
  private final Provider<CustomTileInfoDialogView> viewProvider;
  private final Provider<DialogMvpManager> managerProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<MemoryLeakMonitor> monitorProvider;
  private final Provider<CustomTileInfoData> dataProvider;

  public CustomTileInfoDialogPresenter_Factory(Provider<CustomTileInfoDialogView> viewProvider, Provider<DialogMvpManager> managerProvider, Provider<EventBus> busProvider, Provider<MemoryLeakMonitor> monitorProvider, Provider<CustomTileInfoData> dataProvider) {  
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.busProvider = busProvider;
    this.monitorProvider = monitorProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public CustomTileInfoDialogPresenter get() {  
    // Every call creates a new presenter and calls each provider once; the data provider may yield
    // null, which the presenter accepts.
    return new CustomTileInfoDialogPresenter(viewProvider.get(), managerProvider.get(), busProvider.get(), monitorProvider.get(), dataProvider.get());
  }

  public static Factory<CustomTileInfoDialogPresenter> create(Provider<CustomTileInfoDialogView> viewProvider, Provider<DialogMvpManager> managerProvider, Provider<EventBus> busProvider, Provider<MemoryLeakMonitor> monitorProvider, Provider<CustomTileInfoData> dataProvider) {  
    return new CustomTileInfoDialogPresenter_Factory(viewProvider, managerProvider, busProvider, monitorProvider, dataProvider);
  }

  /**
   * Builds a presenter from ready values; data arrives as Object and is cast, so null passes
   * through, but any object that is not a CustomTileInfoData throws ClassCastException.
   */
  public static CustomTileInfoDialogPresenter newCustomTileInfoDialogPresenter(CustomTileInfoDialogView view, DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, Object data) {  
    return new CustomTileInfoDialogPresenter(view, dialogMvpManager, eventBus, memoryLeakMonitor, (CustomTileInfoData) data);
  }
}
