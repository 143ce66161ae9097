package com.swmansion.reanimated;

public class NodesManager {
}
