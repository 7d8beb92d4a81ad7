package com.sollera.completenurserybook;

/**
 * Shows the interstitial ad on the way out of the app: back from the home screen comes here, and
 * finishing it closes the app.
 */
public class AdsOnExitGameActivity extends AdsActivity {

	@Override
	protected void leave() {
		finish();
	}
}
