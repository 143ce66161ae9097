package com.facebook.react.common;

public class LifecycleState {
}
