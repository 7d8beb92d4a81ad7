/*
 * Shows a slideshow of bird pictures and speaks each bird's name. onCreate builds the shared
 * content layout, loads a banner ad and shows the first image, and a TextToSpeech engine speaks
 * the entry at the same index of soundArray. onClick moves imageCounter within imageList, replays
 * the fade-in through imgView(int) and speaks again; the quiz button only opens a message dialog.
 * The speech engine is shut down and nulled in onPause and rebuilt in onResume, and the back key
 * returns to AdsActivity. getQuestionSetFromDb combines the two settings readers with DBHelper to
 * fetch a question list.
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

public class BirdsActivity extends Activity implements OnClickListener {

	/**
	 * Five tappable views, all routed to this activity's onClick, which tells them apart by view
	 * id.
	 */
	ImageView imgView, prev, next, sound, quiz;
	
	/**
	 * Loaded once and restarted on every image change or tap.
	 */
	Animation contentImage_anim;
	
	AdView adView;
	MediaPlayer mp;
	
	ProgressDialog mProgressDialog;
	TextToSpeech tts;
	
	private Resources mResources;
	
	/**
	 * Index of the current bird, shared by imageList and soundArray; onClick keeps it between 0
	 * and imageList.length - 1.
	 */
	int imageCounter = 0;
	int item = 0;
	
	/**
	 * Drawables in display order. Entry i must match soundArray[i], so both arrays hold 19 entries
	 * and any addition goes into both at the same position.
	 */
	public Integer[] imageList = { R.drawable.bat, R.drawable.hen, R.drawable.cock, R.drawable.crane,
								  R.drawable.crow, R.drawable.dove, R.drawable.duck, R.drawable.eagle,
								  R.drawable.emu, R.drawable.flamingo, R.drawable.kingfisher, R.drawable.kiwi,
								  R.drawable.ostrich, R.drawable.owl, R.drawable.parrot, R.drawable.penguin,
								  R.drawable.sparrow, R.drawable.swan, R.drawable.peacock};
	
	/**
	 * Text passed only to tts.speak and never displayed.
	 */
	public String soundArray[] = { "Bat", "Hen", "Cock", "Crane",
								   "Crow", "Dove", "Duck", "Eagle",
								   "Emuu", "Flamingo", "Kingfisher", "Kiwi",
								   "Ostrich", "Owl", "Parrot", "Penguin", "Sparrow",
								   "Swan", "Peacock"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.show_content_layout);
	    
	    // Cached so onClick and showAlert can look up string resources.
	    mResources = getResources();
	    contentImage_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
	    
	    adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	    
	    imgView = (ImageView) findViewById(R.id.content_img);
	    // Shows imageList[0] at start, since imageCounter is still 0 here.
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
	    title.setText("Birds");
	    
	    mProgressDialog = new ProgressDialog(BirdsActivity.this);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("Please wait while Loading Data....");
		// Non-cancelable, so the screen stays blocked until the init callback below dismisses it,
		// whatever the status.
		mProgressDialog.show();
	    
	    // The engine initializes asynchronously. onInit runs later and closes the spinner whatever
	    // the status; only on a non-error status does it set the device default locale, a slightly
	    // raised pitch and a slower rate, then speak the current name. onResume runs right after
	    // onCreate with tts already set, so no second engine is built.
	    tts = new TextToSpeech(getApplicationContext(), new OnInitListener() {
			public void onInit(int status) {
				 mProgressDialog.dismiss();
				 if(status != TextToSpeech.ERROR) {
					 
					 tts.setLanguage(Locale.getDefault());
					 tts.setPitch(1.1f);
					 tts.setSpeechRate(0.8f);
					 tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
				 }
			}
		});
	}
	
	/**
	 * Swaps the displayed drawable and restarts the fade-in, so every index change animates.
	 */
	private void imgView(int imagePath) {
		imgView.setImageResource(imagePath);
		imgView.startAnimation(contentImage_anim);
	}
	
	/**
	 * Tapping the picture and tapping the speaker both repeat the current name.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.content_img:
		case R.id.speaker:
			
			imgView.startAnimation(contentImage_anim);
			
			// QUEUE_FLUSH drops any speech still queued, so rapid taps say only the newest name.
			tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			
			break;
		case R.id.next:
			
			// Stops at the last index: with 19 birds, counter 18 shows the peacock and a further
			// tap only shows the toast.
			if(imageCounter < imageList.length-1) {
				imageCounter++;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			} else {
				Toast.makeText(getApplicationContext(), "No more Birds to show...", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.previous:
			if (mp != null) {
				mp.reset();
			}
			// At index 0 there is no earlier bird, so a toast replaces the step back.
			if(imageCounter > 0) {
				imageCounter--;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			} else {
				Toast.makeText(getApplicationContext(), "No more Birds to show...", Toast.LENGTH_LONG).show();
			}
			break;
			
		case R.id.quiz_view:
				// Here the quiz button shows an information dialog instead of starting a quiz.
				showAlert(mResources.getString(R.string.quiz_alert_text));
				 
			break;		
		}	
	}
	
	/**
	 * Creates the database file if needed, opens it, queries it with the difficulty and count from
	 * the two readers below, then closes it before returning. A creation failure becomes an Error,
	 * and an open failure's SQLException is rethrown unchanged.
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
	 * Returns Constants.EASY (1) whatever is stored in the preferences.
	 */
	private int getDifficultySettings()
    {
    	int difficulty;
    	
    	SharedPreferences settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
    	difficulty = Constants.EASY;
    	
    	return difficulty;
    }
    
    /**
     * Reads NUM_ROUNDS from the private SETTINGS preferences and falls back to 26 when the key is
     * absent.
     */
    private int getNumQuestions()
    {
    	SharedPreferences settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
    	return settings.getInt(Constants.NUM_ROUNDS, 26); // return 26 by default.
    }
	
	@Override
	public void onResume() {
		
		// Builds an engine only after onPause has discarded the previous one. This callback uses
		// English rather than the device default locale used in onCreate, dismisses the spinner
		// only on a non-error status, and speaks only on SUCCESS.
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
		// Releases the engine whenever the activity leaves the foreground.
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
		 // Releases speech before leaving. CLEAR_TOP brings an existing AdsActivity forward by
		 // removing the activities above it, and finish() drops this screen.
		 if(tts != null) {
				tts.stop();
				tts.shutdown();
			}
		 
		 Intent intent = new Intent(BirdsActivity.this, AdsActivity.class)
		 .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 startActivity(intent);
		  finish();
	 } /* end onBackPressed */
	
	/**
	 * Builds a dialog from confirm_alert with the app name as its title. It can't be cancelled by
	 * back or outside taps, so the OK handler is the only way to close it.
	 */
	public void showAlert(String message) {
		final Dialog dialog = new Dialog(BirdsActivity.this, R.style.CustomDialogTheme);
	    dialog.setContentView(R.layout.confirm_alert);
	    dialog.setCancelable(false);
	    
	    TextView msg = (TextView)dialog.findViewById(R.id.alert_message);
	    msg.setText(message);
	    msg.setGravity(Gravity.CENTER);
	    
	    TextView title = (TextView)dialog.findViewById(R.id.alert_title);
	    title.setText(mResources.getString(R.string.app_name));
	    
	    TextView okButton = (TextView)dialog.findViewById(R.id.dialogButtonOK);
		okButton.setText(mResources.getString(R.string.ok));
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
	    dialog.show();
	}

}
