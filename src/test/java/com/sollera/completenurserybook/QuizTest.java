/*
 * Runs the quiz from topic screens end to end. Each quiz screen is built from the intent its
 * predecessor started, and its speech engine's init is fired by hand. Taps on option pictures are
 * checked against the game held by the application object, the last spoken text, the alert text
 * and the screen that follows. The last test reads the question database directly.
 */
package com.sollera.completenurserybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * The four option views in the same order as the quiz's option1 to option4 fields, which
	 * option() pairs with them index by index.
	 */
	private static final int[] OPTIONS = { R.id.option1, R.id.option2, R.id.option3, R.id.option4 };

	/** Builds the quiz screen that the given screen started, and has its speech engine report the status. */
	private static ActivityController<AlphabatesQuizActivity> quizStartedBy(Activity from, int speechStatus) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(AlphabatesQuizActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<AlphabatesQuizActivity> quiz = Robolectric.buildActivity(AlphabatesQuizActivity.class, intent).setup();
		// The quiz speaks its question only from the engine's init callback, so the test fires
		// that callback with the chosen status: SUCCESS to hear the question, ERROR to run without
		// speech.
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(speechStatus);
		return quiz;
	}

	private static String lastSpoken() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}

	/**
	 * The game a topic screen stored on the application object, whose counters the tests read
	 * directly.
	 */
	private static GamePlay game() {
		return ((ChuckApplication) RuntimeEnvironment.getApplication()).getCurrentGame();
	}

	/**
	 * Checks that the four pictures show their options, then gives the option view that is (or is
	 * not) the picture of the asked name, after the topic screen's parallel arrays.
	 */
	private static ImageView option(AlphabatesQuizActivity quiz, Integer[] pictures, String[] names, boolean right) {
		Resources res = quiz.getResources();
		// The asked name is looked up among the topic's spoken names, and the picture at that
		// index gives the drawable entry name. If img_name sits at index 3 of names, the answer is
		// the entry name of pictures[3].
		String answer = res.getResourceEntryName(pictures[Arrays.asList(names).indexOf(quiz.img_name)]);
		String[] options = { quiz.option1, quiz.option2, quiz.option3, quiz.option4 };
		assertTrue(Arrays.asList(options).contains(answer));
		ImageView chosen = null;
		for (int k = 0; k < OPTIONS.length; k++) {
			ImageView view = quiz.findViewById(OPTIONS[k]);
			// Each option view must show the drawable named by its option string, compared through
			// the resource id it was created from.
			assertEquals(res.getIdentifier(options[k], "drawable", quiz.getPackageName()),
					shadowOf(view.getDrawable()).getCreatedFromResId());
			// With right true this keeps the view whose option equals the answer. With right false
			// it keeps the last view whose option differs from it.
			if (options[k].equals(answer) == right) {
				chosen = view;
			}
		}
		return chosen;
	}

	private static String alertMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(R.id.alert_message)).getText().toString();
	}

	@Test
	public void quizFromTheVehiclesScreenAsksEveryRoundOnceAndReturnsThereAtTheEnd() {
		VehicalsActivty vehicles = Robolectric.buildActivity(VehicalsActivty.class).setup().get();
		vehicles.findViewById(R.id.quiz_view).performClick();
		Activity from = vehicles;
		Set<String> asked = new HashSet<String>();
		// Rounds 1 to 10 are answered right and round 11 wrong, so the game lasts eleven rounds.
		// After the last one, the quiz must start the topic screen again.
		for (int round = 1; round <= 11; round++) {
			AlphabatesQuizActivity quiz = quizStartedBy(from, TextToSpeech.SUCCESS).get();
			assertEquals("Which one is " + quiz.img_name, lastSpoken());
			// Set.add returns false on a repeat, so no name may be asked twice in one game.
			assertTrue(asked.add(quiz.img_name));
			if (round < 11) {
				option(quiz, vehicles.imageList, vehicles.soundArray, true).performClick();
				assertEquals(round, game().rightAnswers);
				assertEquals("Excellent", lastSpoken());
				assertEquals("Excellent!!!! Right Answer", alertMessage());
				// Pressing OK on the alert must leave the quiz finishing, and the next round is
				// then built from the intent this quiz started.
				ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
				assertTrue(quiz.isFinishing());
			} else {
				// On the last round a wrong option is tapped. wrongAnswers must reach 1 and the
				// quiz must be finishing without any OK tap.
				option(quiz, vehicles.imageList, vehicles.soundArray, false).performClick();
				assertEquals(1, game().wrongAnswers);
				assertTrue(quiz.isFinishing());
			}
			// The next round's intent is read from the quiz screen just finished.
			from = quiz;
		}
		assertEquals(VehicalsActivty.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongAnswerIsToldAndBackReturnsToTheTopicScreen() {
		BodyPartsActivity bodyParts = Robolectric.buildActivity(BodyPartsActivity.class).setup().get();
		bodyParts.findViewById(R.id.quiz_view).performClick();
		ActivityController<AlphabatesQuizActivity> controller = quizStartedBy(bodyParts, TextToSpeech.SUCCESS);
		AlphabatesQuizActivity quiz = controller.get();
		option(quiz, bodyParts.imageList, bodyParts.soundArray, false).performClick();
		assertEquals("Wrong Answer", lastSpoken());
		assertEquals("Sorry!!!! Worng Answer", alertMessage());
		assertEquals(0, game().rightAnswers);

		quiz.onBackPressed();
		assertEquals(BodyPartsActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		assertTrue(quiz.isFinishing());
		// Driving the lifecycle through to destroy must shut the quiz's speech engine down.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
	}

	@Test
	public void quizOffersItsOptionsWhenTheSpeechEngineFails() {
		ShapesActivity shapes = Robolectric.buildActivity(ShapesActivity.class).setup().get();
		shapes.findViewById(R.id.quiz_view).performClick();
		AlphabatesQuizActivity quiz = quizStartedBy(shapes, TextToSpeech.ERROR).get();
		// When speech fails no dialog is showing, yet the options still respond to a tap.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		option(quiz, shapes.imageList, shapes.soundArray, true).performClick();
		assertEquals("Excellent!!!! Right Answer", alertMessage());
	}

	@Test
	public void questionSetHoldsOnlyTheAskedTopicAtMostTheAskedCountAndFourOptionsWithTheAnswer() throws Exception {
		// The activity is built but not set up, since only the arrays its constructor fills are
		// read.
		ShapesActivity shapes = Robolectric.buildActivity(ShapesActivity.class).get();
		Resources res = RuntimeEnvironment.getApplication().getResources();
		List<String> pictures = new ArrayList<String>();
		for (Integer picture : shapes.imageList) {
			pictures.add(res.getResourceEntryName(picture));
		}
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		db.createDataBase();
		// A second call must find the database file and return without building it again.
		db.createDataBase();
		db.openDataBase();
		// Asking for 100 questions of difficulty 4 must return every Shapes row, one per picture,
		// because LIMIT caps the result but never pads it.
		List<Question> questions = db.getQuestionSet(4, 100);
		assertEquals(shapes.imageList.length, questions.size());
		Set<String> answers = new HashSet<String>();
		for (Question q : questions) {
			answers.add(q.getAnswer());
			assertEquals(shapes.soundArray[pictures.indexOf(q.getAnswer())], q.getQuesImg());
			List<String> options = q.getQuestionOptions();
			// Four distinct options means the answer plus three others, which needs at least four
			// answers in the topic.
			assertEquals(4, new HashSet<String>(options).size());
			assertTrue(options.contains(q.getAnswer()));
			assertTrue(pictures.containsAll(options));
		}
		assertEquals(new HashSet<String>(pictures), answers);
		// Difficulty 5 with a limit of 3 must give exactly three, so that topic holds at least
		// three questions.
		assertEquals(3, db.getQuestionSet(5, 3).size());
		db.close();
	}
}
