/*
 * Stand-in for the Mobile Ads SDK's ad listener: the callbacks an ad makes, doing nothing unless
 * overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
