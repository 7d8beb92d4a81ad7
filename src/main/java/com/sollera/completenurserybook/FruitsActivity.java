/*
 * Shows fruit pictures one at a time and speaks each fruit's name with the platform text-to-speech
 * engine, under a banner ad loaded in onCreate. imageList and soundArray are parallel arrays read
 * at one shared index, imageCounter, which the next and previous buttons move within bounds, while
 * tapping the picture or the speaker repeats the current name. A non-cancelable progress dialog
 * covers the screen from onCreate until the speech engine's init callback runs. The engine is shut
 * down and nulled in onPause and built again in onResume. Back goes to AdsActivity and finishes
 * this screen.
 */
package com.sollera.completenurserybook;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.SQLException;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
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

public class FruitsActivity extends Activity implements OnClickListener {

	AdView adView;
	ImageView imgView,next,prev,quiz,sound;
	Animation contentImage_anim;
	/**
	 * Current position in both imageList and soundArray; the next and previous handlers keep it
	 * between 0 and length - 1.
	 */
	int imageCounter = 0;
	MediaPlayer mp;
	ProgressDialog mProgressDialog;
	TextToSpeech tts;
	int item =0 ;
	private Resources mResources;
	
	/**
	 * Entry i must name the same fruit as soundArray[i], because both are read with imageCounter;
	 * each array holds 26 entries.
	 */
	public Integer[] imageList = { R.drawable.apple, R.drawable.banana,
		R.drawable.blackberry, R.drawable.blueberry, R.drawable.cherimoya,
		R.drawable.cherry, R.drawable.coconut, R.drawable.date,
		R.drawable.fig, R.drawable.grapes, R.drawable.guava,
		R.drawable.kiwi1, R.drawable.muskmelon, R.drawable.lemon,
		R.drawable.lime, R.drawable.mango, R.drawable.orange1,
		R.drawable.papaya, R.drawable.pear, R.drawable.pineapple, R.drawable.plum,
		R.drawable.pomegranate, R.drawable.sapodilla, R.drawable.strawberry,
		R.drawable.watermelon, R.drawable.starfruit};
	
	
	/**
	 * Text handed to the speech engine; entry i is spoken while imageList[i] is on screen.
	 */
	public String[] soundArray={"Apple","Banana","Blackberry","BlueBerry","cherimoya","cherry","coconut","Date","Fig","Grapes","guava","Kiwi","musk melon","lemon","Lime","Mango","Orange",
		"Papaya","Pear","pine apple","Plum","pomegranate","sapodilla",
		"strawberry","watermelon","starfruit"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_content_layout);
		
		 mResources = getResources();
		// Loaded once and reused each time the picture changes or is tapped.
		contentImage_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		
		adView = (AdView) findViewById(R.id.adView);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		
		
		imgView=(ImageView)findViewById(R.id.content_img);
		imgView(imageList[imageCounter]);
		
		imgView.startAnimation(contentImage_anim);
		imgView.setOnClickListener(this);
		
		prev=(ImageView)findViewById(R.id.previous);
		prev.setOnClickListener(this);
		
		next=(ImageView)findViewById(R.id.next);
		next.setOnClickListener(this);
		
		sound=(ImageView)findViewById(R.id.speaker);
        sound.setOnClickListener(this);
        
        quiz = (ImageView) findViewById(R.id.quiz_view);
      	quiz.setOnClickListener(this);
		
		TextView title=(TextView)findViewById(R.id.title_btn);
		title.setText("Fruits");
		
		// Not cancelable, so the screen stays blocked until the speech engine reports its status.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("Please wait while Loading Data....");
		mProgressDialog.show();
		
