/*
 * Lists three poll kinds: Timer, EmptyDB and Game, with no data.
 */
package com.meldelix.wfframework.datamodel;

public enum WFRemoteServicePollType {
    Timer, EmptyDB, Game
}
