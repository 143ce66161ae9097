package com.swmansion.gesturehandler.react;

public class RNGestureHandlerPackage {
}