		// Engine start-up is asynchronous, so onInit runs later and speaks the name at whatever
		// imageCounter holds by then.
		tts = new TextToSpeech(getApplicationContext(), new OnInitListener() {

			@Override
			public void onInit(int status) {

				mProgressDialog.dismiss();
				// Only ERROR is filtered out, so any other status goes on to configure and speak.
				if (status != TextToSpeech.ERROR) {

					// if there is no error then set language
					tts.setLanguage(Locale.ENGLISH);
					// 1.0 is normal for both, so this is slightly higher pitch at 80% of normal
					// speed.
					tts.setPitch(1.1f);
					tts.setSpeechRate(0.8f);
					tts.speak(soundArray[imageCounter],
							TextToSpeech.QUEUE_FLUSH, null);
				}

			}
		});
	
	
	}
	/**
	 * Shares its name with the ImageView field; it swaps the drawable and restarts the fade so
	 * every change fades in.
	 */
	private void imgView(int imagePath) {
		imgView.setImageResource(imagePath);
		imgView.startAnimation(contentImage_anim);
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.next:
			// With 26 entries the counter stops at 25; a further tap only shows the toast.
			if (imageCounter < imageList.length-1) {
				imageCounter++;
				imgView(imageList[imageCounter]);
				// QUEUE_FLUSH drops any name still being spoken, so quick taps speak only the
				// newest fruit.
				tts.speak(soundArray[imageCounter],TextToSpeech.QUEUE_FLUSH, null);
				
				
			}else{
					 Toast.makeText(getApplicationContext(), "No more Fruits to show...", 
					 Toast.LENGTH_LONG).show();  
			}
		break;
		case R.id.previous:
			if(mp!=null){
				mp.reset();
			}
		
		// At index 0 the same toast is shown and nothing moves.
		if (imageCounter > 0) {
			imageCounter--;
			
			imgView(imageList[imageCounter]);
			tts.speak(soundArray[imageCounter],TextToSpeech.QUEUE_FLUSH, null);
			
			
		}else{
			Toast.makeText(getApplicationContext(), "No more Fruits to show...", 
				 Toast.LENGTH_LONG).show();
		}
		
		break;
		// Falls through to the speaker case: tapping the picture replays the fade and the name
		// without changing the index.
		case R.id.content_img: 
			 
		case R.id.speaker:
			 
			 imgView.startAnimation(contentImage_anim);
			tts.speak(soundArray[imageCounter],TextToSpeech.QUEUE_FLUSH, null);
			
			break;
			
			case R.id.quiz_view:
				showAlert(mResources.getString(R.string.quiz_alert_text));
				
			break;
		}
		
	}

	/**
	 * Creates and opens the question database, reads a set sized by the stored round count, then
	 * closes it; an IOException becomes an Error, while SQLException passes through unchanged.
	 */
	private List<Question> getQuestionSetFromDb() throws Error {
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

		List<Question> questions = myDbHelper.getQuestionSet(difficulty,
				numQuestions);
		myDbHelper.close();
		return questions;
	}

	private int getDifficultySettings() {
		int diff = 1;
		SharedPreferences sp = getSharedPreferences(Constants.SETTINGS,
				Context.MODE_PRIVATE);
		return diff;
	}

	private int getNumQuestions() {
		SharedPreferences sp = getSharedPreferences(Constants.SETTINGS,
				Context.MODE_PRIVATE);
		// 26 when no round count has been stored, equal to the number of fruits here.
		return sp.getInt(Constants.NUM_ROUNDS, 26);
	}
	@Override
	public void onResume() {
		// tts is null only after onPause, so the first onResume after onCreate keeps the engine
		// already started there.
		if (tts == null) {
			tts = new TextToSpeech(getApplicationContext(),new OnInitListener() {

				@Override
				public void onInit(int status) {

					if (status != TextToSpeech.ERROR) {
						if (mProgressDialog != null) {
							mProgressDialog.dismiss();
						}
						// if there is no error then set language
						tts.setLanguage(Locale.ENGLISH);
						tts.setPitch(1.1f);
						tts.setSpeechRate(0.8f);
					}
					// Settings apply on any non-error status, but the name is spoken only on
					// SUCCESS.
					if (status == TextToSpeech.SUCCESS) {
						tts.speak(soundArray[imageCounter],
								TextToSpeech.QUEUE_FLUSH, null);
					}
				}
			});
		}

		super.onResume();
	}
	@Override
	public void onPause() {
		if (tts != null) {
			// stop ends current speech and shutdown frees the engine; a shut-down instance cannot
			// be reused, hence the rebuild in onResume.
			tts.stop();
			tts.shutdown();
			// let onResume create a fresh engine
			tts = null;
		}
		super.onPause();
	}
	@Override
	public void onDestroy() {
		// Usually already null here because onPause ran first; the check skips a second shutdown.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		// CLEAR_TOP removes activities above an existing AdsActivity, and finish drops this screen
		// from the stack.
		Intent intent = new Intent(FruitsActivity.this, AdsActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Non-cancelable, so Back and outside taps are ignored and only the OK text dismisses it.
	 */
	public void showAlert(String message){
		final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.confirm_alert);
		dialog.setCancelable(false);

		TextView msg = (TextView) dialog.findViewById(R.id.alert_message);
		msg.setText(message);
		msg.setGravity(Gravity.CENTER);

		TextView title = (TextView) dialog.findViewById(R.id.alert_title);
		title.setText(mResources.getString(R.string.app_name));

		TextView okButton = (TextView) dialog.findViewById(R.id.dialogButtonOK);
		okButton.setText(mResources.getString(R.string.ok));
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		
		dialog.show();

	}
	
}
