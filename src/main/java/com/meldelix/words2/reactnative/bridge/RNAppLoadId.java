/*
 * Gives JavaScript a pair of random identifiers, both derived from one UUID, as a two-element
 * array of decimal strings.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;

import java.util.UUID;

public class RNAppLoadId extends ReactContextBaseJavaModule {
	public RNAppLoadId(ReactApplicationContext reactContext) {
		super(reactContext);
	}

	@Override
	public String getName() {
		return "RNAppLoadId";
	}

	@ReactMethod
	public void generateAppLoadIds(Promise resolve) {
		UUID uuid = UUID.randomUUID();
		// Setting bit 0 makes timeId odd, and clearing it makes dataId even, so dataId is timeId
		// minus one. For example, low bits ending in 6 give timeId 7 and dataId 6.
		long timeId = uuid.getLeastSignificantBits() | 0x00000001;
		long dataId = timeId & 0xfffffffffffffffeL;
		// In this one case dataId becomes timeId plus one, which keeps it even and still distinct
		// from timeId.
		if (dataId == 0xffffffff80000000L) {
			dataId += 2;
		}

		WritableArray appLoadIds = Arguments.createArray();
		// The ids are sent as decimal strings because a JavaScript number cannot represent every
		// 64-bit long exactly.
		appLoadIds.pushString(Long.toString(timeId));
		appLoadIds.pushString(Long.toString(dataId));
		resolve.resolve(appLoadIds);
	}
}
