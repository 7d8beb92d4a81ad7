/*
 * Shows a fixed series of shape pictures one at a time, speaks each name through the platform
 * text-to-speech engine and requests a banner ad. The field imageCounter is the cursor shared by
 * onClick, which moves it and redraws the picture, and the speech callbacks, which speak the name
 * at that index. The quiz button reads a question set from the database, wraps it in a GamePlay
 * kept on the application object and opens AlphabatesQuizActivity. The speech engine is dropped in
 * onPause and rebuilt in onResume.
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
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ShapesActivity extends Activity implements View.OnClickListener{
	ImageView imgView;
	Animation contentImage_anim;
	/**
	 * Index shared by imageList and soundArray, kept between 0 and 6 by the checks in onClick.
	 */
	int imageCounter=0;
	ImageView prev,next,quiz,sound;
	TextToSpeech tts;
	int item = 0;
	MediaPlayer mp;
	AdView adView;
	/**
	 * Parallel to soundArray with 7 entries each; entry i of both must be the same shape.
	 */
	public Integer[] imageList ={ 
			R.drawable.circle,R.drawable.cube,R.drawable.oval,R.drawable.polygoan,R.drawable.rectangle,R.drawable.square,
			R.drawable.triabgle
	};
	/**
	 * Text handed to the speech engine, so each spelling here is what gets pronounced.
	 */
	public String[] soundArray= new String[]{
			"Circle","Cube","Oval","Polygoan","Rectangle",
			"Square","Triangle"
	};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.show_content_layout);
        contentImage_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        final TextView title = (TextView) findViewById(R.id.title_btn);
		title.setText("Shapes");
		adView = (AdView) this.findViewById(R.id.adView);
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
		// Speaking waits for onInit, because the engine is not usable until it reports its status.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR){
					tts.setLanguage(Locale.ENGLISH);
					tts.setPitch(1.1f);
					tts.setSpeechRate(0.8f);
					tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
    }
    private void imgView(int imagePath){
		imgView.setImageResource(imagePath);
		imgView.startAnimation(contentImage_anim);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next:
			// Example: the last index is 6, so at 6 the test 6 < 6 fails and only the toast
			// appears.
			if(imageCounter<(imageList.length-1)){
				imageCounter++;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			}
			else{
				Toast.makeText(getApplicationContext(), "No more Shapes to show...", Toast.LENGTH_LONG).show();
			}
			break;	
		case R.id.previous:
			if(mp!=null)
				mp.reset();
			// At index 0 the counter stays put and the toast appears.
			if(imageCounter>0){
				imageCounter--;
				imgView(imageList[imageCounter]);
				tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			}
			else{
				Toast.makeText(getApplicationContext(), "No more Shapes to show...", Toast.LENGTH_LONG).show();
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
			// The question count and difficulty come from getNumQuestions and
			// getDifficultySettings, so this runs on the UI thread and blocks until the database
			// read is done.
			List<Question> questions = getQuestionSetFromDb();
			// The game is stored on the application object for the quiz screen to pick up; the
			// extras give it difficulty 4 under TITLE and this screen's name under
			// PreviosActivity.
			GamePlay c = new GamePlay();
			c.setQuestions(questions);
			c.setNumRounds(getNumQuestions());
			((ChuckApplication) getApplication()).setCurrentGame(c);
			Bundle b = new Bundle();
			b.putInt("TITLE", getDifficultySettings());
			b.putString("PreviosActivity", "ShapesActivity");
			Intent quizIntent = new Intent(this, AlphabatesQuizActivity.class);
			quizIntent.putExtras(b);
			// This screen is finished right after the quiz is launched.
			startActivityForResult(quizIntent, 1);  
			finish();	
			break;
		default:
			break;
		}
	}
	/**
	 * Creates the database, opens it, reads questions for the given difficulty and count, then
	 * closes it; an IOException becomes an Error, and an SQLException passes through unchanged.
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
	 * The preferences object fetched here is not read, so this returns 4 every time.
	 */
	private int getDifficultySettings(){
	    int difficulty = 4;
	    getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
	    return difficulty;
	}
	private int getNumQuestions(){
	    SharedPreferences settings = getSharedPreferences(Constants.SETTINGS, MODE_PRIVATE);
	    // Falls back to 7 rounds, equal to the number of shapes here, when no count is saved under
	    // Constants.NUM_ROUNDS.
	    return settings.getInt(Constants.NUM_ROUNDS, 7);
	}
    @Override
	public void onResume() {
    	// After onCreate tts is set, so a new engine is built only when onPause has cleared it;
    	// that new engine speaks the current name once ready.
    	if(tts==null){
    		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
    			@Override
    			public void onInit(int status) {
    				if (status != TextToSpeech.ERROR){
    					tts.setLanguage(Locale.ENGLISH);
    					tts.setPitch(1.1f);
    					tts.setSpeechRate(0.8f);
    				}
    				// Speech starts only on SUCCESS; any other status just leaves the engine
    				// silent.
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
    	// The null tells onResume to build a fresh engine next time.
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
    	// CLEAR_TOP returns to an existing AdsActivity and closes screens above it; finish removes
    	// this one.
    	Intent intent = new Intent(this, AdsActivity.class)
  	      .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  	    startActivity(intent);
  	    finish();
    }
}
