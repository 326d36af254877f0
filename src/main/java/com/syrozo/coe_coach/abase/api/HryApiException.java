/*
 * Unchecked error carrying a server code and message; HryBaseObserver branches on mErrorCode.
 */
package com.syrozo.coe_coach.abase.api;

public class HryApiException extends RuntimeException {
	public int mErrorCode = 0;
	public String mErrorMsg = null;

	public HryApiException(int error, String msg) {
		super(msg);

		mErrorCode = error;
		mErrorMsg = msg;
	}
}
