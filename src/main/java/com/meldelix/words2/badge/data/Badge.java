/*
 * Badge model kept in local storage: final fields for the server id, the type, the name string,
 * the image name and a map of custom attributes. serverId() reports the id to the ModelObject
 * base, which is also the value BadgeDatabaseStorage writes to its id column. Equality compares
 * all five fields, and a null name or image name counts as equal only to another null.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.base.localstorage.ModelObject;

import java.util.Map;

public class Badge extends ModelObject {
    private final BadgeType type;
    private final String stringIdentifier;
    private final long id;
    private final String imageName;
    /**
     * Free-form attribute map. When loaded from the database it is the map parsed from the
     * custom_attributes JSON column.
     */
    private final Map<String, Object> customAttributes;

    public Badge(long id, final BadgeType badgeType, final String stringIdentifier,
                 final String imageName, final Map<String, Object> customAttributes) {
        this.id = id;
        this.type = badgeType;
        this.stringIdentifier = stringIdentifier;
        this.imageName = imageName;
        this.customAttributes = customAttributes;
    }

    public long getId() {
        return id;
    }

    public BadgeType getType() {
        return type;
    }

    public String getStringIdentifier() {
        return stringIdentifier;
    }

    public String getImageName() {
        return imageName;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    /**
     * Exposes the badge id as the server key, matching the "id" column that BadgeDatabaseStorage
     * names as its server key column.
     */
    @Override
    public long serverId() {
        return this.id;
    }

    @Override
    public String toString() {
        // Multi-line description for debugging, ending with the attribute map's own toString
        // output.
        return "Badge:\n"
                + "Name: " + getStringIdentifier() + "\n"
                + "Id: " + getId() + "\n"
                + "ImageName: " + getImageName() + "\n"
                + "CustomAttributes: \n" + getCustomAttributes().toString();
    }

    @Override
    public boolean equals(Object o) {
        // Two badges are equal only when id, type, name, image name and attributes all match. The
        // type is compared with == and the attribute maps with Map.equals.
        if (o != null && o instanceof Badge) {
            Badge b = (Badge) o;
            return (this.id == b.id) && (this.type == b.type) &&
                    (this.stringIdentifier != null ? stringIdentifier.equals(b.stringIdentifier) : b.stringIdentifier == null) &&
                    (this.imageName != null ? imageName.equals(b.imageName) : b.imageName == null) &&
                    this.customAttributes.equals(b.customAttributes);
        } else {
            return false;
        }
    }
}
