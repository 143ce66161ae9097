/*
 * Something that has a registry name and can be detached.
 */
package com.meldelix.words2.protocol;

public interface IProtocol {
    String getProtocolName();
    void detach();
}
