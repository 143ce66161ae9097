/*
 * Immutable holder behind CoopZoomMessage. The constructor stores the four values without checks,
 * the accessors return them, and equals, hashCode and toString all treat null as an ordinary
 * value. The class is package-private and abstract, so it can only be created through a concrete
 * subclass in this package.
 */
package com.meldelix.words2.zoom.data;

import com.google.gson.JsonObject;

/**
 * Value fields of CoopZoomMessage, with equals, hashCode and toString over all of them.
 */
abstract class $AutoValue_CoopZoomMessage extends CoopZoomMessage {

    private final ZoomMessageType messageType;
    private final String topic;
    private final CoopZoomEventType eventType;
    private final JsonObject data;

    /**
     * None of the four values is null-checked. A message that lacks its event or data keeps null
     * in that field.
     */
    $AutoValue_CoopZoomMessage(
            ZoomMessageType messageType,
            String topic,
            CoopZoomEventType eventType,
            JsonObject data) {
        this.messageType = messageType;
        this.topic = topic;
        this.eventType = eventType;
        this.data = data;
    }

    @Override
    public ZoomMessageType messageType() {
        return messageType;
    }

    @Override
    public String topic() {
        return topic;
    }

    @Override
    public CoopZoomEventType eventType() {
        return eventType;
    }

    @Override
    public JsonObject data() {
        return data;
    }

    @Override
    public String toString() {
        return "CoopZoomMessage{"
                + "messageType=" + messageType + ", "
                + "topic=" + topic + ", "
                + "eventType=" + eventType + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // This matches any CoopZoomMessage, not only this class, and reads the other object
        // through its accessors, so two implementations with the same values compare equal.
        if (o instanceof CoopZoomMessage) {
            CoopZoomMessage that = (CoopZoomMessage) o;
            // A field counts as equal when both sides are null or when equals holds. The enums
            // compare by identity, and data compares through JsonObject.equals.
            return (this.messageType == null ? that.messageType() == null : this.messageType.equals(that.messageType()))
                    && (this.topic == null ? that.topic() == null : this.topic.equals(that.topic()))
                    && (this.eventType == null ? that.eventType() == null : this.eventType.equals(that.eventType()))
                    && (this.data == null ? that.data() == null : this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Each step multiplies the running value and XORs in one field's hash, using 0 for null.
        // Messages that are equal under equals therefore always get the same hash.
        h ^= (messageType == null) ? 0 : messageType.hashCode();
        h *= 1000003;
        h ^= (topic == null) ? 0 : topic.hashCode();
        h *= 1000003;
        h ^= (eventType == null) ? 0 : eventType.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        return h;
    }
}
