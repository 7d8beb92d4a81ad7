package com.sollera.completenurserybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an interstitial ad on the way back from a topic screen or the paint screen. Once the ad
 * closes, or none loads, the user is back on the home grid.
 */
public class AdsActivity extends Activity {

	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AppStringConstant.INTERTITIAL_ADS_ID);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}

			@Override
			public void onAdClosed() {
				leave();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				leave();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * CLEAR_TOP closes every screen above the home grid, and finish removes this one.
	 */
	protected void leave() {
		Intent intent = new Intent(this, HomeActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
