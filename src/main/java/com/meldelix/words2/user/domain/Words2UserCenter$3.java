/*
 * Deferred source for getAllAppFriendsObservable: each subscription computes the app-friend ids at
 * that moment and emits them one by one.
 */
package com.meldelix.words2.user.domain;

import rx.Observable;
import rx.functions.Func0;

final class Words2UserCenter$3 implements Func0<Observable<Long>> {
  final Words2UserCenter center;

  Words2UserCenter$3(Words2UserCenter words2UserCenter) {
    center = words2UserCenter;
  }

  @Override
  public final Observable<Long> call() {
    return Observable.from(center.getAllAppFriends());
  }
}
