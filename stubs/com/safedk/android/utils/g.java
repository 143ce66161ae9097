/* Stand-in for SafeDK's reflection helper (not served): reads a field of an object by name. */
package com.safedk.android.utils;

import java.lang.reflect.Field;

public class g {

    public static Object a(Object target, String fieldName) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
