/* Stand-in for com.facebook.react.common.LifecycleState of later React Native releases (the served 0.20.1 has com.facebook.react.LifecycleState instead): the lifecycle states RNHelper names. */
package com.facebook.react.common;

public enum LifecycleState {
  BEFORE_CREATE,
  BEFORE_RESUME,
  RESUMED,
}
