/*
 * Builds the JSON request body for an assignment request to a fixed endpoint, filling the hooks of
 * EOSBaseCall. The body carries the app, client, sn, user and zid values held by the base class,
 * the caller's attribute map as an object, and one assignment entry per experiment name. A parsed
 * reply is wrapped in EOSAssignUserResponse, getEmptyResponse supplies one with nothing parsed,
 * and the pre- and post-execute hooks do nothing.
 */
package com.meldelix.wfframework.eos.calls;

import android.content.Context;

import com.meldelix.wfframework.eos.responses.EOSAssignUserResponse;
import com.meldelix.wfframework.eos.responses.EOSResponse;
import com.meldelix.wwf2.free.EOSBaseCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EOSAssignUserCall extends EOSBaseCall {
	/**
	 * The constructor replaces this empty list with its argument, so a null list passed in makes
	 * getRequestBody throw NullPointerException in the experiment loop, which the JSONException
	 * catch does not cover.
	 */
	private List<String> experiments = new ArrayList<String>();
	
	public EOSAssignUserCall(Context context, String key, int _connectTimeoutMs, int _readTimeoutMs, String httpMethod, String contentType, String acceptHeader, Map<String, Object> attributes, List<String> experiments) {
		super(context, key, _connectTimeoutMs, _readTimeoutMs, httpMethod, contentType, acceptHeader, attributes);
		this.url = "https://api.service.example/optimize/v3/assignments";
		this.experiments = experiments;
	}
	
	@Override
	public void preExecute() {
		// No Op
	}
	
	@Override
	protected String getRequestBody() {
		JSONObject jsonObject = new JSONObject();
		try {			
			jsonObject.put("appId", this.appId);
			jsonObject.put("clientId", this.clientId);
			jsonObject.put("snId", this.snId);
			jsonObject.put("userId", this.userId);
			jsonObject.put("zid", this.zid);
		} catch (JSONException e) {
		}

		JSONObject attrs = new JSONObject();
		// A null or empty map still yields "attributes": {} because the object is put
		// unconditionally below.
		if (this.attributes != null && this.attributes.size() > 0) {
			for (String key : this.attributes.keySet()) {
				try {
					attrs.put(key, this.attributes.get(key));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		try {
			jsonObject.put("attributes", attrs);
		} catch (JSONException e) {
		}

		JSONArray pushersArray = new JSONArray();
		try {
			// Example: ["a", "b"] gives "assignments": [{"experiment":"a"},{"experiment":"b"}],
			// and an empty list gives []. The array is put only after the loop, so an exception
			// mid-loop leaves the key out entirely.
			for (String experName : experiments) {
				JSONObject objectToPush = new JSONObject();
				objectToPush.put("experiment", experName);
				pushersArray.put(objectToPush);
			}
			jsonObject.put("assignments", pushersArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}


	@Override
	protected EOSResponse parseJson(JSONObject jsonObject) {
		return new EOSAssignUserResponse(jsonObject);
	}

	@Override
	public EOSResponse getEmptyResponse() {
		return new EOSAssignUserResponse();
	}

	@Override
	public void postExecuteOnCurrentThread() {
		// No Op
	}

	@Override
	public void postExecuteOnCallbackThread() {
		// No Op
	}
}
