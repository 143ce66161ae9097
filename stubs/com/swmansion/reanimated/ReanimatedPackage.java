package com.swmansion.reanimated;

public class ReanimatedPackage {
}
