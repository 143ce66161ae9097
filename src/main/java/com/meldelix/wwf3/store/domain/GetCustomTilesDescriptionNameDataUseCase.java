/*
 * Use case that streams the custom tileset data keyed by id, straight from CustomTileRepository.
 * It takes no parameters. The leak monitor and the two named schedulers go to the UseCase base
 * class, which runs the observable. Any further emissions come from the repository's observable;
 * this class adds none.
 */
package com.meldelix.wwf3.store.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Gives the custom tilesets by id, whose names and descriptions the store's offers show; emits
 * again whenever the tilesets change.
 */
public class GetCustomTilesDescriptionNameDataUseCase extends UseCase<Map<String, CustomTilesetDatabaseModel>, Void> {

  private final CustomTileRepository customTileRepository;

  @Inject
  public GetCustomTilesDescriptionNameDataUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, CustomTileRepository customTileRepository) {
    // The subscriber and observer schedulers are handed to the base class unchanged; this class
    // uses neither.
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.customTileRepository = customTileRepository;
  }

  @Override
  public Observable<Map<String, CustomTilesetDatabaseModel>> buildUseCaseObservable(Void params) {
    // The repository's observable is returned as is, with no mapping or filtering.
    return this.customTileRepository.getTilesetData();
  }
}
