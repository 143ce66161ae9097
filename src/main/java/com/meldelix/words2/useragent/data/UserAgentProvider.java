/*
 * One method that supplies the User-Agent string for server requests.
 */
package com.meldelix.words2.useragent.data;

/**
 * The User-Agent that the app sends to its servers.
 */
public interface UserAgentProvider {

    String getUserAgent();
}
