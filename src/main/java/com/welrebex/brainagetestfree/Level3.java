/*
 * Runs a memory round in which seven buttons must be tapped back in a fixed order after their
 * labels have been hidden. onCreate loads the banner ad and the two sounds, binds the buttons to
 * onClick and starts a MyCounter. After 2.5 s the counter blanks the buttons, paints them red and
 * sets btn so taps start to count. onClick reads the progress flags to decide whether a tap is the
 * next one, a mistake, or ignored. A correct last tap calls showdialogwin and a mistake calls
 * showdialoglose; both clear btn, show a random brain age and score, update the stored best score
 * and lead back to Level.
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
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class Level3 extends Activity implements View.OnClickListener {
	Button one, two, three, four, five, six, seven, eight;
	MyCounter timer;

	/**
	 * Progress flags: each of one1 to six1 turns true when its button is tapped in turn. A flag
	 * can only be set while all earlier flags are true and all later ones false, so the true flags
	 * always form a leading run, and nothing resets them while the activity lives.
	 */
	boolean one1 = false;
	boolean two1 = false;
	boolean three1 = false;
	boolean four1 = false;
	boolean five1 = false;
	boolean six1 = false;
	boolean seven1 = false;
	boolean eight1 = false;
	/**
	 * Gate for onClick: it is false while the labels are still visible, set true by
	 * MyCounter.onFinish, and cleared again by either result dialog.
	 */
	boolean btn = false;
	/**
	 * Sound for a correct tap (luck) and for a wrong one (error); both are created in onCreate and
	 * released in onDestroy.
	 */
	MediaPlayer luck;
	MediaPlayer error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level3);
		// A banner ad is requested on every create, with the emulator registered as a test device.
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest =
				new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
						.build();
		adView.loadAd(adRequest);

		luck = MediaPlayer.create(this, R.raw.button_lucky);
		error = MediaPlayer.create(this, R.raw.button_error);

		// Fields map to view ids out of order: one is button5, two button2, three button6, four
		// button1, five button3, six button7, seven button4. The switch in onClick is keyed by id,
		// so each case acts on the field listed here, and the labels it restores (33, 39, 43, 69,
		// 71, 73, 79) rise with the field order.
		one = findViewById(R.id.button5);
		one.setOnClickListener(this);

		two = findViewById(R.id.button2);
		two.setOnClickListener(this);

		three = findViewById(R.id.button6);
		three.setOnClickListener(this);

		four = findViewById(R.id.button1);
		four.setOnClickListener(this);

		five = findViewById(R.id.button3);
		five.setOnClickListener(this);

		six = findViewById(R.id.button7);
		six.setOnClickListener(this);

		seven = findViewById(R.id.button4);
		seven.setOnClickListener(this);

		// 2500 ms in total with a 1000 ms tick; onTick does nothing, so the player has about 2.5 s
		// to memorize the labels before onFinish hides them.
		timer = new MyCounter(2500, 1000);
		timer.start();


	}

	@Override
	public void onClick(View v) {
		// Once the numbers are hidden, the buttons must be tapped in ascending order of their numbers
		if (btn) {
			switch (v.getId()) {
				// button1 is four (69), correct right after 33, 39 and 43. Otherwise the branch
				// matching the current progress reveals, with a cross, every earlier number not
				// yet tapped; with only 33 tapped it crosses 39 and 43. A repeat tap after four1
				// is set matches no branch and does nothing.
				case R.id.button1:
					if (three1 &&two1 && one1 && !four1 && !five1 &&
							!six1 && !seven1) {
						luck.start();
						four1 = true;
						four.setText("69");
						four.setBackgroundResource(R.drawable.boll);
					} else if (!one1 &&  !two1 &&  !three1  ){
						error.start();
						one.setText("33");
						showdialoglose();
						one.setBackgroundResource(R.drawable.cross);
						two.setText("39");
						two.setBackgroundResource(R.drawable.cross);
						three.setText("43");
						three.setBackgroundResource(R.drawable.cross);
					} else if (one1 &&  !two1 &&  !three1 ) {
						error.start();
						two.setText("39");
						showdialoglose();
						two.setBackgroundResource(R.drawable.cross);
						three.setText("43");
						three.setBackgroundResource(R.drawable.cross);
					} else if (one1 && two1 &&  !three1 ) {
						error.start();
						three.setText("43");
						showdialoglose();
						three.setBackgroundResource(R.drawable.cross);
					}

					break;
				// button2 is two (39), correct only right after 33. Tapped first, it crosses 33
				// and loses; once 33 is taken, any other state falls through silently, including a
				// repeat tap.
				case R.id.button2:
					if (!three1 && !two1 && one1 && !four1 && !five1 &&
							!six1 && !seven1) {
						luck.start();
						two1 = true;
						two.setText("39");
						two.setBackgroundResource(R.drawable.boll);
					} else {

						if(!one1) {
							error.start();

							showdialoglose();
							one.setText("33");
							one.setBackgroundResource(R.drawable.cross);
						}
					}
					break;
				// button3 is five (71), correct after the first four numbers. Each lose branch
				// crosses the missing numbers from the current progress up to 69; after 33 and 39
				// it crosses 43 and 69.
				case R.id.button3:
					if (three1 && two1 && one1 && four1 && !five1 &&
							!six1 && !seven1) {
						luck.start();
						five1 = true;
						five.setText("71");
						five.setBackgroundResource(R.drawable.boll);
					} else if (!one1 &&  !two1 &&  !three1 && !four1 ){
						error.start();
						one.setText("33");
						showdialoglose();
						one.setBackgroundResource(R.drawable.cross);
						two.setText("39");
						two.setBackgroundResource(R.drawable.cross);
						three.setText("43");
						three.setBackgroundResource(R.drawable.cross);
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
					} else if ( one1  && !two1 &&  !three1 && !four1 ) {
						error.start();
						two.setText("39");
						showdialoglose();
						two.setBackgroundResource(R.drawable.cross);
						three.setText("43");
						three.setBackgroundResource(R.drawable.cross);
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
					} else  if ( one1 &&  two1 &&  !three1 && !four1 ) {
						error.start();
						three.setText("43");
						showdialoglose();
						three.setBackgroundResource(R.drawable.cross);
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
					} else  if ( one1 &&  two1 && three1 && !four1 ) {
						showdialoglose();
						error.start();
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
					}
					break;
				case R.id.button4:
					// Correct only as the last tap. Winning sets no seven1 flag, so showdialogwin
					// is reached only through this branch; it clears btn, so repeat taps do nothing.
					if (three1 && two1 && one1 && four1 && five1 &&
							six1 && !seven1) {
						luck.start();
						seven.setText("79");
						showdialogwin();
						seven.setBackgroundResource(R.drawable.boll);
					} else if (!one1 &&  !two1 &&  !three1 && !four1 && !five1 && !six1 ){
						error.start();
						one.setText("33");
						showdialoglose();
						one.setBackgroundResource(R.drawable.cross);
						two.setText("39");
						two.setBackgroundResource(R.drawable.cross);
						three.setText("43");
						three.setBackgroundResource(R.drawable.cross);
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
						five.setText("71");
						five.setBackgroundResource(R.drawable.cross);
						six.setText("73");
						six.setBackgroundResource(R.drawable.cross);
					} else if ( one1  && !two1 &&  !three1 && !four1 && !five1 && !six1) {
						error.start();
						two.setText("39");
						showdialoglose();
						two.setBackgroundResource(R.drawable.cross);
						three.setText("43");
						three.setBackgroundResource(R.drawable.cross);
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
						five.setText("71");
						five.setBackgroundResource(R.drawable.cross);
						six.setText("73");
						six.setBackgroundResource(R.drawable.cross);
					} else  if ( one1 &&  two1 &&  !three1 && !four1 && !five1 && !six1 ) {
						error.start();
						three.setText("43");
						showdialoglose();
						three.setBackgroundResource(R.drawable.cross);
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
						five.setText("71");
						five.setBackgroundResource(R.drawable.cross);
						six.setText("73");
						six.setBackgroundResource(R.drawable.cross);
					} else  if ( one1 &&  two1 && three1 && !four1 && !five1 && !six1 ) {
						error.start();
						four.setText("69");
						showdialoglose();
						four.setBackgroundResource(R.drawable.cross);
						five.setText("71");
						five.setBackgroundResource(R.drawable.cross);
						six.setText("73");
						six.setBackgroundResource(R.drawable.cross);
					} else  if ( one1 &&  two1 && three1 && four1 && !five1 && !six1 ) {
						error.start();
						five.setText("71");
						showdialoglose();
						five.setBackgroundResource(R.drawable.cross);
						six.setText("73");
						six.setBackgroundResource(R.drawable.cross);
					} else  if ( one1 &&  two1 && three1 && four1 && five1 && !six1 ) {
						error.start();
						showdialoglose();
						six.setText("73");
						six.setBackgroundResource(R.drawable.cross);
					}
					break;
				// button5 is one (33), correct only as the first tap. It has no lose branch
				// because it cannot be out of order before it is taken, and once taken every later
				// tap on it falls through.
				case R.id.button5:

					if(!three1 && !two1 &&!one1 &&!four1 &&!five1 &&
							!six1 && !seven1){
						luck.start();
						one1 = true;
						one.setText("33");
						one.setBackgroundResource(R.drawable.boll);
					}
					break;
				// button6 is three (43), correct right after 33 and 39; tapped earlier, it crosses
				// whichever of 33 and 39 are still missing.
				case R.id.button6:
					if(!three1 && two1 && one1 &&!four1 &&!five1 &&
							!six1 && !seven1){
						luck.start();
						three1 = true;
						three.setText("43");
						three.setBackgroundResource(R.drawable.boll);
					}
					else if(!one1 && !two1) {
						error.start();
						showdialoglose();
						one.setText("33");
						one.setBackgroundResource(R.drawable.cross);
						two.setText("39");
						two.setBackgroundResource(R.drawable.cross);
					} else if(one1 && !two1) {
						error.start();
						showdialoglose();
						two.setText("39");
						two.setBackgroundResource(R.drawable.cross);
					}
					break;
				// button7 is six (73), correct after 33 through 71. An early tap crosses the
				// missing numbers up to 71; with 33 to 43 tapped it crosses 69 and 71.
				case R.id.button7:
					if(three1 && two1 && one1 && four1 && five1 &&
							!six1 && !seven1){
						luck.start();
						six1 = true;
						six.setText("73");
						six.setBackgroundResource(R.drawable.boll);
					}
					else if(!one1 && !two1 && !three1 && !four1 && !five1) {
						error.start();
						one.setText("33");
						showdialoglose();
						one.setBackgroundResource(R.drawable.cross);
						two.setText("39");
						two.setBackgroundResource(R.drawable.cross);
						three.setText("43");
						three.setBackgroundResource(R.drawable.cross);
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
						five.setText("71");
						five.setBackgroundResource(R.drawable.cross);
					} else if(one1 && !two1 && !three1 && !four1 && !five1) {
						error.start();
						two.setText("39");
						showdialoglose();
						two.setBackgroundResource(R.drawable.cross);
						three.setText("43");
						three.setBackgroundResource(R.drawable.cross);
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
						five.setText("71");
						five.setBackgroundResource(R.drawable.cross);
					} else if(one1 && two1 && !three1 && !four1 && !five1) {
						error.start();
						three.setText("43");
						showdialoglose();
						three.setBackgroundResource(R.drawable.cross);
						four.setText("69");
						four.setBackgroundResource(R.drawable.cross);
						five.setText("71");
						five.setBackgroundResource(R.drawable.cross);
					} else if(one1 && two1 && three1 && !four1 && !five1) {
						error.start();
						four.setText("69");
						showdialoglose();
						four.setBackgroundResource(R.drawable.cross);
						five.setText("71");
						five.setBackgroundResource(R.drawable.cross);
					} else if(one1 && two1 && three1 && four1 && !five1) {
						error.start();
						five.setText("71");
						showdialoglose();
						five.setBackgroundResource(R.drawable.cross);
					}
					break;

			}
		}
	}

	void showdialogwin(){
		// The game is over: later taps are ignored, even once the dialog is cancelled.
		btn = false;
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.animd);
		Typeface font = Typeface.createFromAsset(getAssets(),
				"pm_font.ttf");
		TextView age = dialog.findViewById(R.id.age);
		TextView score = dialog.findViewById(R.id.score);
		age.setTypeface(font);
		Random r = new Random();
		int year, month, day;
		// Random age for a win: nextInt(n) returns 0 to n-1, so years run 40 to 59, months 1 to 11
		// and days 1 to 29; nextInt(20) giving 7 yields 47 years.
		year = r.nextInt(20) + 40;
		month = r.nextInt(11) + 1;
		day = r.nextInt(29) + 1;

		// A win scores 120 to 159.
		int sc = r.nextInt(40) + 120;
		int high = 0;

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Reads the stored best under "high", or 0 when none exists. Both contexts resolve to the
		// same default preferences file, so this read and the write below see one value.
		high = settings.getInt("high",high);

		SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = settings1.edit();
		// Only a higher score replaces the stored one; a stored 140 against an sc of 125 stays
		// 140.
		if (high < sc) {
			high = sc;
			editor.putInt("high", high);
		}
		// commit writes synchronously and runs even when nothing was put.
		editor.commit();

		Button ok = dialog.findViewById(R.id.ok);
		ok.setTypeface(font);
		// OK dismisses the dialog, reopens Level and finishes this activity, so the finished board
		// cannot be returned to.
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				startActivity(new Intent(Level3.this, Level.class));
				finish();
			}
		});
		score.setTypeface(font);

		age.setText(getResources().getString(R.string.estimated_age_of_your_brain_)+year+" Years "+month+" Months "+day+" Days");
		score.setText(getResources().getString(R.string.your_score_is_)+sc);

		dialog.setCancelable(true);
		dialog.show();
	}
	void showdialoglose(){
		// Clears the tap gate first so that no further tap is judged while the dialog is up or
		// after it closes.
		btn = false;
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.lose);
		Random r = new Random();
		int year, month, day;
		// Loss values: years 80 to 89, months 1 to 11, days 1 to 29, score 100 to 109.
		year = r.nextInt(10) + 80;
		month = r.nextInt(11) + 1;
		day = r.nextInt(29) + 1;
		int sc = r.nextInt(10)+100;
		int high = 0;

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		high = settings.getInt("high",high);

		SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = settings1.edit();
		// A loss scores at most 109 and a win at least 120, so a loss raises the stored best only
		// when that best is below the drawn score, as with 0 when nothing was stored.
		if (high < sc) {
			high = sc;
			editor.putInt("high", high);
		}
		editor.commit();


		Typeface font = Typeface.createFromAsset(getAssets(),
				"pm_font.ttf");
		TextView age = dialog.findViewById(R.id.age);
		TextView score = dialog.findViewById(R.id.score);
		age.setTypeface(font);
		score.setTypeface(font);

		Button ok = dialog.findViewById(R.id.ok);
		ok.setTypeface(font);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				startActivity(new Intent(Level3.this, Level.class));
				finish();

			}
		});
		age.setText(getResources().getString(R.string.estimated_age_of_your_brain_)+year+" Years "+month+" Months "+day+" Days");
		score.setText(getResources().getString(R.string.your_score_is_)+sc);

		// Cancelling leaves the frozen board on screen with btn false, so only back, through
		// onBackPressed, leaves it.
		dialog.setCancelable(true);
		dialog.show();
	}


	// Hides the numbers once the countdown ends and enables the buttons
	public  class MyCounter extends CountDownTimer {

		public MyCounter(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

		@Override
		public void onFinish() {
			// Blanks all seven labels and paints them red, then opens the gate; taps made while
			// the labels were visible were ignored because btn was still false.
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			seven.setText("");

			one.setBackgroundResource(R.drawable.red);
			two.setBackgroundResource(R.drawable.red);
			three.setBackgroundResource(R.drawable.red);
			four.setBackgroundResource(R.drawable.red);
			five.setBackgroundResource(R.drawable.red);
			six.setBackgroundResource(R.drawable.red);
			seven.setBackgroundResource(R.drawable.red);

			btn = true;

		}
	}
	@Override
	public void onBackPressed() {
		// The default back handling closes this activity; Level is then started so that back leads
		// to the level screen rather than to whatever lies beneath.
		super.onBackPressed();
		startActivity(new Intent(Level3.this, Level.class));
		finish();




	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees both sound players; nothing uses them after this point.
		luck.release();
		error.release();
	}
}
