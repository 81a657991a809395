/*
 * Runs the first memory level. For one second the three buttons keep their layout look. A timer
 * then blanks them onto red backgrounds, and the player must tap button1, button2 and button3 in
 * that order. The flags one1 and two1 record progress. A correct tap shows its number on the boll
 * background. A tap that skips ahead shows the skipped numbers on the cross background and opens
 * the lose dialog. Each dialog shows a random brain age and score, raises the stored "high"
 * preference when beaten and leads back to the Level menu.
 */
package com.welrebex.brainagetestfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Level1 extends Activity implements OnClickListener {
	MyCounter timer;
	Button one, two, three;
	/**
	 * one1 and two1 become true on correct taps of button1 and button2. three1 is only read and
	 * stays false.
	 */
	boolean one1 = false, two1 = false, three1 = false;
	String[] lose = {};
	/**
	 * Taps count only while btn is true. The timer sets it once the numbers are hidden, and either
	 * dialog clears it.
	 */
	boolean btn = false;
	MediaPlayer luck, error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level1);
AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")  // An example device ID
	    .build();
	mAdView.loadAd(adRequest);
		error = MediaPlayer.create(this, R.raw.button_error);
		luck = MediaPlayer.create(this, R.raw.button_lucky);

		one = findViewById(R.id.button1);
		one.setOnClickListener(this);
		two = findViewById(R.id.button2);
		two.setOnClickListener(this);
		three = findViewById(R.id.button3);
		three.setOnClickListener(this);

		// A 1000 ms timer with a 1000 ms interval. Only its onFinish does work, one second after
		// onCreate.
		timer = new MyCounter(1000, 1000);
		timer.start();

	}

	@Override
	public void onClick(View v) {
		if (btn) {
			switch (v.getId()) {
			case R.id.button1:
				// button1 is correct only as the first tap and has no losing case. Once one1 is
				// set, tapping it again does nothing.
				if (!three1 && !two1 && !one1) {
					luck.start();
					one1 = true;
					one.setText("1");
					one.setBackgroundResource(R.drawable.boll);
				}
				break;

			case R.id.button2:
				if (!three1 && !two1 && one1) {
					luck.start();
					two1 = true;
					two.setText("2");
					two.setBackgroundResource(R.drawable.boll);
				}

				else {
					// Tapping button2 before button1 loses and shows button1's 1 under a cross.
					// After two1 is set, a repeat tap matches neither branch and is ignored.
					if (!one1) {
						showdialoglose();
						error.start();
						one.setText("1");
						one.setBackgroundResource(R.drawable.cross);

					}
				}
				break;
			case R.id.button3:
				// A correct tap on button3 wins. It does not set three1; the win dialog clears btn,
				// so tapping it again does nothing.
				if (!three1 && two1 && one1) {
					showdialogwin();
					luck.start();
					three.setText("3");
					three.setBackgroundResource(R.drawable.boll);
				} else if (!one1 && !two1) {
					showdialoglose();
					error.start();
					one.setText("1");
					one.setBackgroundResource(R.drawable.cross);
					two.setText("2");
					two.setBackgroundResource(R.drawable.cross);

				} else {
					// After only button1, tapping button3 skips button2, so only 2 is revealed as
					// a cross.
					if (one1 && !two1) {
						showdialoglose();
						error.start();
						two.setText("2");
						two.setBackgroundResource(R.drawable.cross);

					}
				}
				break;

			default:
				break;
			}
		}
	}

	public class MyCounter extends CountDownTimer {
		public MyCounter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Taps are enabled here rather than in onCreate, so nothing counts while the numbers
			// are still showing.
			btn = true;
			one.setText("");
			two.setText("");
			three.setText("");
			one.setBackgroundResource(R.drawable.red);
			two.setBackgroundResource(R.drawable.red);
			three.setBackgroundResource(R.drawable.red);

		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	void showdialogwin() {
		// The game is over: later taps are ignored, even once the dialog is cancelled.
		btn = false;
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.animd);

		Typeface type = Typeface.createFromAsset(getAssets(), "pm_font.ttf");
		TextView age = dialog.findViewById(R.id.age);
		TextView score = dialog.findViewById(R.id.score);

		age.setTypeface(type);
		Random r = new Random();
		// Ranges are year 80..99, month 1..11, day 1..29 and score 90..119. For example,
		// nextInt(20) returning 5 gives year 85.
		int year = r.nextInt(20) + 80;
		int month = r.nextInt(11) + 1;
		int day = r.nextInt(29) + 1;
		int score1 = r.nextInt(30) + 90;

		// Both lookups use default shared preferences, which resolve to the package's one default
		// file, so the read and the write hit the same "high" key.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		int highscore = prefs.getInt("high", 0);
		final SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor editor = settings.edit();

		// If the stored value is 100 and score1 is 105, the key becomes 105. A score1 of 95 leaves
		// it unchanged, and commit() then has nothing new to write.
		if (highscore < score1) {
			editor.putInt("high", score1);

		}
		editor.commit();

		Button ok = dialog.findViewById(R.id.ok);
		ok.setTypeface(type);
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				// OK goes back to the Level menu, which finished itself when it opened this level.
				startActivity(new Intent(Level1.this, Level.class));
				finish();
			}
		});

		score.setTypeface(type);
		age.setText(getResources().getString(R.string.estimated_age_of_your_brain_) +
				  year + " Years " + month + " Months " + day + " Days"); 
		score.setText(getResources().getString(R.string.your_score_is_ ) + score1);

		dialog.setCancelable(true);
		dialog.show();
	}

	void showdialoglose() {
		btn = false;
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.lose);

		Random r = new Random();
		// The lose dialog uses its own ranges: year 90..109 and score 80..99. Month and day match
		// the win dialog.
		int year = r.nextInt(20) + 90;
		int month = r.nextInt(11) + 1;
		int day = r.nextInt(29) + 1;
		int score1 = r.nextInt(20) + 80;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		int highscore = prefs.getInt("high", 0);

		final SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor editor = settings.edit();

		if (highscore < score1) {
			editor.putInt("high", score1);

		}
		editor.commit();
		Typeface type = Typeface.createFromAsset(getAssets(), "pm_font.ttf");
		TextView age = dialog.findViewById(R.id.age);
		TextView score = dialog.findViewById(R.id.score);

		age.setTypeface(type);
		score.setTypeface(type);

		Button ok = dialog.findViewById(R.id.ok);
		ok.setTypeface(type);
		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				startActivity(new Intent(Level1.this, Level.class));
				finish();
			}
		});

		age.setText(getResources().getString(R.string.estimated_age_of_your_brain_) +
				  year + " Years " + month + " Months " + day + " Days"); 
		score.setText(getResources().getString(R.string.your_score_is_ ) + score1);

		dialog.setCancelable(true);
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The Level menu finished itself when it opened this level, so it is started again here to
		// return to it.
		startActivity(new Intent(this, Level.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the two players created in onCreate.
		luck.release();
		error.release();
	}

}
