/*
 * Declares the ad unit identifier strings for interstitial and banner ads.
 */
package com.sollera.completenurserybook;

public interface AppStringConstant {
	public static final String INTERTITIAL_ADS_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static final String BANNER_ADS_ID = "YOUR_BANNER_AD_UNIT_ID";
}
