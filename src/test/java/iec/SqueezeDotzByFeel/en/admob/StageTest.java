/*
 * Plays each kind of stage by keys and taps, reading MainGameCanvas's fields to find the right
 * move. The kinds are the tutorial's fixed order, the marked dot, the flashing sequence, memory
 * pairs, colours to replay, the odd colour, sets of twelve against the clock, and endless. It also
 * checks the briefing, the Ready and Go banners, what a win saves, a retry after the clock runs
 * out, and the screen after the last stage. Some tests set GameTarget or GameTime to skip to the
 * end of a stage.
 */
package iec.SqueezeDotzByFeel.en.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;

public class StageTest extends GameTestCase {
	/**
	 * Colours of the banners, a hidden memory dot, and the Next and Retry buttons at their probed
	 * pixels.
	 */
	static final int READY = 0xe0a000, GO = 0x20a020, HIDDEN = 0x808080, NEXT = 0x1e7a7a, RETRY = 0x1e3a8a;
	// keys of the 12 dotz of a set, in board order
	static final int[] SET = { KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4,
			KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9,
			KeyEvent.KEYCODE_STAR, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_POUND };

	/** Bursts every dot of each set until the target drops, sets times. */
	void burstSets(int sets) {
		for (int s = 0; s < sets; s++) {
			// The target is read before each set, and its change shows that the set was taken.
			int target = game().GameTarget;
			for (int key : SET) {
				key(key);
			}
			until(() -> game().GameTarget != target);
		}
	}

	void runOutOfTime() {
		until(() -> {
			// The clock is held at 1 on each frame until the stage is lost.
			if (game().GameTime > 1) {
				game().GameTime = 1;
			}
			return game().GameOver;
		});
	}

	/** Taps dot i of the memory stage's 3 x 4 board. */
	void tapMemoryDot(int i) {
		// Three columns 58 px apart from x 100 and rows 58 px apart from y 142, so dot 4 is tapped
		// at (158, 200).
		tap(100 + 58 * (i % 3), 142 + 58 * (i / 3));
	}

	/** Flips dot i by taps: the first tap chooses it, a tap on the chosen dot flips it. */
	void flip(int i) {
		// ChooseBall is the chosen dot; a dot already chosen needs only the flipping tap.
		if (game().ChooseBall != i) {
			tapMemoryDot(i);
		}
		tapMemoryDot(i);
	}

	@Test
	public void theBriefingScrollsAndClosesIntoReadyAndGo() {
		toStage(0);
		waitForPanel();
		assertTrue(game().GameStr[0].startsWith("Stage 0."));
		assertEquals(PANEL, pixel(22, 125));
		assertTrue("text in the panel", shows(0x000000, 50, 120, 270, 150));
		touch(MotionEvent.ACTION_DOWN, 160, 300);
		// Four drag steps of 40 px upward, from y 300 to 140.
		for (int y = 260; y > 100; y -= 40) {
			touch(MotionEvent.ACTION_MOVE, 160, y);
		}
		touch(MotionEvent.ACTION_UP, 160, 100);
		assertEquals("two lines past the last page at most", 2, game().ChooseCount);
		key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(0, game().ChooseCount);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		assertFalse(game().showGameWinCondition);
		// Closing the briefing shows Ready at the centre, then Go.
		assertEquals(READY, pixel(104, 240));
		until(() -> game().Go);
		frame();
		assertEquals(GO, pixel(104, 240));
		until(() -> !game().Ready);
		assertTrue(game().canInput);
	}

	@Test
	public void tutorialTakesTheDotzInOrderByKeysAndTaps() {
		playStage(0);
		dot(0);
		dot(1);
		dot(2);
		dot(5);
		assertEquals("a wrong dot does not count", 3, game().GameDataCount);
		assertEquals(6, game().GameTarget);
		for (int i = 3; i < 9; i++) {
			// The tutorial board has three columns 60 px apart from x 100 and rows 78 px apart
			// from y 158, so dot 5 is at (220, 236).
			tap(100 + 60 * (i % 3), 158 + 78 * (i / 3));
		}
		until(() -> game().GameWin);
	}

