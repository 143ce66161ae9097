/*
 * An event that carries one typed payload besides its type, handed back unchanged by
 * getParamObject.
 */
package com.meldelix.words2.base.eventbus;

public class ParametizedEvent<T> extends Event {
    private T paramObject;

    public ParametizedEvent(Event.Type eventType, T paramaterizedObject) {
        super(eventType);
        paramObject = paramaterizedObject;
    }

    public T getParamObject() {
        return paramObject;
    }
}
