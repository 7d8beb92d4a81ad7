/*
 * Robolectric tests that open every topic screen from the home grid and check the picture it
 * shows, the name it speaks, stepping between items and leaving. Each loop clicks one grid cell,
 * reads the Intent the home screen started, and builds that activity by reflection from the
 * intent's class name. Both tests read the most recent TextToSpeech instance, so each screen must
 * create its engine during setup.
 */
package com.sollera.completenurserybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

	/**
	 * Screens named here skip the quiz-notice check. Every other screen must open a dialog showing
	 * the quiz alert text when the quiz view is clicked.
	 */
	private static final List<String> WITH_QUIZ = Arrays.asList(ShapesActivity.class.getName(),
			VehicalsActivty.class.getName(), BodyPartsActivity.class.getName());

	/** The host's part: the speech engine reports that it is ready. */
	private static TextToSpeech speechReady() {
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// The shadow never calls onInit by itself, so the test fires the stored listener with
		// SUCCESS to let the screen start speaking.
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return tts;
	}

	private static void assertShowsAndSays(Activity screen, Integer picture, String name) {
		ImageView image = screen.findViewById(R.id.content_img);
		// The image is compared by the resource id it was created from, so a screen must set its
		// picture from a resource id.
		assertEquals(picture.intValue(), shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(name, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	@Test
	public void eachTopicScreenShowsSpeaksStepsAndGoesBackThroughTheAdScreen() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.home_gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			grid.performItemClick(null, i, i);
			Intent open = shadowOf(home).getNextStartedActivity();
			Class<? extends Activity> type = Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, open).setup();
			Activity screen = controller.get();
			// getField finds only public fields. Index 1 is used below, so each screen needs at
			// least two entries in both arrays.
			Integer[] pictures = (Integer[]) type.getField("imageList").get(screen);
			String[] names = (String[]) type.getField("soundArray").get(screen);
			assertEquals(type.getName(), pictures.length, names.length);

			speechReady();
			assertShowsAndSays(screen, pictures[0], names[0]);
			screen.findViewById(R.id.next).performClick();
			assertShowsAndSays(screen, pictures[1], names[1]);
			screen.findViewById(R.id.previous).performClick();
			// A second previous on the first item must keep that item and show exactly one toast
			// that begins with "No more ".
			int toasts = ShadowToast.shownToastCount();
			screen.findViewById(R.id.previous).performClick();
			assertShowsAndSays(screen, pictures[0], names[0]);
			assertEquals(toasts + 1, ShadowToast.shownToastCount());
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No more "));

			if (!WITH_QUIZ.contains(type.getName())) {
				screen.findViewById(R.id.quiz_view).performClick();
				TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.alert_message);
				assertEquals(screen.getString(R.string.quiz_alert_text), notice.getText().toString());
			}

			screen.findViewById(R.id.next).performClick();
			// speechReady takes the newest instance, so this also covers a screen that builds a
			// fresh engine on resume. That engine must not be shut down and must still say item 1.
			controller.pause().resume();
			assertFalse(type.getName(), shadowOf(speechReady()).isShutdown());
			assertShowsAndSays(screen, pictures[1], names[1]);

			// Back must start AdsActivity and finish the topic screen.
			screen.onBackPressed();
			assertEquals(AdsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void eachTopicScreenIsLeftUsableWhenTheSpeechEngineFails() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.home_gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			grid.performItemClick(null, i, i);
			Intent open = shadowOf(home).getNextStartedActivity();
			Class<? extends Activity> type = Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class);
			Robolectric.buildActivity(type, open).setup();
			// The failure is reported straight to the screen's init listener.
			shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.ERROR);
			Dialog latest = ShadowDialog.getLatestDialog();
			// The latest dialog is null when nothing has been shown.
			assertTrue(type.getName(), latest == null || !latest.isShowing());
		}
	}
}
