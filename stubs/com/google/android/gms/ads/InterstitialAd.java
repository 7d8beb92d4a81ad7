/*
 * Stand-in for the Mobile Ads SDK's full-screen interstitial: no ad ever fills, and loadAd tells
 * the listener so at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	/** The SDK's error code for a request that no ad filled. */
	private static final int ERROR_CODE_NO_FILL = 3;

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		}
	}

	/** Never loaded, so there is nothing to show. */
	public void show() {
	}
}
