/*
 * Supplies the Gson type adapter factories for the service converter: each call returns a new list
 * holding the single factory from WFGsonAdapterFactory.create().
 */
package com.meldelix.words2.common.network;

import com.google.common.collect.Lists;
import com.google.gson.TypeAdapterFactory;

import java.util.List;

import javax.inject.Inject;

public class WFGsonAdapterFactoryProvider implements GsonAdapterFactoryProvider {

    @Inject
    public WFGsonAdapterFactoryProvider() {
    }

    @Override
    public List<TypeAdapterFactory> getTypeAdapterFactories() {
        return Lists.<TypeAdapterFactory>newArrayList(WFGsonAdapterFactory.create());
    }
}
