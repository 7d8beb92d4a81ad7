/*
 * Shows a fixed series of vegetable pictures one at a time, speaks each name through the platform
 * text-to-speech engine and requests a banner ad. A non-cancellable spinner covers the screen from
 * onCreate until the first engine reports its status. The field imageCounter is the cursor shared
 * by onClick, which moves it and redraws the picture, and the speech callbacks, which speak the
 * name at that index. The engine is released in onPause and rebuilt in onResume, and the quiz
 * button only shows a notice dialog.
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

public class VegetablesActivity extends Activity implements View.OnClickListener{
	ImageView imgView;
	Animation contentImage_anim;
	/**
	 * Created and shown in onCreate; both speech callbacks dismiss it, so it stays null only if a
	 * callback runs before onCreate sets it.
	 */
	ProgressDialog mProgressDialog;
	/**
	 * Index shared by imageList and soundArray, kept between 0 and 31 by onClick.
	 */
	int imageCounter=0;
	ImageView prev,next,quiz,sound;
	/**
	 * Cleared in onPause so that onResume builds a new engine.
	 */
	TextToSpeech tts;
	int item = 0;
	private Resources mResources;
	MediaPlayer mp;
	AdView adView;
	/**
	 * Parallel to soundArray, 32 entries each; entry i of both must be the same vegetable, so
	 * additions go into both lists at the same position.
	 */
	public Integer[] imageList ={ 
			R.drawable.beansprout,R.drawable.bellpepper,R.drawable.bittergourd,R.drawable.bottlegourd,R.drawable.brinjal,
			R.drawable.broccoli,R.drawable.cabbage,R.drawable.carrot,R.drawable.cauliflower,R.drawable.chilli,
			R.drawable.cilantro,R.drawable.corn,R.drawable.cucumber,R.drawable.drumsticks,R.drawable.fennel,
			R.drawable.garlic,R.drawable.ginger,R.drawable.lettuce,R.drawable.mint,R.drawable.mushroom,R.drawable.okra,
			R.drawable.onion, R.drawable.pea,R.drawable.potato, R.drawable.pumpkin, R.drawable.radish, R.drawable.redchilli, 
			R.drawable.ridgegourd, R.drawable.spinach, R.drawable.sugarbeet, 	R.drawable.sweetpotato, R.drawable.tomato
	};
	/**
	 * Text handed to the speech engine, not shown on screen, so each spelling is what gets
	 * pronounced.
	 */
	public String[] soundArray= new String[]{
			"Beans Sprout","Bell Pepper","Bitter Gourd","Bottle Gourd",
			"Brinjal","Broccoli","Cabbage","Carrot","Cauliflower",
			"Green Chilli","Cilantro","Corn","Cucumber","Drumsticks",
			"Fennel","Garlic","Ginger","Lettuce","Mint","Mashroom","Okra","Onion",
			"Green Pea","Potato","Pumpkin","Radish","Red Chilli","Ridge Gourd",
			"Spinach","Sugar Beets","Sweet Potato","Tomato"
	};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.show_content_layout);
        mResources = getResources();
        contentImage_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		imgView = (ImageView) findViewById(R.id.content_img);
		// Draws index 0 with the fade-in, which the next line starts again.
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
		final TextView title = (TextView) findViewById(R.id.title_btn);
		title.setText("Vegetables");
		// The spinner covers the screen until the speech engine reports its status, and the user
		// cannot dismiss it.
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("Please wait while Loading Data....");
		// The dialog is shown before the engine is created, so it is already up when the callback
		// arrives.
		mProgressDialog.show();
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// Closing the spinner first lets browsing start whether or not speech is
				// available.
				mProgressDialog.dismiss();
				if (status != TextToSpeech.ERROR){
					// This first engine speaks in the device's default locale, while the one
					// rebuilt in onResume is set to English.
					tts.setLanguage(Locale.getDefault());
					tts.setPitch(1.1f);
					tts.setSpeechRate(0.8f);
					// QUEUE_FLUSH drops any queued speech, so only the current name plays.
					tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
    }
    /**
     * Every picture change passes through here, so each one replays the fade-in.
     */
    private void imgView(int imagePath){
		imgView.setImageResource(imagePath);
		imgView.startAnimation(contentImage_anim);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next:
			// Example: with 32 vegetables the last index is 31; at 31 the test 31 < 31 fails, so
			// the cursor stays and a toast shows.
			if(imageCounter<(imageList.length-1)){
				imageCounter++;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			}
			else{
				Toast.makeText(getApplicationContext(), "No more Vegetables to show...", Toast.LENGTH_LONG).show();
			}
			break;	
		case R.id.previous:
			if(mp!=null)
				mp.reset();
			// At index 0 the cursor stays and the same toast shows.
			if(imageCounter>0){
				imageCounter--;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			}
			else{
				Toast.makeText(getApplicationContext(), "No more Vegetables to show...", Toast.LENGTH_LONG).show();
			}
			break;
		// The speaker and the picture share this branch: replay the fade and repeat the current
		// name.
		case R.id.speaker:
		case R.id.content_img:
			imgView.startAnimation(contentImage_anim);
			tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			break;
		case R.id.quiz_view:
			// On this screen the quiz button only shows the quiz_alert_text message.
			showAlert(mResources.getString(R.string.quiz_alert_text));
			break;
		default:
			break;
		}
	}
	/**
	 * Creates the database, opens it, reads a question set for the configured difficulty and
	 * count, then closes it; an IOException becomes an Error, and an SQLException passes through
	 * unchanged.
	 */
	private List<Question> getQuestionSetFromDb() throws Error{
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
		List<Question> questions = myDbHelper.getQuestionSet(difficulty, numQuestions);
		myDbHelper.close();
		return questions;
	}
	
	/**
	 * The preferences object fetched here is not read, so this returns 1 every time.
	 */
	private int getDifficultySettings(){
	    int difficulty = 1;
	    getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
	    return difficulty;
	}
	private int getNumQuestions(){
	    SharedPreferences settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
	    // Reads the round count under Constants.NUM_ROUNDS, 26 when none is saved.
	    return settings.getInt(Constants.NUM_ROUNDS, 26);
	}
    @Override
	public void onResume() {
    	// Right after onCreate tts is still set, so this branch runs only when returning after
    	// onPause.
    	if(tts==null){
    		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
    			@Override
    			public void onInit(int status) {
    				if (status != TextToSpeech.ERROR){
    					// The spinner is also closed here, but only when the new engine does not
    					// report ERROR.
    					if(mProgressDialog!=null){
    						mProgressDialog.dismiss();
    					}
    					tts.setLanguage(Locale.ENGLISH);
    					tts.setPitch(1.1f);
    					tts.setSpeechRate(0.8f);
    				}
    				// Speaks the current name only on SUCCESS, so returning to the screen repeats
    				// where the user left off.
    				if(status == TextToSpeech.SUCCESS){
    					tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
    				}
    			}
    		});
    	}
    	super.onResume();
    }
    @Override
	public void onPause() {
    	// Stopping before shutdown cuts off a name mid-speech; the null tells onResume to rebuild.
    	if(tts!=null){
    		tts.stop();
    		tts.shutdown();
    		tts = null;
    	}
    	super.onPause();
    }
    @Override
    public void onDestroy(){
    	if(tts!=null){
    		tts.stop();
    		tts.shutdown();
    	}
    	super.onDestroy();
    }
    @Override
    public void onBackPressed() {
    	// Speech is cut off before leaving so no name keeps playing while AdsActivity opens; tts
    	// is not set to null here.
    	if (tts != null) {
    		tts.stop();
    		tts.shutdown();
    	}
    	// CLEAR_TOP brings an existing AdsActivity forward and closes screens above it; finish
    	// removes this one.
    	Intent intent = new Intent(this, AdsActivity.class)
  	      .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	    startActivity(intent);
  	    finish();
    }
	/**
	 * Shows the given message in a dialog with an OK button.
	 */
	public void showAlert(String message) {
		final Dialog dialog = new Dialog(this,R.style.CustomDialogTheme);
		dialog.setContentView(R.layout.confirm_alert);
		// Back and taps outside are ignored, so only OK closes the dialog.
		dialog.setCancelable(false);
		TextView msg = (TextView) dialog.findViewById(R.id.alert_message);
		msg.setText(message);
		msg.setGravity(Gravity.CENTER);
		TextView title = (TextView) dialog.findViewById(R.id.alert_title);
		// The dialog title is the app name, taken from resources rather than from the caller.
		title.setText(mResources.getString(R.string.app_name));
		TextView okButton = (TextView) dialog.findViewById(R.id.dialogButtonOK);
		okButton.setText(mResources.getString(R.string.ok));
		okButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
