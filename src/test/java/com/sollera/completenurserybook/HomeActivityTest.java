/*
 * Launches the home screen from the package's launch intent and walks through its controls. Each
 * of the thirteen grid cells must show its title and start its topic screen. The paint button must
 * start the paint screen, the more-apps button must send a VIEW intent to a store search, and back
 * must start the exit ad screen and finish home.
 */
package com.sollera.completenurserybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the manifest's launcher, the home screen, as the README's start command does.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void homeGridShowsItsTitlesAndEachCellAndButtonOpensItsScreen() {
		Context app = RuntimeEnvironment.getApplication();
		// Resolving the launch intent checks that the manifest names HomeActivity as the launcher
		// before the screen is built with that same intent.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		ShadowActivity shadow = shadowOf(home);
		GridView grid = home.findViewById(R.id.home_gridview);
		String[] titles = { "Alphabets", "Numbers", "Colors", "Shapes", "Places", "Vehicles", "Body Parts",
				"Birds", "Fruits", "Animals", "Flowers", "A for Apple", "Vegetables" };
		Class<?>[] screens = { ShowAlphabetsActivity.class, ShowNumbersActivity.class, ColorsActivity.class,
				ShapesActivity.class, PlacesActivity.class, VehicalsActivty.class, BodyPartsActivity.class,
				BirdsActivity.class, FruitsActivity.class, AnimalsActivity.class, FlowersActivity.class,
				AForAppleActivity.class, VegetablesActivity.class };
		assertEquals(titles.length, grid.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			// Passing null as convertView makes the adapter build a fresh cell for every position.
			TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
			assertEquals(titles[i], cell.getText().toString());
			// getNextStartedActivity removes the intent it returns, so each click is matched with
			// the one intent it started. titles and screens are parallel arrays by index.
			grid.performItemClick(cell, i, i);
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		}

		home.findViewById(R.id.paint_button).performClick();
		assertEquals(PaintDrawingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.moreapps).performClick();
		Intent store = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Sample Kids Studio", store.getDataString());

		// Back goes to the exit ad screen rather than closing straight away.
		home.onBackPressed();
		assertEquals(AdsOnExitGameActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
