/* Stand-in for react-native-reanimated's node manager (not served). */
package com.swmansion.reanimated;

public class NodesManager {
}
