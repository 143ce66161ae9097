/*
 * Registers one response converter for each EOS response class, keyed by that class's name. Each
 * converter turns the parsed JSONObject into the response through its JSON constructor.
 */
package com.meldelix.wfframework.network.optimization;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;

import org.json.JSONObject;

/**
 * Reads the experiment service's answers into the EOS responses, which carry a failure in their
 * error fields.
 */
public class ZOptimizationServiceConverterFactory extends ServiceConverterFactory<Void> {

    public ZOptimizationServiceConverterFactory() {
        super();

        // Parsing only wraps the JSON, so any failure is left in the response object's error
        // fields rather than raised as an exception.
        addCustomResponseConverter(new BaseJSONObjectConverter<Void, EOSAssignUserResponse>(EOSAssignUserResponse.class.getName(), null) {
            @Override
            public EOSAssignUserResponse parse(JSONObject jsonObject) {
                return new EOSAssignUserResponse(jsonObject);
            }
        });
        addCustomResponseConverter(new BaseJSONObjectConverter<Void, EOSLogEventResponse>(EOSLogEventResponse.class.getName(), null) {
            @Override
            public EOSLogEventResponse parse(JSONObject jsonObject) {
                return new EOSLogEventResponse(jsonObject);
            }
        });
    }
}
