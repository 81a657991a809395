/*
 * Stand-in for the Google Mobile Ads interstitial, which can't be had here. It counts as loaded
 * once it has been given a request, and showing it uses it up; there is no network and no screen.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * Ignored here. The real interstitial needs a unit ID before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = request != null;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
