/*
 * Keeps a process-wide registry of protocols keyed by their reported name. Every method is
 * synchronized, on top of the concurrent map. A second protocol with an already used name is not
 * stored, and the conflict is reported as a caught exception. A lookup of an unknown name returns
 * null. Clearing detaches every registered protocol before emptying the map.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.Words2Application;

import java.net.ProtocolException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtocolMap {
    private static final String logTag = ProtocolMap.class.getSimpleName();

    private static Map<String, IProtocol> protocols = new ConcurrentHashMap<>();

    public static synchronized void addProtocol(IProtocol protocol) {
        // The name is read twice, so getProtocolName must return the same value on both calls for
        // the entry to land where it was checked.
        if (!protocols.containsKey(protocol.getProtocolName())) {
            protocols.put(protocol.getProtocolName(), protocol);
        } else {
            Words2Application.getInstance().caughtException(new ProtocolException("ProtocolMap already contains " + protocol.getProtocolName()));
        }
    }

    public static synchronized IProtocol getProtocol(String protocolName) {
        if (protocols.containsKey(protocolName)) {
            return protocols.get(protocolName);
        }
        new StringBuilder("ProtocolMap does not contain ").append(protocolName);
        return null;
    }

    /**
     * Each protocol is detached before the map is emptied. If detach throws, the loop stops and
     * the map is left unchanged.
     */
    public static synchronized void clear() {
        for (Map.Entry<String, IProtocol> p : protocols.entrySet()) {
            p.getValue().detach();
        }
        protocols.clear();
    }
}
