package com.sollera.completenurserybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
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

import java.util.Locale;

/**
 * Picture-and-speech browser for a topic without a quiz: it shows one picture at a time, speaks its
 * name, and steps forward or back through the topic's fixed lists. imageList and soundArray run in
 * parallel, so both must keep the same length and order.
 */
public abstract class TopicActivity extends Activity implements View.OnClickListener {
	ImageView imgView;
	Animation contentImage_anim;
	int imageCounter = 0;
	ImageView prev, next, quiz, sound;
	TextToSpeech tts;
	AdView adView;
	private Resources mResources;
	private final String topic;
	public final Integer[] imageList;
	public final String[] soundArray;

	protected TopicActivity(String topic, Integer[] imageList, String[] soundArray) {
		this.topic = topic;
		this.imageList = imageList;
		this.soundArray = soundArray;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.show_content_layout);
		mResources = getResources();
		contentImage_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		imgView = (ImageView) findViewById(R.id.content_img);
		imgView(imageList[imageCounter]);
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
		title.setText(topic);
		startSpeech();
	}

	/**
	 * Speech can only start once the engine reports it is ready, so the current name is spoken
	 * from its callback.
	 */
	private void startSpeech() {
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {
					tts.setLanguage(Locale.ENGLISH);
					tts.setPitch(1.1f);
					tts.setSpeechRate(0.8f);
					tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
	}

	private void imgView(int imagePath) {
		imgView.setImageResource(imagePath);
		imgView.startAnimation(contentImage_anim);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next:
			step(1);
			break;
		case R.id.previous:
			step(-1);
			break;
		case R.id.speaker:
		case R.id.content_img:
			imgView.startAnimation(contentImage_anim);
			tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
			break;
		case R.id.quiz_view:
			showAlert(mResources.getString(R.string.quiz_alert_text));
			break;
		default:
			break;
		}
	}

	/**
	 * Moves one picture either way; past either end the counter stays put and a toast is shown.
	 */
	private void step(int by) {
		if (imageCounter + by >= 0 && imageCounter + by < imageList.length) {
			imageCounter += by;
			imgView(imageList[imageCounter]);
			tts.speak(soundArray[imageCounter], TextToSpeech.QUEUE_FLUSH, null);
		} else {
			Toast.makeText(getApplicationContext(), "No more " + topic + " to show...", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onResume() {
		// onPause drops the engine, so a new one is built; on the first resume onCreate's is kept.
		if (tts == null) {
			startSpeech();
		}
		super.onResume();
	}

	@Override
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
		// CLEAR_TOP removes any screens above an existing AdsActivity, and finish removes this one.
		Intent intent = new Intent(this, AdsActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * Shows the given message in a dialog that only its OK button closes.
	 */
	public void showAlert(String message) {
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
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
