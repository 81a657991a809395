/*
 * Launches the start screen from the package's launcher intent and checks each of its five buttons
 * and the privacy link: labels and font, the banner and interstitial ads, the sounds, the dialogs,
 * and the activity or web page each tap requests. The static start and launch helpers are also
 * what LevelTest uses to reach the menu and the levels. setUp gives each test a new main through
 * launch, and tap returns the intent a click asked for, or null when it asked for none.
 */
package com.welrebex.brainagetestfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1 to 7: the start screen, opened as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity main;

	/** Starts the activity that the intent names, as the system would. */
	static Activity start(Intent intent) throws Exception {
		// The class comes from the intent's component, so the intent must be explicit; one without
		// a component fails with a NullPointerException here.
		Class<? extends Activity> type =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start, resume and visible, so the returned
		// activity has its views ready to click.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static MainActivity launch() throws Exception {
		// The host plays every sound as a 100 ms clip, so MediaPlayer.create gives a player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// The launch intent is resolved from the manifest, so the cast also checks that
		// MainActivity is the launcher activity.
		return (MainActivity) start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.welrebex.brainagetestfree"));
	}

	@Before
	public void setUp() throws Exception {
		main = launch();
	}

	private InterstitialAd interstitial() {
		// Reads the private field named interstitial from the activity.
		return ReflectionHelpers.getField(main, "interstitial");
	}

	private Intent tap(int id) {
		main.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns, so a later tap's result is not
		// mixed up with this one.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void launcherShowsStartScreenWithAdsFontAndPrivacyLink() {
		// The banner's private request field is set only once loadAd has been called on it.
		assertNotNull(ReflectionHelpers.getField(main.findViewById(R.id.adView), "request"));
		// Loaded right after launch means the interstitial was given a request during startup.
		assertTrue(interstitial().isLoaded());
		int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
		String[] labels = {"Start", "How to play", "High score", "More apps", "Rate"};
		for (int i = 0; i < ids.length; i++) {
			Button button = main.findViewById(ids[i]);
			assertEquals(labels[i], button.getText().toString());
			assertEquals("pm_font.ttf",
					shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
		}
		TextView privacy = main.findViewById(R.id.privacy);
		assertEquals("Privacy Policy", privacy.getText().toString());
		Spanned text = (Spanned) privacy.getText();
		// Exactly one underline span must cover the privacy text.
		assertEquals(1, text.getSpans(0, text.length(), UnderlineSpan.class).length);
	}

	@Test
	public void startPlaysClickAndOpensLevelOverTheStartScreen() throws Exception {
		// The start screen opened again releases the click it replaces.
		MediaPlayer first = MainActivity.click;
		// A second launch replaces the static click player; END shows the first one was released.
		main = launch();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		Intent level = tap(R.id.button1);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MainActivity.click).getState());
		assertEquals(Level.class.getName(), level.getComponent().getClassName());
		// Start leaves the start screen running beneath the level.
		assertFalse(main.isFinishing());
	}

	@Test
	public void howToPlayShowsTheRulesUntilOk() {
		tap(R.id.button2);
		Dialog how = ShadowDialog.getLatestDialog();
		assertTrue(how.isShowing());
		// The rules dialog reuses the layout whose text view has the id age.
		assertEquals(main.getString(R.string.rules),
				((TextView) how.findViewById(R.id.age)).getText().toString());
		how.findViewById(R.id.ok).performClick();
		assertFalse(how.isShowing());
	}

	@Test
	public void highScoreDialogTellsNoScoreThenTheStoredOne() {
		tap(R.id.button3);
		Dialog score = ShadowDialog.getLatestDialog();
		// With no stored high score, the dialog shows the plain high_score string.
		assertEquals(main.getString(R.string.high_score),
				((TextView) score.findViewById(R.id.age)).getText().toString());
		score.findViewById(R.id.ok).performClick();
		assertFalse(score.isShowing());

		// Storing 142 makes the next tap show the high1 string followed by that number.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putInt("high", 142).commit();
		tap(R.id.button3);
		assertEquals(main.getString(R.string.high1) + 142,
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.age)).getText().toString());
	}

	@Test
	public void moreAppsShowsTheInterstitialOnceAndOpensTheDeveloperPage() {
		String page = "https://play.google.com/store/apps/developer?id=Sample+Studio";
		// The first tap shows the interstitial and so uses it up; the second tap, with nothing
		// loaded, must still open the same page.
		Intent first = tap(R.id.button4);
		assertFalse(interstitial().isLoaded());
		assertEquals(Intent.ACTION_VIEW, first.getAction());
		assertEquals(page, first.getDataString());
		assertEquals(page, tap(R.id.button4).getDataString());
	}

	@Test
	public void rateShowsTheInterstitialAndOpensTheAppPage() {
		Intent rate = tap(R.id.button5);
		// Showing the interstitial leaves it no longer loaded.
		assertFalse(interstitial().isLoaded());
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.welrebex.brainagetestfree",
				rate.getDataString());
	}

	@Test
	public void privacyLinkOpensThePageOnlyWhenABrowserHandlesIt() {
		// With no activity able to view https links, the tap starts nothing and tap returns null.
		assertNull(tap(R.id.privacy));

		// Registering an activity with a VIEW filter in the DEFAULT category for https lets the
		// link resolve, so the same tap now starts the view intent.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
		view.addCategory(Intent.CATEGORY_DEFAULT);
		view.addDataScheme("https");
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, view);
		Intent page = tap(R.id.privacy);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://privacy.example/", page.getDataString());
	}
}
