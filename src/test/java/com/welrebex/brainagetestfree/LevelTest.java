/*
 * Drives the level menu and each of the four levels through Robolectric, reaching them the way a
 * player does: start screen, Start button, then a menu button. open sets the shared fields n and
 * level, and every helper such as button, tap, assertShows and sound reads them, so open must run
 * before any of those helpers, and each level opened replaces the one before. Tests advance the
 * main looper by hand to get past a level's countdown. They then tap buttons by their index in
 * ORDER and check texts, backgrounds, sounds, the result dialog and the stored "high" score.
 */
package com.welrebex.brainagetestfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Jobs 8 to 14: the level menu and the four levels, reached from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	/** A level's buttons in the order to tap them, the numbers they show and its countdown. */
	static final int[][] ORDER = {
			{R.id.button1, R.id.button2, R.id.button3},
			{R.id.button1, R.id.button4, R.id.button3, R.id.button5, R.id.button2},
			{R.id.button5, R.id.button2, R.id.button6, R.id.button1, R.id.button3, R.id.button7,
					R.id.button4},
			{R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
					R.id.button7, R.id.button8, R.id.button9, R.id.button10}};
	/**
	 * NUMBERS[n][step] is the text that button ORDER[n][step] shows before the countdown ends;
	 * rows line up with ORDER, so both have the same length for each level.
	 */
	static final String[][] NUMBERS = {
			{"1", "2", "3"},
			{"8", "9", "10", "11", "12"},
			{"33", "39", "43", "69", "71", "73", "79"},
			{"5", "7", "11", "13", "17", "23", "29", "37", "43", "59"}};
	/**
	 * Milliseconds the main looper must be idled before a level hides its numbers; win checks both
	 * sides of this edge, e.g. for level 1 the numbers still show at 900 ms and are hidden at 1000
	 * ms.
	 */
	static final long[] COUNTDOWN = {1000, 1500, 2500, 3000};
	/**
	 * Menu buttons in level order; index i opens level i + 1 and selects ORDER[i], NUMBERS[i] and
	 * COUNTDOWN[i].
	 */
	static final int[] MENU = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

	/**
	 * The level activity under test, replaced on each call to open.
	 */
	private Activity level;
	/**
	 * Zero-based level index that button and the assertion helpers use to pick a row of ORDER and
	 * NUMBERS; it must match level, so both are assigned together in open.
	 */
	private int n;

	/**
	 * Launches a new start screen, clicks its first button and builds the activity that click
	 * requested, returning it as the menu.
	 */
	static Level menu() throws Exception {
		MainActivity main = MainActivityTest.launch();
		main.findViewById(R.id.button1).performClick();
		return (Level) MainActivityTest.start(shadowOf(main).getNextStartedActivity());
	}

	/** Opens level n + 1 from the menu. */
	private void open(int n) throws Exception {
		this.n = n;
		Level menu = menu();
		// The click only records an intent; MainActivityTest.start builds and sets up the level
		// from it.
		menu.findViewById(MENU[n]).performClick();
		level = MainActivityTest.start(shadowOf(menu).getNextStartedActivity());
	}

	private void idle(long millis) {
		// Runs the main looper's tasks that fall due within millis of simulated time, so delayed
		// work such as the countdown happens only when a test calls this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private Button button(int step) {
		return level.findViewById(ORDER[n][step]);
	}

	private void tap(int step) {
		button(step).performClick();
	}

	private int background(int step) {
		// Compares the drawable resource the background was created from, which is how the tests
		// tell the red, boll and cross states apart.
		return shadowOf(button(step).getBackground()).getCreatedFromResId();
	}

	private void assertShows(int step, int drawable) {
		assertEquals(NUMBERS[n][step], button(step).getText().toString());
		assertEquals(drawable, background(step));
	}

	private void assertHidden(int step) {
		// A hidden button shows empty text on the red drawable.
		assertEquals("", button(step).getText().toString());
		assertEquals(R.drawable.red, background(step));
	}

	private ShadowMediaPlayer.State sound(String player) {
		// Reads the level's private MediaPlayer field by its name, such as "luck" or "error", and
		// returns the state its shadow records.
		return shadowOf((MediaPlayer) ReflectionHelpers.getField(level, player)).getState();
	}

	private static SharedPreferences prefs(Activity activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * Checks the shown result dialog: the age with years, months and days, the score, and "high"
	 * raised to the score when it was lower. Returns the dialog.
	 */
	private Dialog assertResult(int highBefore) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String age = ((TextView) dialog.findViewById(R.id.age)).getText().toString();
		// The age text must be the string prefix followed by whole numbers of years, months and
		// days, in that order.
		assertTrue(age, age.matches(level.getString(R.string.estimated_age_of_your_brain_)
				+ "\\d+ Years \\d+ Months \\d+ Days"));
		String score = ((TextView) dialog.findViewById(R.id.score)).getText().toString();
		String prefix = level.getString(R.string.your_score_is_);
		assertTrue(score, score.startsWith(prefix));
		// The text after the prefix must parse as an int, or the test fails with a
		// NumberFormatException.
		int points = Integer.parseInt(score.substring(prefix.length()));
		// The stored high is the larger of the earlier value and this score; e.g. an earlier 1000
		// and a score of 40 leaves 1000, while an earlier 0 and a score of 40 stores 40.
		assertEquals(Math.max(highBefore, points), prefs(level).getInt("high", 0));
		return dialog;
	}

	/** Plays level n + 1: a tap during the countdown is ignored, then the right order wins. */
	private void win(int n) throws Exception {
		open(n);
		// Index of the final button; for level 4 it is 9.
		int last = ORDER[n].length - 1;
		for (int step = 0; step <= last; step++) {
			assertEquals(NUMBERS[n][step], button(step).getText().toString());
		}
		// Tapped while the numbers still show; this tap must leave the button unmarked.
		tap(0);
		// Stops 100 ms short of the countdown; the following idle(100) reaches it exactly.
		idle(COUNTDOWN[n] - 100);
		assertNotEquals(R.drawable.boll, background(0));
		assertEquals(NUMBERS[n][last], button(last).getText().toString());
		idle(100);
		for (int step = 0; step <= last; step++) {
			assertHidden(step);
		}
		// Every right tap but the last marks its button and must not yet open a dialog.
		for (int step = 0; step < last; step++) {
			tap(step);
			assertShows(step, R.drawable.boll);
			assertNull(ShadowDialog.getLatestDialog());
		}
		// The final right tap ends the level: the luck sound starts and the error sound does not.
		tap(last);
		assertShows(last, R.drawable.boll);
		assertEquals(ShadowMediaPlayer.State.STARTED, sound("luck"));
		assertNotEquals(ShadowMediaPlayer.State.STARTED, sound("error"));
		assertResult(0).findViewById(R.id.ok).performClick();
		assertMenuOpens();
	}

	/**
	 * Leaving a level must start a new menu activity and finish the level.
	 */
	private void assertMenuOpens() {
		assertEquals(Level.class.getName(),
				shadowOf(level).getNextStartedActivity().getComponent().getClassName());
		assertTrue(level.isFinishing());
	}

	/**
	 * Loses level n + 1 below a better stored score: after one right tap, the last button crosses
	 * every skipped one. Further taps change nothing.
	 */
	private void lose(int n) throws Exception {
		open(n);
		// Storing 1000 first lets assertResult check that a lower score leaves the high score
		// unchanged.
		prefs(level).edit().putInt("high", 1000).commit();
		idle(COUNTDOWN[n]);
		int last = ORDER[n].length - 1;
		// A right first tap followed by a jump to the last button: every button in between is
		// crossed and the tapped last one stays hidden; for level 1 only index 1 is crossed.
		tap(0);
		tap(last);
		assertShows(0, R.drawable.boll);
		for (int step = 1; step < last; step++) {
			assertShows(step, R.drawable.cross);
		}
		assertHidden(last);
		assertEquals(ShadowMediaPlayer.State.STARTED, sound("error"));
		Dialog lost = assertResult(1000);
		// After the loss, taps on any button, crossed ones included, must neither change a mark
		// nor open another dialog.
		for (int step = 1; step <= last; step++) {
			tap(step);
		}
		assertShows(1, R.drawable.cross);
		assertSame(lost, ShadowDialog.getLatestDialog());
	}

	@Test
	public void menuButtonsOpenEachLevelAndFinishTheMenu() throws Exception {
		// levels[i] is the class that menu button MENU[i] must start.
		Class<?>[] levels = {Level1.class, Level2.class, Level3.class, Level4.class};
		for (int i = 0; i < MENU.length; i++) {
			Level menu = menu();
			// Pausing the shared static click player first means a STARTED state afterwards can
			// only come from this menu tap.
			MainActivity.click.pause();
			menu.findViewById(MENU[i]).performClick();
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MainActivity.click).getState());
			assertEquals(levels[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void level1Wins() throws Exception {
		win(0);
	}

	@Test
	public void level1Loses() throws Exception {
		lose(0);
	}

	@Test
	public void level2Wins() throws Exception {
		win(1);
	}

	@Test
	public void level2Loses() throws Exception {
		lose(1);
	}

	@Test
	public void level3Wins() throws Exception {
		win(2);
	}

	@Test
	public void level3Loses() throws Exception {
		lose(2);
	}

	@Test
	public void level4Wins() throws Exception {
		win(3);
	}

	@Test
	public void level4Loses() throws Exception {
		lose(3);
	}

	@Test
	public void resultRaisesHighAndOkOpensTheMenu() throws Exception {
		for (int i = 0; i < MENU.length; i++) {
			open(i);
			// A zero high score lets assertResult see it raised to whatever this round scores.
			prefs(level).edit().putInt("high", 0).commit();
			idle(COUNTDOWN[i]);
			// Tapping index 1 right after the countdown skips index 0, which ends the level with
			// the result dialog.
			tap(1);
			assertResult(0).findViewById(R.id.ok).performClick();
			assertMenuOpens();
		}
	}

	@Test
	public void backOpensTheMenuAndFinishesTheLevel() throws Exception {
		for (int i = 0; i < MENU.length; i++) {
			open(i);
			// Back from any level must lead to the menu just as the result's OK button does.
			level.onBackPressed();
			assertMenuOpens();
		}
	}

	@Test
	public void aWrongTapCrossesOnlyTheSkippedButtons() throws Exception {
		// Level 1 is left out because with three buttons this sequence is the same one lose
		// already plays.
		for (int i = 1; i < MENU.length; i++) {
			open(i);
			idle(COUNTDOWN[i]);
			int last = ORDER[i].length - 1;
			// Taps all but the last two in order, then skips index last - 1; e.g. level 2 taps
			// indexes 0, 1 and 2, then 4, so only index 3 is crossed.
			for (int step = 0; step < last - 1; step++) {
				tap(step);
			}
			tap(last);
			for (int step = 0; step < last - 1; step++) {
				assertShows(step, R.drawable.boll);
			}
			assertShows(last - 1, R.drawable.cross);
			assertHidden(last);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	@Test
	public void aRepeatedRightTapChangesNothing() throws Exception {
		for (int i = 0; i < MENU.length; i++) {
			open(i);
			idle(COUNTDOWN[i]);
			// Repeating taps on buttons already marked must not mark anything else or end the
			// level; index 2 stays hidden, which for level 1 is its untapped last button.
			tap(0);
			tap(1);
			tap(0);
			tap(1);
			assertShows(0, R.drawable.boll);
			assertShows(1, R.drawable.boll);
			assertHidden(2);
			assertNull(ShadowDialog.getLatestDialog());
		}
	}
}
