/*
 * Builds the JSON body for logging one event of one experiment to a fixed endpoint, through the
 * same EOSBaseCall hooks as the assignment call. Beside the base class's ids and the attribute
 * object, it sends an "events" array of exactly one object holding experiment, type, eventPayload
 * and attributes. Replies are wrapped in EOSLogEventResponse, and the other hooks do nothing.
 */
package com.meldelix.wfframework.eos.calls;

import android.content.Context;

import com.meldelix.wfframework.eos.responses.EOSLogEventResponse;
import com.meldelix.wfframework.eos.responses.EOSResponse;
import com.meldelix.wwf2.free.EOSBaseCall;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EOSLogEventCall extends EOSBaseCall {
	
	/**
	 * This is put as a JSON string, so JSON text here is sent escaped inside a string, not as a
	 * nested object.
	 */
	private String eventPayload;
	private final String eventType;
	private String experimentId;
	
	public EOSLogEventCall(Context context, String key, int _connectTimeoutMs, int _readTimeoutMs, String httpMethod, String contentType, String acceptHeader, final String type, Map<String, Object> attributes, String experimentId, String payLoad) {
		  super(context, key, _connectTimeoutMs, _readTimeoutMs, httpMethod, contentType, acceptHeader, attributes);
		  this.eventType = type;
		  this.experimentId = experimentId;
		  this.url = "https://api.service.example/optimize/v3/events";
		  this.eventPayload = payLoad;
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
			e.printStackTrace();
		}


		JSONObject attrsObj = new JSONObject();
		if (this.attributes != null && this.attributes.size() > 0) {
			for (String key : this.attributes.keySet()) {
				try {
					// Each put has its own try, so a key that fails is dropped without trace and
					// the remaining keys are still copied.
					attrsObj.put(key, this.attributes.get(key));
				} catch (JSONException e) {
				}
			}
		}
		
		// One try spans both the top-level attributes and the whole events block, so a
		// JSONException anywhere in it leaves "events" out while the body is still returned.
		try {
					jsonObject.put("attributes", attrsObj);
	
		JSONObject eventObjectInArray = new JSONObject();
		// With org.json, putting a null value removes the key, so a null experiment id, type or
		// payload is left out of the event object rather than sent as null.
		eventObjectInArray.put("experiment", this.experimentId);
		eventObjectInArray.put("type", this.eventType);
		eventObjectInArray.put("eventPayload", this.eventPayload);
		// The same attrsObj instance is put twice, so it is serialised in both places, e.g.
		// {"attributes":{"k":1},"events":[{...,"attributes":{"k":1}}]}.
		eventObjectInArray.put("attributes", attrsObj);
		
		
		JSONArray jsonArray = new JSONArray();
		jsonArray.put(eventObjectInArray);
		jsonObject.put("events", jsonArray);
		
		}catch (JSONException e) {
		}
		
		return jsonObject.toString();
	}


	@Override
	protected EOSResponse parseJson(JSONObject jsonObject) {
		
		return new EOSLogEventResponse(jsonObject );
	}

	@Override
	public EOSResponse getEmptyResponse() {
		return new EOSLogEventResponse();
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
