/*
 * Supplies SetFindFriendsFromContactNotifUseCase instances for injection. Each get() reads a
 * contacts manager, a memory leak monitor and the subscriber and observer schedulers from stored
 * providers, then builds a new use case from them.
 */
package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetFindFriendsFromContactNotifUseCase_Factory implements Factory<SetFindFriendsFromContactNotifUseCase> {
  /**
   * This is the manager that receives the opt-in write. It is read again on every get(), so
   * sharing it across use cases depends on how the provider is scoped.
   */
  private final Provider<W2ContactsManager> contactsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * The subscriber and observer providers have the same type, so only their position in the
   * constructor and in get() tells them apart.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public SetFindFriendsFromContactNotifUseCase_Factory(Provider<W2ContactsManager> contactsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public SetFindFriendsFromContactNotifUseCase get() {
    // Order matches the use case constructor: manager, monitor, subscriber scheduler, observer
    // scheduler.
    return new SetFindFriendsFromContactNotifUseCase(contactsManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SetFindFriendsFromContactNotifUseCase> create(Provider<W2ContactsManager> contactsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new SetFindFriendsFromContactNotifUseCase_Factory(contactsManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
