/*
 * Shows the main menu and routes each of its five buttons. Starting a game opens Level, two
 * buttons open small dialogs (how to play and best score), and two open outside store pages, after
 * an interstitial ad if one is ready. onCreate builds the banner and interstitial requests,
 * creates the shared click sound, applies the asset font to the buttons and makes the underlined
 * privacy label open a web page. The best-score dialog reads the "high" entry that the level
 * screens write to the default preferences.
 */
package com.welrebex.brainagetestfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {
	Button start, how, score, more, rate;

	/**
	 * Held as fields so the OK listeners can cancel them; each tap builds a new dialog and
	 * replaces the reference.
	 */
	Dialog dialog, dialog1;
	/**
	 * This field is static, so each onCreate releases and replaces the player held by the previous
	 * instance.
	 */
	static MediaPlayer click;

	/**
	 * Requested once per onCreate and shown only from the two store buttons, and only when
	 * isLoaded reports it ready.
	 */
	private InterstitialAd interstitial;
	/**
	 * Store pages that the fourth and fifth buttons open with ACTION_VIEW.
	 */
	String moreApps = "https://play.google.com/store/apps/developer?id=Sample+Studio";

	String rate1 ="https://play.google.com/store/apps/details?id=com.welrebex.brainagetestfree";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest =
				new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
						.build();
		adView.loadAd(adRequest);
		interstitial=new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId(getResources().getString(R.string.add_id));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);
		if (click != null) click.release();
		click = MediaPlayer.create(this, R.raw.button_click);
		// The font is loaded from assets here and loaded again for each dialog.
		Typeface font = Typeface.createFromAsset(getAssets(),
				"pm_font.ttf");
		start = findViewById(R.id.button1);
		start.setOnClickListener(this);
		start.setTypeface(font);
		how = findViewById(R.id.button2);
		how.setOnClickListener(this);
		how.setTypeface(font);
		score = findViewById(R.id.button3);
		score.setOnClickListener(this);
		score.setTypeface(font);
		more = findViewById(R.id.button4);
		more.setOnClickListener(this);
		more.setTypeface(font);
		rate = findViewById(R.id.button5);
		rate.setOnClickListener(this);
		rate.setTypeface(font);
		TextView privacy_summ = findViewById(R.id.privacy);
		// Html.fromHtml turns the u tag into an underline so the label reads like a link.
		String text1 = "<u>Privacy Policy</u>";
		privacy_summ.setText(Html.fromHtml(text1));
		privacy_summ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri webpage = Uri
						.parse("https://privacy.example/");
				Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
				// The page opens only when some installed app can handle the view intent;
				// otherwise the tap does nothing.
				if (myIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(myIntent);
				}
			}
		});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button1:
				click.start();
				// Level is started on top of the menu without finishing it, so the menu stays
				// beneath it.
				startActivity(new Intent(getBaseContext(), Level.class));

				break;
			case R.id.button2:
				click.start();

				dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.how);
				Typeface font = Typeface.createFromAsset(getAssets(),
						"pm_font.ttf");
				TextView age = dialog.findViewById(R.id.age);
				age.setTypeface(font);

				Button ok = dialog.findViewById(R.id.ok);
				ok.setTypeface(font);
				ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();

					}
				});

				dialog.setCancelable(true);
				dialog.show();

				break;
			case R.id.button3:
				click.start();

				dialog1 = new Dialog(this);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.score);
				Typeface font1 = Typeface.createFromAsset(getAssets(),
						"pm_font.ttf");
				TextView age1 = dialog1.findViewById(R.id.age);
				// 0 is both the default and the test for "no score yet". Every stored score is at
				// least 80 (a Level 1 loss), so 0 only appears when no game has been finished.
				int high=0;
					SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				high =	settings.getInt("high",high);


				if (high==0)

					age1.setText(getResources().getString(R.string.high_score));
				else
					age1.setText(getResources().getString(R.string.high1)+high);
				age1.setTypeface(font1);

				Button ok1 = dialog1.findViewById(R.id.ok);
				ok1.setTypeface(font1);
				ok1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog1.cancel();

					}
				});

				dialog1.setCancelable(true);
				dialog1.show();

				break;
			case R.id.button4:
				// The ad is shown only if already loaded; then the click plays and the store page
				// opens at once, so with no ad ready the page opens directly.
				if(interstitial.isLoaded()){
					interstitial.show();
				}
				click.start();
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(this.moreApps)));

				break;
			case R.id.button5:
				if(interstitial.isLoaded()){
					interstitial.show();
				}
				click.start();
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(this.rate1)));

				break;



		}
	}
}
