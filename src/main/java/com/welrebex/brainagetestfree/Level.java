/*
 * Shows the level menu: four buttons in a shared typeface, a banner ad and an interstitial ad
 * loaded in the background. A tap on a button starts MainActivity's shared click player, opens the
 * matching Level1 to Level4 activity and finishes this menu, so it leaves the back stack. Level1
 * and Level2 start this menu again when they end.
 */
package com.welrebex.brainagetestfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Level extends Activity implements OnClickListener{
	Button level1,level2,level3,level4;
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);
		
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")  // An example device ID
	    .build();
	mAdView.loadAd(adRequest);
	// The interstitial takes its ad unit from the add_id string resource and uses a plain request,
	// with none of the test devices added to the banner request above.
	interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId(getResources().getString(R.string.add_id));
	AdRequest adRequest1 = new AdRequest.Builder().build();
    interstitial.loadAd(adRequest1); 
		// One typeface loaded from the pm_font.ttf asset is shared by all four buttons.
		Typeface type=Typeface.createFromAsset(getAssets(),"pm_font.ttf");
		level1=findViewById(R.id.button1);
		level1.setOnClickListener(this);
		level1.setTypeface(type);
		level2=findViewById(R.id.button2);
		level2.setOnClickListener(this);
		level2.setTypeface(type);
		level3=findViewById(R.id.button3);
		level3.setOnClickListener(this);
		level3.setTypeface(type);
		level4=findViewById(R.id.button4);
		level4.setOnClickListener(this);
		level4.setTypeface(type);
	
		
	}
	@Override
	public void onClick(View v) {
		// The cases differ only in the target class. finish() after startActivity drops the menu
		// from the back stack. For example, back in Level1 goes through its own onBackPressed,
		// which reopens this menu.
		switch (v.getId()) {
		case R.id.button1:
			MainActivity.click.start();
			startActivity(new Intent(getBaseContext(),Level1.class));
			finish();
			break;
		case R.id.button2:
			MainActivity.click.start();
			startActivity(new Intent(getBaseContext(),Level2.class));
			finish();
			break;
		case R.id.button3:
			MainActivity.click.start();
			startActivity(new Intent(getBaseContext(),Level3.class));
			finish();
			break;
		case R.id.button4:
			MainActivity.click.start();
			startActivity(new Intent(getBaseContext(),Level4.class));
			finish();
			break;

		default:
			break;
		}
		
	}
	
}
