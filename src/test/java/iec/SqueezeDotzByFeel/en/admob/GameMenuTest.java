/*
 * Drives the game menu by keys, taps and activity pauses, checking MainGameCanvas statuses, its
 * choice fields and pixels of the 320 by 480 frame. The Start menu holds Start and Endless with no
 * saved progress, and Continue and Levels once there is some. The level list opens only stages up
 * to PassLevel. The pause menu's rows are Resume, Sound, Levels and Main menu, and pausing the
 * activity in mid stage must land in that pause menu.
 */
package iec.SqueezeDotzByFeel.en.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;

public class GameMenuTest extends GameTestCase {
	/**
	 * Row colours at the probed pixels: the chosen row, a plain row, and a locked stage in the
	 * level list.
	 */
	static final int CHOSEN = 0xd04010, PLAIN = 0x5a5a5a, LOCK = 0x404040;

	@Test
	public void aFirstGameLoadsToStartOrEndlessAndOnlyStageZeroIsOpen() {
		toMainMenu();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> game() != null);
		// The first frame after game() appears still shows the loading screen.
		frame();
		assertEquals(CustomCanvas.LOAD_RES, game().getStatus());
		assertEquals("the loading screen", 0xffffff, pixel(112, 230));
		until(() -> game().getStatus() == MainGameCanvas.GAME_MODE);
		waitForPanel();
		assertEquals("Start, Endless", 0, game().ChooseStr);
		assertEquals(CHOSEN, pixel(94, 190));
		assertEquals(PLAIN, pixel(94, 260));
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainGameCanvas.CHOOSE_LEVEL, game().getStatus());
		// With no saved progress PassLevel is 0, so Down cannot move past stage 0.
		assertEquals(0, game().PassLevel);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(0, game().ChooseCount);
		assertEquals("stage 1 is locked", LOCK, pixel(220, 320));
		assertNotEquals(LOCK, pixel(220, 280));
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(0, MainGameCanvas.GameLevel);
		assertEquals(MainGameCanvas.PLAY_MODE0, game().getStatus());
	}

	@Test
	public void theLevelListScrollsFourRowsStopsAtTheHighestPassedAndStartsTheChoice() {
		// Progress 5 opens stages 0 to 5.
		saveProgress(5);
		toGameMenu();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("Continue, Levels", 1, game().ChooseStr);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainGameCanvas.CHOOSE_LEVEL, game().getStatus());
		for (int i = 0; i < 6; i++) {
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		assertEquals(5, game().ChooseCount);
		// Six Downs stop at stage 5, and the four-row window starts at row 3 to keep it in view.
		assertEquals("rows 3 to 6", 3, game().ChooseOffCount);
		// a tap on the top row chooses stage 3 and moves the window up
		tap(160, 288);
		assertEquals(3, game().ChooseCount);
		assertEquals(2, game().ChooseOffCount);
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		assertEquals(MainGameCanvas.GAME_MODE, game().getStatus());
		// Down to Levels, fire, Down to stage 1, fire: stage 1 starts in PLAY_MODE1.
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(1, MainGameCanvas.GameLevel);
		assertEquals(MainGameCanvas.PLAY_MODE1, game().getStatus());
	}

	@Test
	public void backFromTheLevelListOnAFirstGameAndFromThePauseMenu() {
		toGameMenu();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainGameCanvas.CHOOSE_LEVEL, game().getStatus());
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		assertEquals(MainGameCanvas.GAME_MODE, game().getStatus());
		waitForPanel();
		assertEquals(CHOSEN, pixel(94, 190));
		// Start, then stage 0, then Soft Left closes the briefing; once Ready is over, Soft Left
		// opens the pause menu.
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		until(() -> !game().Ready);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		// On both visits, Back from the pause menu's level list returns to the pause menu, not to
		// the Start menu.
		for (int visit = 0; visit < 2; visit++) {
			assertEquals(MainGameCanvas.GAME_MENU, game().getStatus());
			key(KeyEvent.KEYCODE_DPAD_DOWN);
			key(KeyEvent.KEYCODE_DPAD_DOWN);
			key(KeyEvent.KEYCODE_DPAD_CENTER);
			assertEquals(MainGameCanvas.CHOOSE_LEVEL, game().getStatus());
			key(KeyEvent.KEYCODE_SOFT_RIGHT);
		}
		assertEquals(MainGameCanvas.GAME_MENU, game().getStatus());
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("resumed", MainGameCanvas.PLAY_MODE0, game().getStatus());
	}

	@Test
	public void thePauseMenuResumesSetsSoundOpensLevelsAndLeavesToTheMainMenu() {
		playStage(0);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		assertEquals(MainGameCanvas.GAME_MENU, game().getStatus());
		waitForPanel();
		assertEquals("Resume chosen", CHOSEN, pixel(94, 170));
		assertEquals("Main menu", PLAIN, pixel(94, 326));
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainGameCanvas.PLAY_MODE0, game().getStatus());
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		// Down to Sound; there Up and then fire turn the music off and return to the pause menu.
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainGameCanvas.GAME_MENU_SOUND, game().getStatus());
		key(KeyEvent.KEYCODE_DPAD_UP);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(MainCanvas.Music_OFFON);
		assertEquals(MainGameCanvas.GAME_MENU, game().getStatus());
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainGameCanvas.CHOOSE_LEVEL, game().getStatus());
		// Fire on the chosen stage restarts it from its briefing.
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("stage 0 anew", MainGameCanvas.PLAY_MODE0, game().getStatus());
		assertTrue(game().showGameWinCondition);
		// The first Soft Left closes the briefing and the second opens the pause menu, where three
		// Downs reach Main menu.
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		for (int i = 0; i < 3; i++) {
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainCanvas.MAIN_MENU, app.MC.getStatus());
	}

	@Test
	public void leavingTheAppInPlayOpensThePauseMenu() {
		toStage(0);
		waitForPanel();
		// the briefing scrolled a line
		touch(MotionEvent.ACTION_DOWN, 160, 300);
		touch(MotionEvent.ACTION_MOVE, 160, 260);
		touch(MotionEvent.ACTION_UP, 160, 260);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		until(() -> !game().Ready);
		// onPause calls MC.hideNotify, which moves a running stage to the pause menu.
		controller.pause();
		assertEquals(MainGameCanvas.GAME_MENU, game().getStatus());
		controller.resume();
		waitForPanel();
		assertEquals(PANEL, pixel(22, 120));
		assertEquals("Resume chosen", CHOSEN, pixel(94, 170));
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainGameCanvas.PLAY_MODE0, game().getStatus());
	}

	@Test
	public void leavingTheAppWhileTheGameLoadsGoesOnToTheGameMenu() {
		toMainMenu();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> game() != null);
		controller.pause();
		// Pausing while resources load keeps LOAD_RES; after resume the load goes on into
		// GAME_MODE.
		assertEquals(CustomCanvas.LOAD_RES, game().getStatus());
		controller.resume();
		until(() -> game().getStatus() == MainGameCanvas.GAME_MODE);
		waitForPanel();
		assertEquals(PANEL, pixel(22, 120));
	}

	@Test
	public void progressLastsToTheNextLaunch() {
		winTutorial();
		// The first activity is destroyed; the saved records stay, because RecordStore commits
		// them to SharedPreferences.
		controller.pause().stop().destroy();
		// GameLevel is static and outlives the activity, so it is reset and the stage started
		// below must come from the saved progress.
		MainGameCanvas.GameLevel = 0;
		toGameMenu();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("Continue, Levels", 1, game().ChooseStr);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("stage 1 open, 2 locked", 1, game().ChooseCount);
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		// Back to the Start menu, then Up to Continue, which starts stage 1.
		key(KeyEvent.KEYCODE_DPAD_UP);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(1, MainGameCanvas.GameLevel);
		assertEquals(MainGameCanvas.PLAY_MODE1, game().getStatus());
	}
}
