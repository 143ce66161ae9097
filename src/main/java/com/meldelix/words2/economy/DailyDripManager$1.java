/*
 * Maps any Product to an Observable that emits true once, ignoring the product itself; the
 * enclosing DailyDripManager reference is kept but not read.
 */
package com.meldelix.words2.economy;

import com.meldelix.wfframework.economy.Product;

import rx.Observable;
import rx.functions.Func1;

final class DailyDripManager$1 implements Func1<Product, Observable<Boolean>> {
  final DailyDripManager this$0;

  DailyDripManager$1(DailyDripManager dailyDripManager$this) {    
    this$0 = dailyDripManager$this;
  }

  @Override
  public final Observable<Boolean> call(Product packageObject) {  
    return Observable.just(true);
  }
}
