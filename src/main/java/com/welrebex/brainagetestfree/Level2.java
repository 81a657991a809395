/*
 * Runs the second memory level with five buttons and the numbers 8 to 12. After 1.5 seconds a
 * timer blanks every button onto a red background and enables taps. The player must then tap ids
 * button1, button4, button3, button5 and button2 in order. The flags one1 to four1 mark each
 * correct step, and a correct tap shows its number on the boll background. A tap that skips steps
 * shows every skipped number on the cross background and opens the lose dialog. The last step
 * opens the win dialog. Both dialogs update the "high" preference and return to the Level menu.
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

public class Level2 extends Activity implements OnClickListener {

	MyCounter timer;
	/**
	 * Field names follow the order of play, not the ids: two is button4, four is button5 and five
	 * is button2. The switch cases below go by id, while the texts and flags go by field.
	 */
	Button one, two, three, four, five;
	/**
	 * one1 to four1 are set by correct taps in order. five1 is only read and stays false.
	 */
	boolean one1 = false, two1 = false, three1 = false, four1 = false,
			five1 = false;
	boolean btn = false;
	MediaPlayer luck, error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level2);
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
		two = findViewById(R.id.button4);
		two.setOnClickListener(this);
		three = findViewById(R.id.button3);
		three.setOnClickListener(this);
		four = findViewById(R.id.button5);
		four.setOnClickListener(this);
		five = findViewById(R.id.button2);
		five.setOnClickListener(this);

		// 1500 ms before the numbers are hidden, half a second longer than in Level1.
		timer = new MyCounter(1500, 1000);
		timer.start();
	}

	@Override
	public void onClick(View v) {
		if (btn) {
			switch (v.getId()) {
			case R.id.button1:
				// Only the very first tap may be button1. Afterwards it is ignored and never
				// loses.
				if (!three1 && !two1 && !one1 && !four1 && !five1) {
					luck.start();
					one1 = true;
					one.setText("8");
					one.setBackgroundResource(R.drawable.boll);
				}
				break;
			case R.id.button4:
				if (!three1 && !two1 && one1 && !four1 && !five1) {
					luck.start();
					two1 = true;
					two.setText("9");
					two.setBackgroundResource(R.drawable.boll);
				} else if (!one1) {
					showdialoglose();
					error.start();
					one.setText("8");
					one.setBackgroundResource(R.drawable.cross);
				}

				break;

			case R.id.button3:
				if (!three1 && two1 && one1 && !four1 && !five1) {
					luck.start();
					three1 = true;
					three.setText("10");
					three.setBackgroundResource(R.drawable.boll);
				}

				else {
					// Skipping to button3 crosses every missed number: both 8 and 9 with no
					// progress, or only 9 after button1.
					if (!one1 && !two1) {
						showdialoglose();
						error.start();
						one.setText("8");
						one.setBackgroundResource(R.drawable.cross);
						two.setText("9");
						two.setBackgroundResource(R.drawable.cross);
					} else {
						if (one1 && !two1) {
							showdialoglose();
							error.start();
							two.setText("9");
							two.setBackgroundResource(R.drawable.cross);
						}

					}

				}
				break;

			case R.id.button5:
				// The fourth step needs steps one to three done. The branches below cover 0, 1 or
				// 2 completed steps, each crossing the numbers from the first missed one through
				// 10. Once four1 is set, no branch matches and taps are ignored.
				if (three1 && two1 && one1 && !four1 && !five1) {
					luck.start();
					four1 = true;
					four.setText("11");
					four.setBackgroundResource(R.drawable.boll);
				}

				else {
					if (!one1 && !two1 && !three1) {
						showdialoglose();
						error.start();
						one.setText("8");
						one.setBackgroundResource(R.drawable.cross);
						two.setText("9");
						two.setBackgroundResource(R.drawable.cross);
						three.setText("10");
						three.setBackgroundResource(R.drawable.cross);
					} else {
						if (one1 && !two1 && !three1) {
							showdialoglose();
							error.start();
							two.setText("9");
							two.setBackgroundResource(R.drawable.cross);
							three.setText("10");
							three.setBackgroundResource(R.drawable.cross);
						} else {
							if (one1 && two1 && !three1) {
								showdialoglose();
								error.start();
								three.setText("10");
								three.setBackgroundResource(R.drawable.cross);
							}
						}

					}

				}
				break;
			case R.id.button2:
				// The final correct tap shows the win dialog, which clears btn, so repeat taps do
				// nothing.
				if (three1 && two1 && one1 && four1 && !five1) {
					luck.start();
					showdialogwin();
					five.setText("12");
					five.setBackgroundResource(R.drawable.boll);
				} else {
					// The final step follows the same pattern. With k earlier steps done (k from 0
					// to 3), the numbers of steps k+1 to 4 are crossed. For example, after button1
					// and button4 only 10 and 11 are crossed.
					if (!one1 && !two1 && !three1 && !four1) {
						error.start();
						one.setText("8");
						showdialoglose();
						one.setBackgroundResource(R.drawable.cross);
						two.setText("9");
						two.setBackgroundResource(R.drawable.cross);
						three.setText("10");
						three.setBackgroundResource(R.drawable.cross);
						four.setText("11");
						four.setBackgroundResource(R.drawable.cross);
					} else {
						if (one1 && !two1 && !three1 && !four1) {
							error.start();
							two.setText("9");
							showdialoglose();
							two.setBackgroundResource(R.drawable.cross);
							three.setText("10");
							three.setBackgroundResource(R.drawable.cross);
							four.setText("11");
							four.setBackgroundResource(R.drawable.cross);
						} else {
							if (one1 && two1 && !three1 && !four1) {
								error.start();
								three.setText("10");
								showdialoglose();
								three.setBackgroundResource(R.drawable.cross);
								four.setText("11");
								four.setBackgroundResource(R.drawable.cross);
							} else {
								if (one1 && two1 && three1 && !four1) {
									error.start();
									showdialoglose();
									four.setText("11");
									four.setBackgroundResource(R.drawable.cross);
								}
							}
						}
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
			// Taps become valid only now, after the numbers have been shown for 1.5 seconds.
			btn = true;
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			one.setBackgroundResource(R.drawable.red);
			two.setBackgroundResource(R.drawable.red);
			three.setBackgroundResource(R.drawable.red);
			four.setBackgroundResource(R.drawable.red);
			five.setBackgroundResource(R.drawable.red);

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
		// Win ranges are year 60..79, month 1..11, day 1..29 and score 100..139. The ages run
		// lower than Level1's 80..99.
		int year = r.nextInt(20) + 60;
		int month = r.nextInt(11) + 1;
		int day = r.nextInt(29) + 1;
		int score1 = r.nextInt(40) + 100;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		int highscore = prefs.getInt("high", 0);
		final SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor editor = settings.edit();

		// The high-score update matches Level1's. With 120 stored and score1 at 130, 130 is saved.
		// Otherwise commit() leaves the stored value as it is.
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
				// Returns to the Level menu, since it finished itself when it opened this level.
				startActivity(new Intent(Level2.this, Level.class));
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
		// Lose ranges are year 80..99 and score 100..119. So a lost Level2 can still score above a
		// won Level1, whose scores run 90..119.
		int year = r.nextInt(20) + 80;
		int month = r.nextInt(11) + 1;
		int day = r.nextInt(29) + 1;
		int score1 = r.nextInt(20) + 100;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		int highscore = prefs.getInt("high", 0);

		final SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor editor = settings.edit();

		// A losing score also counts toward the stored high score.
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
				startActivity(new Intent(Level2.this, Level.class));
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
		// The menu finished itself on opening this level, so it is started again to go back to it.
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
