/*
 * Turns the JSON reply of the assignment call into a list of Optimization objects, or records an
 * error code and message in the fields inherited from EOSResponse. An "error" object takes
 * priority over "data", a missing or empty "data" array is its own error, and any exception while
 * parsing becomes CLIENT_PARSING_ERROR. The no-argument constructor gives a response with an empty
 * list and no error set here.
 */
package com.meldelix.wfframework.eos.responses;

import com.meldelix.wfframework.eos.EOSJsonConstants;
import com.meldelix.wfframework.eos.Optimization;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EOSAssignUserResponse extends EOSResponse implements EOSJsonConstants{
	private static final String TAG = EOSAssignUserResponse.class.getSimpleName();
	/**
	 * The list is never reassigned, so getOptimizations never returns null; it hands out this list
	 * itself, not a copy.
	 */
	private ArrayList<Optimization> optimizations = new ArrayList<Optimization>();
	
	public EOSAssignUserResponse(JSONObject jsonObject) {
		this();		
		if (jsonObject == null) {
			setError("NO_JSON_TO_PARSE", "Response did not contain a JSON string");
			return;
		}
		
		try {
			JSONArray jsonArrayResponse = jsonObject.optJSONArray("data");
			JSONObject jsonErrorResponse = jsonObject.optJSONObject("error");
			
			if(jsonErrorResponse != null){
				setError(jsonErrorResponse.optString("code", "SERVER_ERROR"), jsonErrorResponse.optString("message", "Unknown (could not get error message from from response)"));
			}else if(jsonArrayResponse == null || jsonArrayResponse.length() == 0){
				setError("MISSING_DATA_ERROR", "No data array in EOS assign user response");
			}else{			
				// If element 2 of 3 fails to parse, element 1 stays in the list while the error is
				// also set, so the list can be non-empty alongside an error.
				for(int i=0; i<jsonArrayResponse.length(); i++){
					
					JSONObject jsonToParse = jsonArrayResponse.getJSONObject(i);
					Optimization optimization = new Optimization(jsonToParse);
					optimizations.add(optimization);
				}
			}
		}catch (Exception e) {
			setError("CLIENT_PARSING_ERROR", "Could not parse response from EOS assign user call");
		}
	}
	
	public EOSAssignUserResponse(){
		super();
	}
	
	public List<Optimization> getOptimizations(){
		return optimizations;
	}

	private void setError(String errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}
}
