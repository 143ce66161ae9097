/* Stand-in for react-native-reanimated's node base (not served): keeps the node's memoized value. */
package com.swmansion.reanimated.nodes;

import com.facebook.react.bridge.ReadableMap;
import com.swmansion.reanimated.NodesManager;

public abstract class Node {

    protected final int mNodeID;
    protected final NodesManager mNodesManager;
    private Object mMemoizedValue;

    public Node(int nodeID, ReadableMap config, NodesManager nodesManager) {
        mNodeID = nodeID;
        mNodesManager = nodesManager;
    }

    protected abstract Object evaluate();

    /**
     * Only stores the value; reanimated also marks the node updated.
     */
    protected void forceUpdateMemoizedValue(Object value) {
        mMemoizedValue = value;
    }
}
