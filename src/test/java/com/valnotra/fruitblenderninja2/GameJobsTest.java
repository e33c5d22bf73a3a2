/*
 * Drives the whole game through taps and swipes at screen coordinates and checks the screens,
 * message boxes, buttons and saved settings that follow. Most tests first write fields of s, then
 * tap, so the game reads the new values. openLevels and startLevel move from the menu into a
 * running level. ring, positions and shift compare where every bubble sat before a swipe with
 * where it rests after it. Waits go through host.until, because requests and animations finish
 * over later frames.
 */
package com.valnotra.fruitblenderninja2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.audio.Music;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class GameJobsTest extends HostedTest {
	/**
	 * Row 0 is empty so a tool number from 1 to 4 indexes its row directly; each row holds the
	 * tool button's picture and then its text.
	 */
	static final String[][] TOOLS = {{}, {"toolknife.png", "Knife"}, {"toolhammer.png", "Hummer"}, {"toolblender.png", "Blender"}, {"tooljuicer.png", "Juicer"}};

	/** Play from the menu with these levels open, in English. */
	void openLevels(int maxLevel) throws Exception {
		s.maxLevel = maxLevel;
		s.language = 1;
		host.tap(240, 400);
		// Play starts a request that holds the activity status away from 0 until it ends, and the
		// greeting box only comes after that.
		host.until(() -> host.activity.getStatus() == 0);
		// This tap closes the greeting box, which playShowsTheServersGreeting in the server tests
		// shows closing onto the levels screen.
		host.tap(240, 405);
	}

	void startLevel(int n) throws Exception {
		// Level buttons sit four to a row, 110 px apart, with rows 125 px lower each. Level 6
		// gives (75+110*1, 600-125*1) = (185, 475).
		host.tap(75 + 110 * ((n - 1) % 4), 600 - 125 * ((n - 1) / 4));
		host.until(() -> host.screen().equals("game"));
	}

	String translate(String key) {
		// Keys are often built by concatenation; intern() passes the pooled instance that equals
		// the literal key.
		return host.game.myLanguages.getTranslate(key.intern());
	}

	@Test
	public void firstPlayChoosesLanguageAndWelcomes() throws Exception {
		host.tap(240, 400);
		assertEquals("levels", host.screen());
		assertTrue(host.box(10).show);
		// The right-hand button of the language box is expected to pick language 2.
		host.tap(345, 330);
		assertEquals(2, s.language);
		assertTrue(host.box(0).show);
		assertEquals(translate("welcometext1"), host.box(0).message);
		// Each OK tap moves from one welcome box to the next, and the last one closes.
		host.tap(240, 330);
		assertTrue(host.box(1).show);
		assertEquals(translate("welcomecapture2"), host.box(1).title);
		host.tap(240, 330);
		assertFalse(host.box(1).show);
		assertEquals(1, s.maxLevel);
		assertEquals(1, s.prefs.getInteger("maxlevel"));
		assertEquals("activelevelbutton.png", Host.picture(host.button(11)));
		for (int id : new int[] {12, 16, 19, 22, 23, 24, 25, 26, 27, 28, 29, 33, 34})
			assertEquals("leveloff.png", Host.picture(host.button(id)));
		// By startLevel's grid, (185, 600) is level 2; with only level 1 open, the tap must leave
		// the game on the levels screen.
		host.tap(185, 600);
		assertEquals("levels", host.screen());
	}

	@Test
	public void englishIsOnTheLeftOfTheLanguageBox() throws Exception {
		host.tap(240, 400);
		host.tap(135, 330);
		assertEquals(1, s.language);
		assertEquals("Welcome!", host.box(0).title);
	}

	@Test
	public void everyLevelStartsFromItsButton() throws Exception {
		// Holds the expected iBackground of level n at index n-1.
		int[] backgrounds = {6, 7, 8, 4, 1, 3, 4, 1, 5, 1, 5, 5, 1, 3};
		openLevels(14);
		// Each pass ends back on the levels screen, so the next startLevel tap lands on the grid
		// again.
		for (int n = 14; n >= 1; n--) {
			startLevel(n);
			// Builds the expected board by calling init_Level_n by reflection on a fresh Logic
			// that starts like the game's, then compares the two boards cell by cell.
			Logic logic = new Logic();
			logic.initMatrix(logic.matrixB);
			Levels expected = new Levels(host.game.myLanguages);
			Levels.class.getMethod("init_Level_" + n, Logic.class, int.class).invoke(expected, logic, 0);
			for (int i = 0; i < 8; i++)
				for (int j = 0; j < 8; j++)
					assertEquals("level " + n, logic.matrixB[i][j].value, host.game.gameLogic.matrixB[i][j].value);
			assertEquals(n, host.game.gameLevels.currentGameLevel.ordinal() + 1);
			assertEquals(translate("level" + n + "name"), host.box(2).title);
			assertEquals(translate("level" + n + "description"), host.box(2).message);
			assertEquals(backgrounds[n - 1], Host.getField(host.game, "iBackground"));
			// A tick may already have passed since the level started, so the timer may be one
			// below the level's start value.
			assertTrue(host.game.gameLevels.currentLevelTime >= expected.currentLevelTime - 1);
			assertEquals(expected.usingTools, host.button(20).visible);
			assertEquals(expected.usingTools, host.button(21).visible);
			if (expected.usingTools) {
				assertEquals(TOOLS[expected.currentTool][0], Host.picture(host.button(20)));
				assertEquals(TOOLS[expected.currentTool][1], host.button(20).text);
			}
			// Closes the level's description box; (90, 125) then leads back to the levels screen.
			host.tap(240, 330);
			assertFalse(host.box(2).show);
			host.tap(90, 125);
			assertEquals("levels", host.screen());
		}
	}

	/** Cells of ring k in the order the level layouts fill them. */
	static int[][] ring(int k) {
		// Numbers the cells 1..n along the walk, then reads them back by value, so cells[c] is the
		// c-th cell of the walk.
		Logic walk = new Logic();
		walk.initMatrix(walk.matrixB);
		// A ring of side 8-2k has 4*(side-1) cells: 28 for ring 0, 4 for ring 3.
		int n = 4 * (7 - 2 * k);
		int[] order = new int[n];
		for (int i = 0; i < n; i++)
			order[i] = i + 1;
		walk.pickIntCircleInMatrix(order, walk.matrixB, k, 8 - 2 * k, 0, k);
		int[][] cells = new int[n][];
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				if (walk.matrixB[i][j].trajectory == k && walk.matrixB[i][j].value > 0)
					cells[walk.matrixB[i][j].value - 1] = new int[] {i, j};
		return cells;
	}

	/** How many places along ring k every bubble moved; fails unless the whole ring moved alike and rests on the grid. */
	int shift(int k, Map<Bubble, int[]> before) {
		Bubble[][] m = host.game.gameLogic.matrixB;
		int[][] cells = ring(k);
		int shift = -1;
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++) {
				// Every bubble must rest exactly on its cell, 45 px per cell, and not partway
				// through a move.
				assertEquals(i * 45, m[i][j].worldX);
				assertEquals(j * 45, m[i][j].worldY);
				int[] was = before.get(m[i][j]);
				// Bubbles on other rings must not have moved at all.
				if (m[i][j].trajectory != k) {
					assertTrue("another ring moved", was[0] == i && was[1] == j);
					continue;
				}
				int from = 0, to = 0;
				for (int c = 0; c < cells.length; c++) {
					if (cells[c][0] == was[0] && cells[c][1] == was[1])
						from = c;
					if (cells[c][0] == i && cells[c][1] == j)
						to = c;
				}
				// Counts the steps forward along the walk, wrapping round. On the 28-cell ring 0,
				// a bubble going from index 26 to index 1 gives (1-26+28)%28 = 3.
				int moved = (to - from + cells.length) % cells.length;
				// Every bubble of the ring must have moved the same number of places as the first
				// one seen.
				assertTrue(shift == -1 || shift == moved);
				shift = moved;
			}
		return shift;
	}

	Map<Bubble, int[]> positions() {
		// Keyed by the Bubble objects themselves, so shift can find where each one sat before the
		// swipe.
		Map<Bubble, int[]> at = new HashMap<Bubble, int[]>();
		for (int i = 0; i < 8; i++)
			for (int j = 0; j < 8; j++)
				at.put(host.game.gameLogic.matrixB[i][j], new int[] {i, j});
		return at;
	}

	@Test
	public void swipesTurnEachRingBothWays() throws Exception {
		openLevels(12);
		startLevel(12);
		for (int k = 0; k < 4; k++) {
			// The swipe line moves 50 px inward on each side and 50 px lower on the screen for
			// each ring further in.
			float left = 40 + 50 * k, right = 430 - 50 * k, y = 565 - 50 * k;
			Map<Bubble, int[]> before = positions();
			host.swipe(right, y, left, y);
			int one = shift(k, before);
			before = positions();
			host.swipe(left, y, right, y);
			int other = shift(k, before);
			// Opposite turns must both move the ring, by different amounts; on the 4-cell ring 3,
			// one step each way would give 1 and 3.
			assertTrue("ring " + k, one > 0 && other > 0 && one != other);
		}
	}

	@Test
	public void levelOneIsSolvedBySwipes() throws Exception {
		openLevels(1);
		startLevel(1);
		// Closes the description box first, so that the swipe reaches the board.
		host.tap(240, 330);
		host.swipe(419, 260, 419, 500);
		Bubble[][] m = host.game.gameLogic.matrixB;
		// The upward swipe lines three 1s up in column 5, in rows 5 to 7.
		assertTrue(m[5][5].value == 1 && m[6][5].value == 1 && m[7][5].value == 1);
		// A triple is first marked with state 1 and cleared on a later tick, as RulesTest checks
		// directly.
		host.until(() -> m[5][5].state == 1);
		host.until(() -> m[5][5].value == 0);
		assertEquals(0, m[7][5].value);
		Ball ball = host.game.gameLogic.fireballs.array[0];
		assertEquals(FireBall.BallType.up, ball.fireballType);
		assertEquals(25, ball.fireballValue);
		host.until(() -> host.screen().equals("prizeroom"));
		// The reward is saved at once, in memory and in prefs, and level 2 opens.
		assertEquals(25, s.money);
		assertEquals(1, s.levelScore);
		assertEquals(2, s.maxLevel);
		assertEquals(2, s.prefs.getInteger("maxlevel"));
		assertEquals(25, s.prefs.getInteger("money"));
		assertTrue(host.box(3).show);
		assertEquals(translate("level1successcapture"), host.box(3).title);
		assertEquals(translate("level1successtext"), host.box(3).message);
		host.tap(240, 405);
		assertEquals("levels", host.screen());

		s.maxLevel = 5;
		startLevel(1);
		// A levelScore of 1 is enough to finish level 1, as the solved run left it, so this skips
		// the swipe.
		s.levelScore = 1;
		host.until(() -> host.screen().equals("prizeroom"));
		// Replaying an earlier level never lowers maxLevel.
		assertEquals(5, s.maxLevel);
	}

	@Test
	public void toolsTurnFruitsAndSolveLevelFive() throws Exception {
		openLevels(5);
		startLevel(5);
		host.tap(240, 330);
		Bubble[][] m = host.game.gameLogic.matrixB;
		assertEquals("toolknife.png", Host.picture(host.button(20)));
		// The tool button is tapped four times. (t-1)%4+1 gives tools 2, 3, 4 and then 1, so the
		// last tap wraps back to the knife.
		for (int t = 2; t <= 5; t++) {
			host.tap(435, 675);
			assertEquals(TOOLS[(t - 1) % 4 + 1][0], Host.picture(host.button(20)));
			assertEquals(TOOLS[(t - 1) % 4 + 1][1], host.button(20).text);
			if (t == 2) {
				// (264, 429) is the centre of cell (4, 4) by the layout below; it is tapped while
				// tool 2 is active.
				host.tap(264, 429);
				assertEquals(4, m[4][4].value);
			}
		}
		for (int i = 4; i <= 6; i++) {
			// x is the centre of column i: a 35 px margin, 51 px cells and half a cell. y 429
			// falls in row 4, which runs from 190+4*51 = 394 to 445.
			host.tap(35 + i * 51 + 25, 429);
			assertEquals(10, m[i][4].value);
		}
		// Three 10s in a row end level 5; the reward then comes to 250.
		host.until(() -> host.screen().equals("prizeroom"));
		assertEquals(250, s.money);
		assertEquals(6, s.maxLevel);
	}

	@Test
	public void hintMusicAndBackInALevel() throws Exception {
		openLevels(1);
		startLevel(1);
		host.tap(240, 330);
		host.tap(390, 125);
		assertTrue(host.box(4).show);
		assertEquals(translate("level1hint"), host.box(4).message);
		host.tap(240, 330);
		assertFalse(host.box(4).show);
		// The soundtrack is private, so it is read by reflection to check that it really stops and
		// restarts.
		Music music = (Music) Host.getField(host.game, "soundTrack");
		host.tap(190, 125);
		assertFalse(s.music);
		assertEquals("soundbuttonplay.png", Host.picture(host.button(2)));
		assertFalse(music.isPlaying());
		host.tap(190, 125);
		assertEquals("soundbuttonmute.png", Host.picture(host.button(2)));
		assertTrue(music.isPlaying());
		// Leaving a level through back must save money to prefs.
		s.money = 75;
		host.tap(90, 125);
		assertEquals("levels", host.screen());
		assertEquals(75, s.prefs.getInteger("money"));
	}

	@Test
	public void timeUpShowsTheBadRoom() throws Exception {
		openLevels(2);
		startLevel(2);
		// Leaves one unit of time, so the timer runs out within the next few frames.
		host.game.gameLevels.currentLevelTime = 1;
		host.until(() -> host.screen().equals("badroom"));
		assertTrue(host.box(7).show);
		assertEquals(translate("losecaption"), host.box(7).title);
		assertEquals(translate("losetext"), host.box(7).message);
		host.tap(240, 405);
		assertEquals("levels", host.screen());

		startLevel(2);
		host.game.gameLevels.currentLevelTime = 1;
		host.until(() -> host.screen().equals("badroom"));
		// From the bad room this button leads to the menu, while (240, 405) leads back to the
		// levels.
		host.tap(60, 740);
		assertEquals("menu", host.screen());
	}

	@Test
	public void evenLevelsShowAnInterstitialAfterwards() throws Exception {
		openLevels(4);
		startLevel(4);
		// Setting the score finishes level 4 without playing it.
		s.levelScore = 4;
		host.until(() -> host.box(3).show);
		// Waits for the request that follows the finish, so the activity status is 0 before the
		// press.
		host.until(() -> host.activity.getStatus() == 0);
		View banner = (View) Host.getField(host.activity, "bannerAd1");
		Music music = (Music) Host.getField(host.game, "soundTrack");
		// While the press is held the interstitial is up, which hides the banner and pauses the
		// soundtrack; the release ends it and leads to the levels screen.
		host.press(240, 405);
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(music.isPlaying());
		host.release(240, 405);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(music.isPlaying());
		assertEquals(0, host.activity.getStatus());
		assertEquals("levels", host.screen());
	}

	@Test
	public void settingsAreShownSavedAndLoaded() throws Exception {
		host.tap(385, 165);
		assertEquals("settings", host.screen());
		assertEquals(1, s.language);
		assertEquals("okbuttonen.png", Host.picture(host.button(35)));
		host.tap(70, 580);
		assertEquals(2, s.language);
		assertEquals("cancelbuttonru.png", Host.picture(host.button(35)));
		host.tap(60, 490);
		assertFalse(s.music);
		assertEquals("soundbuttonplay.png", Host.picture(host.button(18)));
		host.tap(60, 390);
		assertFalse(s.vibration);
		assertEquals("vibrationbuttonoff.png", Host.picture(host.button(31)));
		// Leaving settings saves them; launch then starts a new game that reads them back into
		// another GameSettings object.
		host.tap(60, 740);
		assertEquals("menu", host.screen());
		host.launch();
		GameSettings loaded = host.settings();
		assertNotEquals(s, loaded);
		assertEquals(2, loaded.language);
		assertFalse(loaded.music || loaded.vibration);
		// The same three taps flip each value back. They change loaded, not s, since loaded
		// belongs to the new launch.
		host.tap(385, 165);
		host.tap(70, 580);
		host.tap(60, 490);
		host.tap(60, 390);
		assertEquals(1, loaded.language);
		assertTrue(loaded.music && loaded.vibration);
		assertEquals("okbuttonen.png", Host.picture(host.button(35)));
		assertEquals("soundbuttonmute.png", Host.picture(host.button(18)));
		assertEquals("vibrationbuttonon.png", Host.picture(host.button(31)));
	}
}
