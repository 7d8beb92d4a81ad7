/*
 * Shows a fixed series of place pictures one at a time and speaks each name aloud through the
 * platform text-to-speech engine, with a banner ad requested at start. The field imageCounter is
 * the shared cursor: onCreate shows index 0, onClick moves it, redraws the picture and speaks, and
 * the speech callbacks read it to say the current name. The speech engine is released in onPause
 * and rebuilt in onResume, so coming back to the screen speaks the current name again. The quiz
 * button here only opens a notice dialog, and back leaves for AdsActivity.
 */
package com.sollera.completenurserybook;

import android.app.Activity;
import android.app.Dialog;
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

public class PlacesActivity extends Activity implements View.OnClickListener{
	ImageView imgView;
	Animation contentImage_anim;
	/**
	 * Index into both imageList and soundArray; onClick's bounds checks keep it between 0 and
	 * imageList.length - 1.
	 */
	int imageCounter=0;
	ImageView prev,next,quiz,sound;
	/**
	 * Set to null in onPause, which is how onResume knows it must build a new engine.
	 */
	TextToSpeech tts;
	int item = 0;
	MediaPlayer mp;
	AdView adView;
	private Resources mResources;
	/**
	 * Parallel to soundArray: entry i of each must describe the same place, and both hold 15
	 * entries, so adding to one list without the other breaks the lookup at that index.
	 */
	public Integer[] imageList ={ 
			R.drawable.airport,R.drawable.bank,R.drawable.busstation,R.drawable.church,R.drawable.firestation,R.drawable.hospital,
			R.drawable.hotel,R.drawable.library,R.drawable.park,R.drawable.pharmacy,R.drawable.policestation,R.drawable.postoffice,
			R.drawable.school,R.drawable.temple,R.drawable.trainstation
	};
	/**
	 * Text handed to the speech engine, not shown on screen, so each spelling is what gets
	 * pronounced.
	 */
	public String[] soundArray= new String[]{
			"Airport","Bank","Bus Station","Church","Fire Station","Hospital","Hotel",
			"Library","Paark","Pharmacy","Police Station","Post Office",
			"School","Temple","Train Station"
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
		// Draws the first picture, index 0; the fade-in is then restarted on the next line.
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
		title.setText("Places");
		// The engine starts asynchronously, so the first name is spoken only inside onInit, once
		// the engine reports its status, using whatever imageCounter holds then.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR){
					tts.setLanguage(Locale.ENGLISH);
					tts.setPitch(1.1f);
					tts.setSpeechRate(0.8f);
					// QUEUE_FLUSH drops any speech still queued, so only the latest name is heard.
					tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
    }
    /**
     * Every change of picture goes through here, so the fade-in replays each time the image
     * changes.
     */
    private void imgView(int imagePath){
		imgView.setImageResource(imagePath);
		imgView.startAnimation(contentImage_anim);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next:
			// Example: with 15 places the last index is 14; at 14 the test 14 < 14 fails, so the
			// counter stays put and a toast appears instead.
			if(imageCounter<(imageList.length-1)){
				imageCounter++;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			}
			else{
				Toast.makeText(getApplicationContext(), "No more Places to show...", Toast.LENGTH_LONG).show();
			}
			break;	
		case R.id.previous:
			if(mp!=null)
				mp.reset();
			// At index 0 the counter stays put and the same toast appears.
			if(imageCounter>0){
				imageCounter--;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			}
			else{
				Toast.makeText(getApplicationContext(), "No more Places to show...", Toast.LENGTH_LONG).show();
			}
			break;
		// Tapping the speaker or the picture replays the fade and repeats the current name without
		// moving the cursor.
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
	 * Creates the database, opens it and reads a question set for the difficulty and count taken
	 * from the settings methods; an IOException becomes an Error, while an SQLException passes
	 * through unchanged.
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
	    // Reads the round count stored under Constants.NUM_ROUNDS, falling back to 26 when none is
	    // saved.
	    return settings.getInt(Constants.NUM_ROUNDS, 26);
	}
    @Override
	public void onResume() {
    	// onResume also runs right after onCreate, when tts is already set, so a new engine is
    	// built only after onPause has cleared it.
    	if(tts==null){
    		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
    			@Override
    			public void onInit(int status) {
    				if (status != TextToSpeech.ERROR){
    					tts.setLanguage(Locale.ENGLISH);
    					tts.setPitch(1.1f);
    					tts.setSpeechRate(0.8f);
    				}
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
    	// Shutting down releases the engine, and the null tells onResume to rebuild it.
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
    	// CLEAR_TOP brings an existing AdsActivity to the front and closes anything above it in
    	// the task; finish then removes this screen.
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
		// Back and taps outside are ignored, so only the OK button closes the dialog.
		dialog.setCancelable(false);
		TextView msg = (TextView) dialog.findViewById(R.id.alert_message);
		msg.setText(message);
		msg.setGravity(Gravity.CENTER);
		TextView title = (TextView) dialog.findViewById(R.id.alert_title);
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
