/*
 * Shows a slideshow of body-part pictures, each paired with a spoken name at the same index of
 * soundArray. onCreate sets up the layout, ad, first image and a TextToSpeech engine behind a
 * blocking spinner. onClick steps imageCounter, animates through imgView(int) and speaks. The quiz
 * button loads questions through getQuestionSetFromDb, stores a GamePlay on the application object
 * and starts AlphabatesQuizActivity. The engine is discarded in onPause and rebuilt in onResume.
 */
package com.sollera.completenurserybook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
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

public class BodyPartsActivity extends Activity implements OnClickListener {

	/**
	 * All five views share this activity's onClick, which dispatches on view id.
	 */
	ImageView imgView, prev, next, sound, quiz;
	
	Animation contentImage_anim;
	
	AdView adView;
	MediaPlayer mp;
	
	ProgressDialog mProgressDialog;
	TextToSpeech tts;
	
	/**
	 * Current position in both imageList and soundArray, kept between 0 and imageList.length - 1
	 * by onClick.
	 */
	int imageCounter = 0;
	int item = 0;
	
	/**
	 * Display order of pictures. soundArray[i] names imageList[i], so both arrays hold 18 entries
	 * and must change together.
	 */
	public Integer[] imageList = { R.drawable.ankle, R.drawable.arms, R.drawable.eye, R.drawable.fingers,
								   R.drawable.mouth, R.drawable.thumb, R.drawable.toe, R.drawable.ear,
								   R.drawable.hair, R.drawable.head, R.drawable.hands, R.drawable.teeth,
								   R.drawable.leg, R.drawable.nose, R.drawable.cheek, R.drawable.chin,
								   R.drawable.tongue, R.drawable.neck};
	
	/**
	 * Strings passed only to the speech engine, never shown.
	 */
	public String soundArray[] = { "Ankle", "Arms", "Eye", "Fingers",
								   "Mouth", "Thumb", "toe", "Ear",
								   "Hair", "Head", "Hands", "Teeth",
								   "Leg", "Nose", "Cheek", "Chin",
								   "Tongue", "Neck"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.show_content_layout);
	    
	    contentImage_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
	    
	    adView = (AdView)this.findViewById(R.id.adView);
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
	    
	    TextView title = (TextView) findViewById(R.id.title_btn);
	    title.setText("Body Parts");
	    
	    mProgressDialog = new ProgressDialog(BodyPartsActivity.this);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("Please wait while Loading Data....");
		// Non-cancelable, so the screen stays blocked until the init callback dismisses it.
		mProgressDialog.show();
	    
