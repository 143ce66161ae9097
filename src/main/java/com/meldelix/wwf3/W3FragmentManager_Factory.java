/*
 * Stateless Dagger factory: create returns one shared factory instance, and each get call
 * constructs a new W3FragmentManager.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class W3FragmentManager_Factory implements Factory<W3FragmentManager>
{
  private static final W3FragmentManager_Factory INSTANCE;
  
  static {
    INSTANCE = new W3FragmentManager_Factory();
  }
  
  @Override
  public W3FragmentManager get() {
    return new W3FragmentManager();
  }
  
  public static Factory<W3FragmentManager> create() {
    return (Factory<W3FragmentManager>)W3FragmentManager_Factory.INSTANCE;
  }
}
