/*
 * Shows a picture book of twelve vehicles one at a time, speaks each vehicle's name through
 * text-to-speech, and can launch a quiz. imageCounter is the shared position: it indexes both
 * imageList and soundArray, so the two arrays must keep the same order and length. The next and
 * previous buttons move it within bounds, then redraw and speak; tapping the picture or the
 * speaker replays the word. The TextToSpeech engine is released in onPause and rebuilt in
 * onResume. The quiz button loads questions from the database, stores the game on the application
 * object and hands over to the quiz screen.
 */
package com.sollera.completenurserybook;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class VehicalsActivty extends Activity implements View.OnClickListener {

	ImageView next, prev, sound, quiz;
	ImageView imgView;
	/**
	 * Current position, from 0 to imageList.length - 1 (0 to 11 here); the first vehicle is shown
	 * at start.
	 */
	int 	imageCounter = 0;
	Animation contentImage_anim;
	int item = 0;
	com.google.android.gms.ads.AdView adView;

	// Image Array
	public Integer[] imageList = {
		R.drawable.ambulance,
		R.drawable.bicycle,
		R.drawable.boat,
		R.drawable.bus,
		R.drawable.car,
		R.drawable.engine,
		R.drawable.fireengine,
		R.drawable.helicopter,
		R.drawable.plane,
		R.drawable.policcar,
		R.drawable.train,
		R.drawable.truck
		
		
	};

	// Sound Array
	public String[] soundArray = { "Ambulance", "Bicycle",
		"Boat", "Bus", "Car", "Engine", "Fire Engine","Helicopter",
		 "Plane", "Police Car", "Train", "Truck"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_content_layout);

		// Loading the Animation for Image Animation
		contentImage_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

		adView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		imgView = (ImageView) findViewById(R.id.content_img);
		// The helper already starts the fade-in, so the animation is started twice on first
		// display.
		imgView(imageList[imageCounter]);
		imgView.startAnimation(contentImage_anim);
		imgView.setOnClickListener(this);
		
		prev = (ImageView) findViewById(R.id.previous); 
		prev.setOnClickListener(this);
		
		next = (ImageView) findViewById(R.id.next);
		next.setOnClickListener(this);
		
		sound = (ImageView) findViewById(R.id.speaker);
		sound.setOnClickListener(this);
		
		quiz = (ImageView) findViewById(R.id.quiz_view);
		quiz.setOnClickListener(this);
		
		TextView title = (TextView) findViewById(R.id.title_btn);
		title.setText("Vehicles");
		
		
		// The engine starts asynchronously. On any status other than ERROR, the listener sets
		// English, pitch 1.1 and rate 0.8, then speaks the current name.
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {

					@Override
					public void onInit(int status) {
						if (status != TextToSpeech.ERROR) {

							tts.setLanguage(Locale.ENGLISH);

							tts.setPitch(1.1f);
							tts.setSpeechRate(0.8f);
							tts.speak(soundArray[imageCounter],
									TextToSpeech.QUEUE_FLUSH, null);
						}

					}

				});
		
		
	}

	/**
	 * Sets the drawable and replays the fade-in, so every change of vehicle animates.
	 */
	private void imgView(int imagePath) {

		imgView.setImageResource(imagePath);
		imgView.startAnimation(contentImage_anim);

	}

	MediaPlayer mp;
	TextToSpeech tts;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// The speaker icon and the picture share one action: replay the fade and say the current
		// name again, dropping any speech still queued.
		case R.id.speaker: 
		case R.id.content_img:

			imgView.startAnimation(contentImage_anim);
			tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			break;

		case R.id.next:

			// Stops at the last index: with 12 images, counter 11 shows the toast instead of
			// moving on.
			if (imageCounter < imageList.length - 1) {
				imageCounter++;

				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH,
						null);
			} else {

				Toast.makeText(getApplicationContext(), "No more Vehicles to show..." , Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.previous:

			if (mp != null) {
				mp.reset();
			}

			// Stops at index 0 in the same way, showing the same toast.
			if (imageCounter > 0) {
				imageCounter--;

				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH,
						null);
			} else {

				Toast.makeText(getApplicationContext(), "No more Vehicles to show..." , Toast.LENGTH_LONG).show();

			}
			break;
			
		case R.id.quiz_view:

			// The round count from settings is used both as the number of questions queried and as
			// the number of rounds set on the game.
			List<Question> questionSet = getQuestionSetFromDb();

			GamePlay c = new GamePlay();
			c.setQuestions(questionSet);
			c.setNumRounds(getNumQuestions());
			// The game is kept on the application object so the quiz activity can read it after
			// this screen finishes.
			ChuckApplication ca = (ChuckApplication) getApplication();
			ca.setCurrentGame(c);
			Bundle b = new Bundle();

			// TITLE carries the difficulty, which is always 5 here; PreviosActivity names this
			// screen to the quiz.
			b.putInt("TITLE", getDifficultySettings());
			b.putString("PreviosActivity", "VehicalsActivity");
			
			Intent quizIntent = new Intent(this, AlphabatesQuizActivity.class);
			quizIntent.putExtras(b);
			startActivityForResult(quizIntent, 1);
			// This screen closes as soon as the quiz is started.
			VehicalsActivty.this.finish();
			
			break;

		default:
			break;

		}
	}

	/**
	 * Reads the round count from private settings and falls back to 11 when none is saved.
	 */
	private int getNumQuestions() {
		SharedPreferences settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
		return settings.getInt(Constants.NUM_ROUNDS, 11);
	}

	/**
	 * Creates the database, opens it, queries it, then closes it; the query needs an open
	 * database, so this order must hold. A failed create is rethrown as an Error and an
	 * SQLException passes to the caller, and either one ends the click handler.
	 */
	private List<Question> getQuestionSetFromDb() {
		List<Question> questionSet;

		int difficulty = getDifficultySettings();
		int numQuestions = getNumQuestions();
		DBHelper myDbHelper = new DBHelper(this);

		try {
			myDbHelper.createDataBase();

		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {
			throw sqle;
		}

		questionSet = myDbHelper.getQuestionSet(difficulty, numQuestions);

		myDbHelper.close();
		return questionSet;
	}

	/**
	 * Returns 5 on every call.
	 */
	private int getDifficultySettings() {
		int diff = 5;
		SharedPreferences settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
		return diff;
	}

	/**
	 * onCreate runs first and has already built the engine, so this rebuilds it only after onPause
	 * set it to null; on SUCCESS it speaks the current name again.
	 */
	public void onResume() {
		if (tts == null) {
			tts = new TextToSpeech(getApplicationContext(),
					new TextToSpeech.OnInitListener() {

						@Override
						public void onInit(int status) {
							if (status != TextToSpeech.ERROR) {

								tts.setLanguage(Locale.ENGLISH);

								tts.setPitch(1.1f);
								tts.setSpeechRate(0.8f);
							}
							if (status == TextToSpeech.SUCCESS) {
								tts.speak(soundArray[imageCounter],
										TextToSpeech.QUEUE_FLUSH, null);
							}

						}

					});
		}
		super.onResume();
	}

	/**
	 * Stops speech and frees the engine while the screen is hidden; setting tts to null tells
	 * onResume to create a new one.
	 */
	public void onPause() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
			tts = null;
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
	    // Returns to AdsActivity, clearing any activities above it in the task if it is already
	    // there, and closes this screen.
	    Intent intent = new Intent(this, AdsActivity.class)
	        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(intent);
	    finish();
	  }
	
}
