/*
 * Stand-in for the Google Mobile Ads AdRequest, which can't be had here. It carries no targeting
 * and reaches no ad service; it holds only the members that this app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {
	/** Names the emulator as a test device. */
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static class Builder {
		/** Test devices matter only to the ad service, which this stand-in never reaches. */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
