/*
 * Turns the service's reply to a logged event into error state. A null reply and an "error" object
 * both set errorCode and errorMessage. Any other JSON leaves them null, so hasError reports false.
 */
package com.meldelix.wfframework.eos.responses;

import org.json.JSONObject;

/**
 * The answer to a logged event. It carries nothing but a possible error, reported through
 * errorCode and errorMessage, not thrown.
 */
public class EOSLogEventResponse extends EOSResponse {

	public EOSLogEventResponse(JSONObject jsonObject) {
		// Chains to the no-argument constructor, which only calls the base constructor.
		this();
		if (jsonObject == null) {
			setError("NO_JSON_TO_PARSE", "Response did not contain a JSON string");
			return;
		}

		JSONObject jsonErrorResponse = jsonObject.optJSONObject("error");
		// A missing code or message falls back to the defaults given here.
		if (jsonErrorResponse != null) {
			setError(jsonErrorResponse.optString("code", "SERVER_ERROR"), jsonErrorResponse.optString("message", "Unknown (could not get error message from from response)"));
		}
	}

	public EOSLogEventResponse() {
		super();
	}

	private void setError(String errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}
