/*
 * Billing contract: initialize reports billing support, and validatePackages checks store
 * packages.
 */
package com.meldelix.words2.economy.domain;

import java.util.List;

import rx.Observable;

public interface EconomyIAPManager {

  Observable<Boolean> initialize();

  Observable<Boolean> validatePackages(List<Package> packages);

}
