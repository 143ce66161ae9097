/*
 * Deferred source for getUserIdObservable: on each subscription it emits the center's getUserId
 * once, or completes with no items when that throws UserNotFoundException.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.user.data.UserNotFoundException;

import rx.Observable;
import rx.functions.Func0;

final class Words2UserCenter$4 implements Func0<Observable<Long>> {
  final Words2UserCenter center;

  Words2UserCenter$4(Words2UserCenter words2UserCenter) {
    center = words2UserCenter;
  }

  @Override
  public final Observable<Long> call() {
    try {
      return Observable.just(center.getUserId());
    } catch (UserNotFoundException ex) {
      return Observable.empty();
    }
  }
}
