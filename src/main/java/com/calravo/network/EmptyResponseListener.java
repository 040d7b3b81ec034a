/*
 * Request listener whose callbacks do nothing; the shared instance serves any request whose
 * outcome is ignored, and its raw type fits any result type.
 */
package com.calravo.network;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public class EmptyResponseListener implements RequestListener {
	public static final EmptyResponseListener instance = new EmptyResponseListener();

	@Override
	public void onRequestFailure(SpiceException e) {

	}

	@Override
	public void onRequestSuccess(Object o) {

	}
}