	    // onInit arrives asynchronously and always closes the spinner. Language, pitch and rate
	    // are set on any non-error status, but the first name is spoken only on SUCCESS. Since tts
	    // is non-null when onResume follows, no second engine is created.
	    tts = new TextToSpeech(getApplicationContext(), new OnInitListener() {
			public void onInit(int status) {
				 mProgressDialog.dismiss();
				 if(status != TextToSpeech.ERROR) {
		           tts.setLanguage(Locale.ENGLISH);
		           tts.setPitch(1.1f);
		           tts.setSpeechRate(0.8f);
				}
				 
				 if(status == TextToSpeech.SUCCESS) 
					 tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			}
		});
	}
	
	/**
	 * Replaces the drawable and restarts the fade-in so each index change animates.
	 */
	private void imgView(int imagePath) {
		imgView.setImageResource(imagePath);
		imgView.startAnimation(contentImage_anim);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		
		// Picture and speaker taps both replay the animation and repeat the current name.
		case R.id.content_img:
		case R.id.speaker:
			
			imgView.startAnimation(contentImage_anim);
			
			// QUEUE_FLUSH cancels anything still being spoken, so only the latest request is
			// heard.
			tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			
			break;
		case R.id.next:
			
			// With 18 parts the last index is 17 (neck); tapping next there only shows the toast.
			if(imageCounter < imageList.length-1) {
				imageCounter++;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			} else {
				Toast.makeText(getApplicationContext(), "No more Body Parts to show...", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.previous:
			if (mp != null) {
				mp.reset();
			}
			// Index 0 has no predecessor, so the toast replaces the step back.
			if(imageCounter > 0) {
				imageCounter--;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			} else {
				Toast.makeText(getApplicationContext(), "No more Body Parts to show...", Toast.LENGTH_LONG).show();
			}
			break;
			
		case R.id.quiz_view:
		
			// Fetches the question list synchronously on the UI thread before the quiz opens; a
			// database failure propagates out of onClick.
			List<Question> questions = getQuestionSetFromDb();
	    	GamePlay game = new GamePlay();
	    	game.setQuestions(questions);
			game.setNumRounds(getNumQuestions());
			
			((ChuckApplication) getApplication()).setCurrentGame(game);
			Bundle bundle = new Bundle();
			// Carries the fixed difficulty value 6 under TITLE and the caller name under the key
			// PreviosActivity, spelled as the receiver expects.
			bundle.putInt("TITLE", getDifficultySettings());
			bundle.putString("PreviosActivity", "BodyPartsActivity");
			
			Intent quizIntent = new Intent(BodyPartsActivity.this, AlphabatesQuizActivity.class);
			quizIntent.putExtras(bundle);
			// Request code 1 identifies this launch if a result comes back.
			BodyPartsActivity.this.startActivityForResult(quizIntent, 1);
			 
			break;		
		}	
	}
	
	/**
	 * Creates the database file if needed, opens it, asks for numQuestions questions at the given
	 * difficulty, then closes it before returning the list. An IOException during creation becomes
	 * an Error; an SQLException on open is rethrown unchanged.
	 */
	private List<Question> getQuestionSetFromDb() throws Error
	{
		// read the preferences:
		int difficulty = getDifficultySettings();
		int numQuestions = getNumQuestions();
		
		// Instantiate the db class:
		DBHelper myDbHelper = new DBHelper(this);
		
		try {	
			 myDbHelper.createDataBase();
			} catch (IOException ioe) {
				throw new Error("Unable to create database");
			}		 
		try {	 
			 myDbHelper.openDataBase();
			}catch(SQLException sqle){
				throw sqle;
		}
		
		// Query the database:
		List<Question> questions = myDbHelper.getQuestionSet(difficulty, numQuestions);
		
		// Always close when we're done with it!
		myDbHelper.close();
		
		return questions;
	}
	
	/**
	 * Returns 6 in every case, whatever the SETTINGS preferences hold.
	 */
	private int getDifficultySettings()
    {
    	int difficulty;
    	
    	SharedPreferences settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
    	difficulty = 6;
    	
    	return difficulty;
    }
    
    /**
     * Reads NUM_ROUNDS from the private SETTINGS preferences, defaulting to 13 when the key was
     * never stored.
     */
    private int getNumQuestions()
    {
    	SharedPreferences settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
    	return settings.getInt(Constants.NUM_ROUNDS, 13); // return 13 by default.
    }
	
	@Override
	public void onResume() {
		
		// Recreates the engine only after onPause nulled it. The spinner is dismissed only on a
		// non-error status, and the current name is spoken only on SUCCESS.
		if(tts == null) {
			tts = new TextToSpeech(getApplicationContext(), new OnInitListener() {
				public void onInit(int status) {
					 if(status != TextToSpeech.ERROR) {
						 if(mProgressDialog != null)
							 mProgressDialog.dismiss();
						 
						 tts.setLanguage(Locale.ENGLISH);
						 tts.setPitch(1.1f);
						 tts.setSpeechRate(0.8f);
					 }
					 if(status == TextToSpeech.SUCCESS) 
						tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
				}
			});
		}
        super.onResume();
	}
	
	@Override
	public void onPause() {
		// Releases the speech engine each time the activity leaves the foreground.
		if(tts != null) {
			tts.stop();
			tts.shutdown();
			// recreated in onResume
			tts = null;
		}
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		if(tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	@Override
	 public void onBackPressed() {
		 // Stops speech, then CLEAR_TOP returns to an existing AdsActivity by clearing the
		 // activities above it; finish() removes this screen.
		 if(tts != null) {
				tts.stop();
				tts.shutdown();
			}
		 
		 Intent intent = new Intent(BodyPartsActivity.this, AdsActivity.class)
		 .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 startActivity(intent);
		  finish();
	 } /* end onBackPressed */

}
