/*
 * START_SESSION is the only constant, so it is the only non-null kind a command can report.
 */
package com.meldelix.words2.zoom.domain;

/**
 * The kinds of zoom command.
 */
public enum ZoomCommandEnum {
    START_SESSION
}
