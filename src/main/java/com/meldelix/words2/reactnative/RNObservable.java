/*
 * Holds a named value shared between native code and JS. A change goes either to the shared
 * manager, which notifies JS, or to native observers held by weak reference. Writes are posted to
 * the UI thread before they are applied. A subclass calls registerObservable so the manager knows
 * the name.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.common.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class RNObservable<T> {
  @Inject RNObservableManager manager;
  protected String name;
  protected T value;
  protected ArrayList<WeakReference<RNObserver>> observers = new ArrayList<>();

  public RNObservable(String name, T value) {
    this.name = name;
    this.value = value;
  }

  protected void registerObservable(boolean notifyImmediate) {
    manager.register(name, this);
    if (notifyImmediate) {
      manager.notifyJS(value, name);
    }
  }

  public void close() {
    manager.unregister(name, this);
  }

  public void set(T newValue) {
    set(newValue, false);
  }

  public void set(final T newValue, boolean notifyImmediate) {
    UIUtils.runOnUIThread(() -> updateValue(newValue, notifyImmediate));
  }

  /**
   * Changes are detected by reference. With notifyImmediate true, only native observers hear of a
   * change; otherwise only JS does. For example, with the value Boolean.TRUE, set(false, true)
   * stores FALSE and calls each live observer.
   */
  private void updateValue(Object value, boolean notifyImmediate) {
    if (this.value != value) {
      this.value = (T)value;
      if (notifyImmediate) {
        for (WeakReference<RNObserver> observer : observers) {
          if (observer != null && observer.get() != null) {
            observer.get().onValueChanged(this.value);
          }
        }

      } else {
        manager.notifyJS(this.value, name);
      }
    }
  }

  public T get() {
    return value;
  }

  public void addObserver(RNObserver observer) {
    observers.add(new WeakReference<RNObserver>(observer));
  }

  public void removeObserver(RNObserver observer) {
    for (int i = 0; i < observers.size(); i++) {
      RNObserver target = observers.get(i).get();
      if (target == observer) {
        observers.remove(i);
        break;
      }
    }
  }

  public interface RNObserver<T> {
    void onValueChanged(T t);
  }
}
