/*
 * Holds one badge definition as read from the server: its numeric id, type, optional name and
 * image, and a map of custom attributes. Fields are set once in the constructor and only read
 * afterwards, and BadgeRepository wraps each instance in a BadgeController before handing it to
 * callers.
 */
package com.meldelix.wfframework.badge.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.wfframework.datamodel.WFModelObject;

import java.util.Map;

/**
 * Badge model object
 */
public class Badge extends WFModelObject {
    private final long id;
    private final BadgeType type;
    private final String stringIdentifier;
    private final String imageName;
    private final Map<String, Object> customAttributes;

    /**
     * customAttributes must be non-null because toString calls toString on it; the map reference
     * is kept as passed, so later changes to the caller's map show through here.
     */
    public Badge(long id,
                 @NonNull BadgeType type,
                 @Nullable String stringIdentifier,
                 @Nullable String imageName,
                 @NonNull Map<String, Object> customAttributes) {
        this.id = id;
        this.type = type;
        this.stringIdentifier = stringIdentifier;
        this.imageName = imageName;
        this.customAttributes = customAttributes;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public BadgeType getType() {
        return type;
    }

    @Nullable
    public String getStringIdentifier() {
        return stringIdentifier;
    }

    @Nullable
    public String getImageName() {
        return imageName;
    }

    @NonNull
    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    /**
     * The badge id doubles as the server id, so both getters return the same value.
     */
    @Override
    public long getServerId() {
        return id;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Badge:\n");
        stringBuilder.append("Name: ").append(this.getStringIdentifier()).append("\n");
        stringBuilder.append("Id: ").append(this.getId()).append("\n");
        stringBuilder.append("ImageName: ").append(this.getImageName()).append("\n");
        stringBuilder.append("CustomAttributes: \n").append(this.getCustomAttributes().toString());
        return stringBuilder.toString();
    }
}
