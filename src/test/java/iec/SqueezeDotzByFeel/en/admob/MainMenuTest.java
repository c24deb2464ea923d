/*
 * Checks the path from launch through both logos and the loading screen to the main menu. It also
 * checks how keys and taps move among the entries Start, Options, About, Help and Exit, the paging
 * of the About and Help text, and that Exit finishes the activity and stops the game thread.
 */
package iec.SqueezeDotzByFeel.en.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;

public class MainMenuTest extends GameTestCase {

	@Test
	public void startRevealsBothLogosThenLoadsIntoTheMainMenu() {
		launch();
		// The logos advance one step per drawn frame, so 24 draws leave the first logo on screen.
		for (int i = 0; i < 24; i++) {
			draw();
		}
		assertEquals(MainCanvas.LOGO1, app.MC.getStatus());
		assertEquals(0x2050b0, pixel(42, 170));
		while (app.MC.getStatus() == MainCanvas.LOGO1) {
			draw();
		}
		for (int i = 0; i < 24; i++) {
			draw();
		}
		assertEquals(0xb05020, pixel(42, 170));
		while (app.MC.getStatus() != MainCanvas.MAIN_MENU) {
			draw();
		}
		frame();
		// The first frame after MAIN_MENU shows MainMenuCanvas loading its resources.
		assertEquals(CustomCanvas.LOAD_RES, menu().getStatus());
		assertEquals("the loading screen", 0xffffff, pixel(112, 230));
		until(() -> menu().getStatus() == MainMenuCanvas.MAIN_MENU);
		frame();
		// (82, 458) shows the colour of the chosen entry.
		assertEquals(START, pixel(82, 458));
	}

	@Test
	public void keysCycleTheMainMenuBothWaysAndFireOpensTheEntry() {
		toMainMenu();
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(OPTIONS, pixel(82, 458));
		// Keys 4 and 6 move like Left and Right, and the five entries wrap at both ends.
		key(KeyEvent.KEYCODE_4);
		key(KeyEvent.KEYCODE_4);
		assertEquals("left of Start wraps to Exit", EXIT, pixel(82, 458));
		key(KeyEvent.KEYCODE_6);
		assertEquals("right of Exit wraps to Start", START, pixel(82, 458));
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(HELP, pixel(82, 458));
		key(KeyEvent.KEYCODE_5);
		assertEquals(MainMenuCanvas.HELP, menu().getStatus());
	}

	@Test
	public void tapsInARowCycleTheMainMenuAndOpenTheEntry() {
		toMainMenu();
		// Taps near the right edge move right, taps near the left edge move left, and a tap in the
		// middle opens the entry.
		tap(290, 465);
		tap(290, 465);
		assertEquals(ABOUT, pixel(82, 458));
		tap(30, 465);
		assertEquals(OPTIONS, pixel(82, 458));
		tap(160, 465);
		assertEquals(MainMenuCanvas.OPTIONS, menu().getStatus());
	}

	@Test
	public void aboutShowsItsTextPagedByKeysAndScrolledByADrag() {
		toMainMenu();
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainMenuCanvas.ABOUT, menu().getStatus());
		assertTrue(menu().GameStr[0].startsWith("SquuzDotz"));
		assertEquals(PANEL, pixel(25, 110));
		assertTrue("text in the panel", shows(0x000000, 50, 110, 270, 140));
		// Lines per page are the text window's height over a line of textSize plus 5 pixels; key 8
		// moves down by that many lines, and key 2 goes back to the top.
		int page = menu().PartBufferH / (Func.textSize + 5);
		key(KeyEvent.KEYCODE_8);
		assertEquals(page, menu().ChooseCount);
		key(KeyEvent.KEYCODE_2);
		assertEquals(0, menu().ChooseCount);
		touch(MotionEvent.ACTION_DOWN, 160, 300);
		touch(MotionEvent.ACTION_MOVE, 160, 260);
		touch(MotionEvent.ACTION_MOVE, 160, 220);
		touch(MotionEvent.ACTION_UP, 160, 220);
		assertEquals("a drag up scrolls a line each step", 2, menu().ChooseCount);
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		assertEquals(MainMenuCanvas.MAIN_MENU, menu().getStatus());
	}

	@Test
	public void helpShowsTheHelpTextAndGoesBack() {
		toMainMenu();
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainMenuCanvas.HELP, menu().getStatus());
		assertTrue(menu().GameStr[0].startsWith("Just press"));
		assertTrue("text in the panel", shows(0x000000, 50, 110, 270, 140));
		key(KeyEvent.KEYCODE_8);
		assertEquals("the text fits one page", 0, menu().ChooseCount);
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		assertEquals(MainMenuCanvas.MAIN_MENU, menu().getStatus());
	}

	@Test
	public void exitFinishesTheActivityAndTheGameThreadStops() throws InterruptedException {
		toMainMenu();
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		// Left from Start wraps to Exit.
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(app.isFinishing());
		controller.pause().stop().destroy();
		// Cleared, so the @After step does not destroy the activity twice.
		controller = null;
		Thread.sleep(100);
		// GameSign changes while the game thread runs, so the same value 200 ms apart shows that
		// the thread has stopped.
		int tick = menu().GameSign;
		Thread.sleep(200);
		assertEquals(tick, menu().GameSign);
	}
}