	@Test
	public void theMarkedDotIsHitAgainstTheClock() {
		playStage(1);
		// GameData[GameDataCount] is the dot marked now.
		int marked = game().GameData[game().GameDataCount];
		frame();
		assertEquals("the marker", 0xffffff, pixel(100 + 60 * (marked % 3), 158 + 78 * (marked / 3)));
		for (int i = 0; i < 60 && !game().GameWin; i++) {
			int n = game().GameDataCount;
			if (n < 9) {
				if (n == 8) {
					// the last marked dot is hit on the frame the marker moves
					game().GameSign = game().controlData;
				}
				dot(game().GameData[n]);
			}
		}
		assertTrue(game().GameWin);
		// Stage 1 starts at 120, as its retry below shows, so the win came before the clock ran
		// out.
		assertTrue(game().GameTime < 120);
	}

	@Test
	public void theFlashingDotzAreReplayed() {
		playStage(2);
		while (!game().GameWin) {
			until(() -> game().canInput || game().GameWin);
			// Copied before the presses; controlData is how many of its dotz this round replays.
			int[] sequence = game().GameData.clone();
			for (int i = 0; i < game().controlData && game().canInput; i++) {
				dot(sequence[i]);
			}
			// Waits for the round to end before the next sequence is read.
			until(() -> !game().canInput);
		}
	}

	@Test
	public void pairsOfTheSameColourAreFlippedByKeysAndTaps() {
		playStage(3);
		until(() -> game().canInput);
		frame();
		// (160, 142) is dot 1, still hidden.
		assertEquals("colours hidden", HIDDEN, pixel(160, 142));
		int[] colours = game().GameData.clone();
		// a pair of two colours flips back
		int other = 1;
		while (colours[other] == colours[0]) {
			other++;
		}
		// Fire takes dot 0, Right moves the choice to dot other, and fire flips it.
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		for (int i = 0; i < other; i++) {
			key(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> !game().pressSecond);
		// The unmatched pair turns back to type 6, and no pair is taken.
		assertEquals(6, game().BallObject[0].getType());
		assertEquals(6, game().GameTarget);
		for (int colour = 0; colour < 6; colour++) {
			for (int i = 0; i < 12; i++) {
				if (colours[i] == colour) {
					flip(i);
				}
			}
			// Each pair must settle before the next one is flipped.
			until(() -> !game().pressSecond);
		}
		assertTrue(game().GameWin);
	}

	@Test
	public void theColoursShownAboveAreReplayedBelow() {
		playStage(4);
		// the last round: every round runs the same way
		game().GameTarget = 1;
		until(() -> game().canInput);
		for (int colour : game().GameData.clone()) {
			// dotz 4..9 hold colours 0..5
			key(KeyEvent.KEYCODE_4 + colour);
		}
		until(() -> game().GameWin);
	}

	@Test
	public void theOddColourOfTheFirstThreeIsBurst() {
		playStage(5);
		int[] colours = game().GameData.clone();
		for (int i = 0; i < 3; i++) {
			boolean below = false;
			for (int j = 3; j < 9; j++) {
				below |= colours[j] == colours[i];
			}
			// Of dotz 0 to 2, only rightData has no match among dotz 3 to 8.
			assertEquals("only the odd one is missing below", i != game().rightData, below);
		}
		for (int i = 0; i < 40 && !game().GameWin; i++) {
			int odd = game().rightData;
			dot(odd);
			// Waits until the burst dot's state returns to 0 before the next odd one is read.
			until(() -> game().BallObject[odd].getState() == 0 || game().GameWin);
		}
		assertTrue(game().GameWin);
	}

	@Test
	public void everySetOfTwelveIsBurstBeforeTheTimeRunsOut() {
		playStage(6);
		// Five sets of twelve win stage 6 with time left.
		burstSets(5);
		assertTrue(game().GameWin);
		assertTrue(game().GameTime > 0);
	}

	@Test
	public void endlessCountsSetsUpWithNoTimeLimit() {
		toGameMenu();
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> game().GameStr != null);
		assertTrue(game().GameStr[0].startsWith("No limit"));
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		// Down pages by 8 lines in this briefing.
		assertEquals("paged", 8, game().ChooseCount);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		until(() -> !game().Ready);
		burstSets(1);
		// In endless, GameTarget counts the sets taken, up from 0.
		assertEquals(1, game().GameTarget);
		assertTrue("time counts up", game().GameTime > 0);
		assertFalse(game().GameWin);
	}

