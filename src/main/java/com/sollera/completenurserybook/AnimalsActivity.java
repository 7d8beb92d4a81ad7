/*
 * Shows animal pictures one at a time and speaks each name with text-to-speech. imageList and
 * soundArray are parallel arrays indexed by imageCounter; next and previous move that index within
 * bounds, and tapping the picture or speaker replays the current name. The engine is created in
 * onCreate, shut down and nulled in onPause, and rebuilt in onResume, so it is live only while the
 * screen is in front. The quiz button shows an information dialog, and back leaves for
 * AdsActivity. A database helper path reads a question set sized by a stored round count.
 */
package com.sollera.completenurserybook;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.SQLException;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AnimalsActivity extends Activity implements View.OnClickListener {
	ImageView imgView;
	ImageView prev, next, sound;
	ImageView quiz;
	AdView adView;
	/**
	 * Index into both arrays, kept within 0..imageList.length-1 by the next and previous handlers.
	 */
	int imageCounter = 0;
	int item = 0;
	TextToSpeech tts;
	MediaPlayer mp;
	Animation contentImage_anim;
	ProgressDialog mProgressDialog;
	private Resources mResources;

	/**
	 * Must keep the same length and order as soundArray (29 entries each), since one index picks
	 * both the picture and the spoken name.
	 */
	public Integer[] imageList = { R.drawable.alligator, R.drawable.antelope,
			R.drawable.ape, R.drawable.bear, R.drawable.buffalo, R.drawable.camel,
			R.drawable.cat, R.drawable.cheetah, R.drawable.cow, R.drawable.dear, R.drawable.dinosaur, R.drawable.dog,
			R.drawable.donkey, R.drawable.elephant, R.drawable.fox, R.drawable.frog,
			R.drawable.giraffe, R.drawable.goat, R.drawable.gorilla, R.drawable.horse,
			R.drawable.kangaroo, R.drawable.monkey, R.drawable.panda, R.drawable.pig,	
			R.drawable.rabbit, R.drawable.tiger, R.drawable.wolf, R.drawable.yak,
			R.drawable.zebra };

	/**
	 * Spoken as written; entry i names the picture at imageList[i].
	 */
	public String[] soundArray = { "Alligator", "Antelope",
		"Appe", "Bear", "Buffalo", "Camel", "Cat", "Cheetah", "Cow",
		"Dear","Dinosaur", "Dog", "Donkey", "Elephant", "Fox", "Frog",
		"Giraffe", "Goat", "Gorilla", "Horse",
		"kangaroo", "monkey", "Panda", "Pig",	
		"Rabbit", "Tiger", "Wolf", "Yaak",
		"Zebra" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_content_layout);
		mResources = getResources();
		// Load the animation like this
		contentImage_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		imgView = (ImageView) findViewById(R.id.content_img);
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

		TextView titleBtn = (TextView) findViewById(R.id.title_btn);
		titleBtn.setText("Animals");
		mProgressDialog = new ProgressDialog(AnimalsActivity.this);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("Please wait while Loading Data....");
		// Stays up until the engine's init callback fires, whatever its status.
		mProgressDialog.show();
		tts = new TextToSpeech(this.getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						mProgressDialog.dismiss();
						if (status != TextToSpeech.ERROR) {
							// This first engine uses the device locale, while the one rebuilt in
							// onResume uses English.
							tts.setLanguage(Locale.getDefault());
							tts.setPitch(1.1f);
							tts.setSpeechRate(0.8f);
							tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
						}

					}
				});
	}

	/**
	 * Sets the picture and replays the shared fade-in.
	 */
	private void imgView(int imagePath) {
		imgView.setImageResource(imagePath);
		imgView.startAnimation(contentImage_anim);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.speaker:
		case R.id.content_img:
			imgView.startAnimation(contentImage_anim);
			tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			break;
		case R.id.next:
			// At index 28, the last of 29, next shows the toast and leaves the index unchanged.
			if (imageCounter < imageList.length - 1)
			{
				imageCounter++;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			}
			else
				Toast.makeText(getApplicationContext(), "No more Animals to show...",
						Toast.LENGTH_LONG).show();
			break;

		case R.id.previous:
			if (mp != null) {
				mp.reset();
			}
			// At index 0, previous shows the toast and leaves the index unchanged.
			if (imageCounter > 0)
			{
				imageCounter--;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			} else
				Toast.makeText(getApplicationContext(), "No more Animals to show...",
						Toast.LENGTH_LONG).show();
			break;
		case R.id.quiz_view:
			// Only shows the dialog; its OK button dismisses it and navigates nowhere.
			showAlert(mResources.getString(R.string.quiz_alert_text));
			break;

		default:
			break;
		}
		
	}

	/**
	 * Creates the database if needed, opens it, reads a question set and closes it. An IOException
	 * is rethrown as Error and an SQLException is passed on.
	 */
	private List<Question> getQuestionSetFromDb() throws Error {

		// Fetch relevant settings from shared preferences
		int difficulty = getDifficultySettings();
		int numQuestions = getNumQuestions();

		// Fetch questions from database
		DBHelper myDbHelper = new DBHelper(this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		List<Question> questions = myDbHelper.getQuestionSet(difficulty,
				numQuestions);
		myDbHelper.close();
		return questions;
	}

	/**
	 * Returns a fixed difficulty of 1.
	 */
	private int getDifficultySettings() {
		int diff = 1;
		getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
		return diff;
	}

	private int getNumQuestions() {
		SharedPreferences prefs = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
		// Falls back to 26 rounds when the setting was never stored.
		return prefs.getInt(Constants.NUM_ROUNDS, 26);
	}

	@Override
	public void onResume() {
		// tts is null only after onPause, so on first start this does nothing and the engine from
		// onCreate stays in use.
		if (tts == null) {
			// Text to speak
			tts = new TextToSpeech(getApplicationContext(),
					new TextToSpeech.OnInitListener() {
						@Override
						public void onInit(int status) {

							if (status != TextToSpeech.ERROR) {
								if(mProgressDialog!= null){
									mProgressDialog.dismiss();
								}
								tts.setLanguage(Locale.ENGLISH);
								tts.setPitch(1.1f);
								tts.setSpeechRate(0.8f);
							}

							// Speaks the current item only on full success, resuming where the
							// user left off.
							if (status == TextToSpeech.SUCCESS) {
								tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH,
										null);
							}
						}
					});
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
			// Let onResume create a fresh engine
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
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		// CLEAR_TOP brings back an existing AdsActivity in the task and removes the screens above
		// it.
		Intent intent = new Intent(AnimalsActivity.this, AdsActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	/**
	 * Non-cancelable dialog that only the OK button dismisses.
	 */
	public void showAlert(String message) {

		final Dialog dialog = new Dialog(AnimalsActivity.this,
				R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.confirm_alert);
		dialog.setCancelable(false);
		TextView msg = (TextView) dialog.findViewById(R.id.alert_message);
		msg.setText(message);
		msg.setGravity(Gravity.CENTER);
		TextView title = (TextView) dialog.findViewById(R.id.alert_title);
		title.setText(mResources.getString(R.string.app_name));

		TextView okButton = (TextView) dialog.findViewById(R.id.dialogButtonOK);
		okButton.setText(mResources.getString(R.string.ok));
		okButton.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
