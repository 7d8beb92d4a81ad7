/*
 * Drives the paint screen with native graphics so that drawing really renders pixels. A touch
 * stroke must leave yellow pixels, the New button must clear them, and back must start the ad
 * screen. Saving must write a JPEG that decodes at the screen's width.
 */
package com.sollera.completenurserybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintDrawingActivityTest {

	/**
	 * Renders the view into a fresh ARGB bitmap and counts only pixels exactly equal to opaque
	 * yellow, so edge pixels of a blended shade are not counted.
	 */
	private static int yellowPixels(View view) {
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		int count = 0;
		for (int x = 0; x < shot.getWidth(); x++) {
			for (int y = 0; y < shot.getHeight(); y++) {
				if (shot.getPixel(x, y) == Color.YELLOW) {
					count++;
				}
			}
		}
		return count;
	}

	@Test
	public void strokeLeavesYellowThatNewClearsAndBackGoesToTheAdScreen() {
		PaintDrawingActivity paint = Robolectric.buildActivity(PaintDrawingActivity.class).setup().get();
		View drawing = paint.mView;
		// The blank screen starts at zero, so any yellow found later comes from the stroke.
		assertEquals(0, yellowPixels(drawing));
		// A down at (20, 20) and a move to (120, 100) make one line about 128 pixels long, so more
		// than 100 exactly yellow pixels are expected.
		drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
		drawing.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 100, 0));
		assertTrue(yellowPixels(drawing) > 100);

		paint.findViewById(R.id.new_btn).performClick();
		assertEquals(0, yellowPixels(drawing));

		paint.onBackPressed();
		assertEquals(AdsActivity.class.getName(), shadowOf(paint).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void saveAsJpgWritesAJpegThatDecodes() throws Exception {
		PaintDrawingActivity paint = Robolectric.buildActivity(PaintDrawingActivity.class).setup().get();
		File file = File.createTempFile("drawing", ".jpg");
		file.deleteOnExit();
		((PaintDrawingActivity.DrawingView) paint.mView).saveAsJpg(file, paint.mView, false);
		byte[] jpeg = Files.readAllBytes(file.toPath());
		Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		assertNotNull(saved);
		// Only the width is compared, against the activity's width field.
		assertEquals(paint.width, saved.getWidth());
	}
}
