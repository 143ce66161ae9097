/*
 * Converter factory for the experiment service, built on ServiceConverterFactory with a Void type
 * argument and its no-argument constructor.
 */
package com.meldelix.sdk.zlmc.network.experiment;

import com.meldelix.toybox.network.ServiceConverterFactory;

/**
 * Converters of the experiment service: requests and answers are read and written as JSON with
 * Gson, with no custom converter.
 */
public class ZExperimentServiceConverterFactory extends ServiceConverterFactory<Void> {

    public ZExperimentServiceConverterFactory() {
        super();
    }
}