	@Test
	public void aWinShowsTheBannerSavesAndNextStartsTheNextStage() {
		winTutorial();
		frames(10);
		assertEquals(WIN, pixel(44, 240));
		assertEquals(NEXT, pixel(264, 466));
		RecordStore store = new RecordStore(app);
		// Both records hold 1, the next stage, after stage 0 is won.
		assertEquals(1, store.readInt("GL", 1));
		assertEquals(1, store.readInt("GL", 2));
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		assertEquals(MainGameCanvas.PLAY_MODE1, game().getStatus());
		assertTrue(game().showGameWinCondition);
		frame();
		assertTrue(game().GameStr[0].startsWith("Stage 1."));
	}

	@Test
	public void aTimedStageLostIsRetriedAMemoryStageToo() {
		playStage(15);
		runOutOfTime();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertNotEquals("no flip on the lost board", 1, game().BallObject[game().ChooseBall].getState());
		frames(15);
		assertEquals(GAME_OVER, pixel(44, 240));
		assertEquals(RETRY, pixel(264, 466));
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		assertFalse(game().GameOver);
		// Retry restarts stage 15 with 30 on the clock and shows its briefing.
		assertEquals(30, game().GameTime);
		assertTrue(game().showGameWinCondition);
		// stage 1, from the pause menu's level list
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		// Two Downs to Levels, fire, Down to stage 1, fire.
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainGameCanvas.PLAY_MODE1, game().getStatus());
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		until(() -> !game().Ready);
		runOutOfTime();
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		assertFalse(game().GameOver);
		// Stage 1's retry gives back 120.
		assertEquals(120, game().GameTime);
	}

	@Test
	public void winningTheLastStageCongratulatesThenEveryStageCanBePlayed() {
		playStage(25);
		// the last of its 15 sets
		game().GameTarget = 1;
		burstSets(1);
		until(() -> game().finishRms);
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		frame();
		assertTrue(game().GameStr[0].startsWith("Congratulations"));
		// Fire leaves the congratulations for the main menu.
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainCanvas.MAIN_MENU, app.MC.getStatus());
		until(() -> menu() != null && menu().getStatus() == MainMenuCanvas.MAIN_MENU);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> game() != null && game().getStatus() == MainGameCanvas.GAME_MODE);
		// Start, Down to Levels, and fire opens the level list.
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue("all open", game().PassLevel >= game().GameMostLevel);
		// Three Downs reach stage 3.
		for (int i = 0; i < 3; i++) {
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainGameCanvas.PLAY_MODE3, game().getStatus());
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		until(() -> game().canInput);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		// After the final stage, the level list still starts normal play: stage 3 takes input in
		// the GAMING status.
		assertTrue("the fire key flips a dot", game().pressFirst);
		assertEquals(MainCanvas.GAMING, app.MC.getStatus());
	}

	@Test
	public void theFinalScreenCongratulatesWhenReachedByContinue() {
		// Progress 26 lies past the last stage, 25, so Continue shows the congratulations, not a
		// stage.
		toStage(26);
		frame();
		assertTrue(game().GameStr[0].startsWith("Congratulations"));
		assertNotEquals(MainGameCanvas.PLAY_MODE6, game().getStatus());
	}
}
