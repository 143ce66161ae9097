/*
 * Contract the log manager reads: a JSON payload and a level string for each event.
 */
package com.meldelix.words2.log.domain;

import com.google.gson.JsonObject;

/**
 * One log event to send to the log service: its JSON, which the log manager stamps with the
 * platform and time before sending, and its level.
 */
public interface ZLog {

    JsonObject jsonValue();

    String level();
}
