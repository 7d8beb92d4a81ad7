/*
 * Runs one round of a picture quiz: it takes the next question from the game object held by the
 * application, shows four option images, and speaks the prompt once text-to-speech is ready. The
 * speaker and option views share one click handler, which passes the picked option name into
 * Check_Answer. While the game is not over, a pick gets a spoken reply and a dialog whose OK
 * button relaunches this screen for the next question. Once the game reports over, the pick is
 * scored and control returns to the category screen named by the PreviosActivity extra. The same
 * extra is carried into each relaunch, and the back button routes on it in the same way.
 */
package com.sollera.completenurserybook;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Locale;

public class AlphabatesQuizActivity extends Activity implements View.OnClickListener {
	TextToSpeech tts;
	Animation contentImage_anim;
	ProgressDialog mProgressDialog;
	private MediaPlayer mp;
	ImageView img_speaker;
	private ProgressDialog progressDialog;
	/** The quiz in which we are participating. */
	private GamePlay currentGame;
	private Question currentQ;
	private Resources mResources;
	/**
	 * Lowercased resource names of the four options, set in setQuestions. A click passes the
	 * matching one to Check_Answer, while img_name is the question's image name used in the spoken
	 * prompt.
	 */
	String option1, option2, option3, option4, img_name;
	/**
	 * Category screen to return to, read from the PreviosActivity extra; stays null when the
	 * intent carries no extras.
	 */
	String prev_activity;
	final String PACKAGE_NAME = "com.sollera.completenurserybook";
	Integer resID;
	/**
	 * Set to true only when the engine initialised without ERROR. Every speak call in this class
	 * checks it, so speech is skipped without error otherwise.
	 */
	boolean isready = false;
	AdView adView;
	int catid = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.quiz_layout);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			prev_activity = b.getString("PreviosActivity");
		}
		mResources = getResources();
		// Load the animation like this
		contentImage_anim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_in);

		img_speaker = (ImageView) findViewById(R.id.speaker);
		img_speaker.setOnClickListener(this);
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		mProgressDialog = new ProgressDialog(AlphabatesQuizActivity.this);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("Please wait while Loading Data....");
		mProgressDialog.show();
		// The game lives on the application object, so it outlasts each finish-and-relaunch of
		// this activity and carries the score from one question to the next.
		ChuckApplication app = (ChuckApplication) this.getApplication();
		currentGame = app.getCurrentGame();
		// Each instance takes exactly one question. Pressing OK in showAlert finishes it and starts
		// a fresh instance, which pulls the following one.
		currentQ = currentGame.getNextQuestion();
		// The options are filled in only from this callback, whatever the init status. Until then
		// the non-cancelable progress dialog stays up.
		tts = new TextToSpeech(this.getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {

						mProgressDialog.dismiss();
						if (status != TextToSpeech.ERROR) {

							isready = true;
							tts.setPitch(1.1f);
							tts.setSpeechRate(0.8f);
							tts.setLanguage(Locale.ENGLISH);
						}
						setQuestions();

					}
				});
	}

	@Override
	public void onClick(View v) {

		// The option views get this listener only in setQuestions, so option clicks cannot arrive
		// before the options are filled; the speaker repeats the prompt.
		switch (v.getId()) {
		case R.id.speaker:
			if (isready) {
			
				tts.speak("Which one is "+img_name, TextToSpeech.QUEUE_FLUSH, null);
			}
			break;
		case R.id.option1:
			System.out.println("imageButton1=============>"+option1);
			Check_Answer(option1);
			break;
		case R.id.option2:
			System.out.println("imageButton1=============>"+option2);
			Check_Answer(option2);
			break;
		case R.id.option3:
			System.out.println("imageButton1=============>"+option3);
			Check_Answer(option3);
			break;
		case R.id.option4:
			System.out.println("imageButton1=============>"+option4);
			Check_Answer(option4);
			break;
			
		}

	}
	/**
	 * Compares the picked name with the stored answer ignoring case, so an answer of "Cat" matches
	 * the option "cat".
	 */
	void Check_Answer(String answer){
		// Determine which one is correct and continue.
		if (currentGame.isGameOver()) {
			if (currentQ.getAnswer().equalsIgnoreCase(answer)) {
				currentGame.incrementRightAnswers();
			} else {
				currentGame.incrementWrongAnswers();
			}
			Intent intent = null;
			// prev_activity must be non-null here. Names match ignoring case, so "birdsactivity"
			// selects BirdsActivity, and any value not listed falls through to VehicalsActivty.
			if(prev_activity.equalsIgnoreCase("ShowAlphabetsActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, ShowAlphabetsActivity.class);
			}else if(prev_activity.equalsIgnoreCase("ShowNumbersActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, ShowNumbersActivity.class);
			}else if(prev_activity.equalsIgnoreCase("ColorsActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, ColorsActivity.class);
			}else if(prev_activity.equalsIgnoreCase("ShapesActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, ShapesActivity.class);
			}else if(prev_activity.equalsIgnoreCase("PlacesActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, PlacesActivity.class);
			}else if(prev_activity.equalsIgnoreCase("AnimalsActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, AnimalsActivity.class);
			}else if(prev_activity.equalsIgnoreCase("BirdsActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, BirdsActivity.class);
			}else if(prev_activity.equalsIgnoreCase("BodyPartsActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, BodyPartsActivity.class);
			}else if(prev_activity.equalsIgnoreCase("FlowersActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, FlowersActivity.class);
			}else if(prev_activity.equalsIgnoreCase("FruitsActivity")){
				intent  =new Intent(AlphabatesQuizActivity.this, FruitsActivity.class);
			}else{
				intent  =new Intent(AlphabatesQuizActivity.this, VehicalsActivty.class);
			}
			// Finishing after the start keeps this quiz off the back stack.
			startActivity(intent);
			finish();
		} else {
			// Both outcomes show a non-cancelable dialog, and its OK button is the only way on to
			// the next question.
			if (!currentQ.getAnswer().equalsIgnoreCase(answer)) {
				if (isready) {
					tts.speak("Wrong Answer", TextToSpeech.QUEUE_FLUSH, null);
				}
				showAlert("Sorry!!!! Worng Answer");
			} else {
				currentGame.incrementRightAnswers();
				if (isready) {
					tts.speak("Excellent", TextToSpeech.QUEUE_FLUSH, null);
				}
				showAlert("Excellent!!!! Right Answer");
			}

		}
	}

	/**
	 * Each option name is turned into a drawable name by lowercasing Utility.capitalise's result;
	 * if that returns "Cat", the lookup and the stored option are both "cat". Indices 0 to 3 are
	 * read unconditionally, so the question must supply at least four options.
	 */
	public void setQuestions() {

		img_name = currentQ.getQuesImg();

		resID = getResources()
				.getIdentifier(img_name, "raw", PACKAGE_NAME);
		// This runs from the init callback, so isready already holds the engine's final status
		// here.
		if (isready) {
			tts.speak("Which one is "+img_name, TextToSpeech.QUEUE_FLUSH, null);
		}

		List<String> answers = currentQ.getQuestionOptions();
		
		ImageView b1 = (ImageView) findViewById(R.id.option1);
		Integer img1=getResources().getIdentifier(Utility.capitalise(answers.get(0)).toLowerCase(), "drawable",
				PACKAGE_NAME);
		b1.setImageResource(img1);
		// The same Animation object is started on all four views, so they fade in together.
		b1.startAnimation(contentImage_anim);
		b1.setOnClickListener(this);
		option1 = Utility.capitalise(answers.get(0)).toLowerCase();
	
		ImageView b2 = (ImageView) findViewById(R.id.option2);
		Integer img2=getResources().getIdentifier(Utility.capitalise(answers.get(1)).toLowerCase(), "drawable",
				PACKAGE_NAME);
		b2.setImageResource(img2);
		b2.startAnimation(contentImage_anim);
		b2.setOnClickListener(this);
		option2 = Utility.capitalise(answers.get(1)).toLowerCase();
		
		ImageView b3 = (ImageView) findViewById(R.id.option3);
		Integer img3=getResources().getIdentifier(Utility.capitalise(answers.get(2)).toLowerCase(), "drawable",
				PACKAGE_NAME);
		b3.setImageResource(img3);
		b3.startAnimation(contentImage_anim);
		b3.setOnClickListener(this);
		option3 = Utility.capitalise(answers.get(2)).toLowerCase();
	
		ImageView b4 = (ImageView) findViewById(R.id.option4);
		Integer img4=getResources().getIdentifier(Utility.capitalise(answers.get(3)).toLowerCase(), "drawable",
				PACKAGE_NAME);
		b4.setImageResource(img4);
		b4.startAnimation(contentImage_anim);
	    b4.setOnClickListener(this);
	    option4 = Utility.capitalise(answers.get(3)).toLowerCase();

	}

	@Override
	public void onDestroy() {
		// Stops queued speech and releases the engine bound in onCreate.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		Intent intent = null;
		// Same mapping as the game-over branch of Check_Answer; leaving this way ends the round
		// without scoring a pick.
		if(prev_activity.equalsIgnoreCase("ShowAlphabetsActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, ShowAlphabetsActivity.class);
		}else if(prev_activity.equalsIgnoreCase("ShowNumbersActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, ShowNumbersActivity.class);
		}else if(prev_activity.equalsIgnoreCase("ColorsActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, ColorsActivity.class);
		}else if(prev_activity.equalsIgnoreCase("ShapesActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, ShapesActivity.class);
		}else if(prev_activity.equalsIgnoreCase("PlacesActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, PlacesActivity.class);
		}else if(prev_activity.equalsIgnoreCase("AnimalsActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, AnimalsActivity.class);
		}else if(prev_activity.equalsIgnoreCase("BirdsActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, BirdsActivity.class);
		}else if(prev_activity.equalsIgnoreCase("BodyPartsActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, BodyPartsActivity.class);
		}else if(prev_activity.equalsIgnoreCase("FlowersActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, FlowersActivity.class);
		}else if(prev_activity.equalsIgnoreCase("FruitsActivity")){
			intent  =new Intent(AlphabatesQuizActivity.this, FruitsActivity.class);
		}else{
			intent  =new Intent(AlphabatesQuizActivity.this, VehicalsActivty.class);
		}
		startActivity(intent);
		finish();

	}

	public void showAlert(String message) {

		// Non-cancelable, so the back key cannot close it and the user must press OK.
		final Dialog dialog = new Dialog(AlphabatesQuizActivity.this,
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
				// Passing prev_activity on lets the next instance route back to the same category.
				Intent i=new Intent(AlphabatesQuizActivity.this, AlphabatesQuizActivity.class).putExtra("PreviosActivity", prev_activity);
			    AlphabatesQuizActivity.this.startActivity(i);
			    finish();
			}
		});
		dialog.show();
	}

}
