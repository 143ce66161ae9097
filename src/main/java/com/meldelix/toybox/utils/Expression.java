/*
 * Holds a server-sent JSON rule unchanged, and the empty-object substitution means the definition
 * is never null.
 */
package com.meldelix.toybox.utils;

import org.json.JSONObject;

/**
 * A rule given by the server as JSON, kept to be applied later (such as the rule that trims the
 * analytics cache). A null rule is kept as an empty one.
 */
public class Expression {

    private final JSONObject definition;

    public Expression(JSONObject definition) {
        this.definition = definition != null ? definition : new JSONObject();
    }
}
