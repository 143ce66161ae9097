/*
 * Lists the Gson type adapter factories the app contributes through the GsonAdapterFactoryProvider
 * interface: the shared WF factory first, then the W3 one.
 */
package com.meldelix.wwf3.network;

import com.google.common.collect.Lists;
import com.google.gson.TypeAdapterFactory;
import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;

import java.util.List;

import javax.inject.Inject;

public class W3GsonAdapterFactoryProvider implements GsonAdapterFactoryProvider {

    @Inject
    W3GsonAdapterFactoryProvider() {
    }

    @Override
    public List<TypeAdapterFactory> getTypeAdapterFactories() {
        // Builds a new ArrayList on every call, so a caller may change the returned list without
        // affecting later calls.
        return Lists.newArrayList(WFGsonAdapterFactory.create(), W3GsonAdapterFactory.create());
    }

}
