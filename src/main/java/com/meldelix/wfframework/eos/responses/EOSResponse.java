/*
 * Keeps error state in two public fields that subclasses fill. hasError looks only at errorCode,
 * never at errorMessage.
 */
package com.meldelix.wfframework.eos.responses;

/**
 * Base of the experiment service's answers. A failure is carried in errorCode and errorMessage;
 * errorCode stays null while the answer is good.
 */
public abstract class EOSResponse {
	public String errorCode;
	public String errorMessage;

	public EOSResponse() {
	}

	public boolean hasError() {
		return errorCode != null;
	}
}
