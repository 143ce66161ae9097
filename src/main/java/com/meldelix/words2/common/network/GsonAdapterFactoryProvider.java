/*
 * Supplies the type adapter factories for a converter factory's Gson, which is set up once at
 * build time.
 */
package com.meldelix.words2.common.network;

import com.google.gson.TypeAdapterFactory;

import java.util.List;

/**
 * The Gson type adapter factories that a converter factory registers on its Gson.
 */
public interface GsonAdapterFactoryProvider {

    List<TypeAdapterFactory> getTypeAdapterFactories();
}
