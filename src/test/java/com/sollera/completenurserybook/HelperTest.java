/*
 * Checks the result comment picked for a score out of ten in mode 3 against mode 1. It also checks
 * that the font helper returns one cached typeface per type 0 to 2 but a new one for type 3.
 */
package com.sollera.completenurserybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.sollera.completenurserybook.custom.TextViewFontUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

	@Test
	public void resultCommentFollowsItsBandsInModeThreeAndTheOthers() {
		// Out of 10: 100 %, 90 % (the top band is strictly above 90), 60 %, 40 % and 30 %.
		int[] right = { 10, 9, 6, 4, 3 };
		String[] modeThree = { "You downloaded the Intersect!", "Nicely Done!", "Not too bad..",
				"Well, don't give up..", "Very Bad ..Try Again.." };
		String[] others = { "Excellent!", "Nicely Done!", "Not too bad..", "Well, don't give up..",
				"Not Good ..Try Again.." };
		for (int i = 0; i < right.length; i++) {
			// The two modes share the three middle comments and differ only at the top and bottom
			// bands. For example, 3 of 10 gives "Very Bad ..Try Again.." in mode 3 but "Not Good
			// ..Try Again.." in mode 1.
			assertEquals(modeThree[i], Helper.getResultComment(right[i], 10, 3));
			assertEquals(others[i], Helper.getResultComment(right[i], 10, 1));
		}
	}

	@Test
	public void customTypefaceIsCachedForTypesZeroToTwoAndNewForAnyOther() {
		Context context = RuntimeEnvironment.getApplication();
		TextViewFontUtils fonts = TextViewFontUtils.getInstance();
		for (int type = 0; type <= 2; type++) {
			assertSame(fonts.getCustomTypeface(context, type), fonts.getCustomTypeface(context, type));
		}
		assertNotSame(fonts.getCustomTypeface(context, 0), fonts.getCustomTypeface(context, 1));
		// Two calls for type 3 returning different objects show that this type is built anew on
		// each call rather than cached.
		assertNotSame(fonts.getCustomTypeface(context, 3), fonts.getCustomTypeface(context, 3));
	}
}
