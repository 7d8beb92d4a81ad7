/*
 * Checks where each interstitial-ad screen goes once setup has run. With no ad loaded, the failure
 * callback calls leave, so the plain screen starts the home grid with CLEAR_TOP and finishes. The
 * exit screen starts nothing and only finishes.
 */
package com.sollera.completenurserybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The ads stand-in never fills, so each ad screen moves on at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

	@Test
	public void adScreenLeadsBackToTheHomeGrid() {
		AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
		Intent home = shadowOf(ads).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// The bit test passes whatever other flags the intent also carries.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(ads.isFinishing());
	}

	@Test
	public void exitAdScreenLeadsToNoScreen() {
		AdsOnExitGameActivity exit = Robolectric.buildActivity(AdsOnExitGameActivity.class).setup().get();
		assertNull(shadowOf(exit).getNextStartedActivity());
		assertTrue(exit.isFinishing());
	}
}
