/*
 * Base for the game tests: each test launches squuzApp under Robolectric on a 320 by 480 mdpi
 * screen, so pixel coordinates match the 320 by 480 Bitmap that draw paints the window into. The
 * game thread runs in real time, so frame sleeps for one SleepTime and then idles the main looper
 * for the same span. key, tap and until are built from frames, and menu() and game() read
 * MainCanvas's current canvases. Statics are reset before each test and the activity is destroyed
 * after it.
 */
package iec.SqueezeDotzByFeel.en.admob;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the game as the platform would: squuzApp started by Robolectric, each frame drawn into one
 * Bitmap-backed Canvas, keys sent to the activity and touches to its window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi", shadows = RecordingSoundPool.class)
public abstract class GameTestCase {
	// colours of the placeholder art, where the tests look
	static final int START = 0xe04040, OPTIONS = 0x40a040, ABOUT = 0x4060e0, HELP = 0xc0a020, EXIT = 0x8040c0;
	static final int PANEL = 0xfeffc5, WIN = 0x208020, GAME_OVER = 0x802020;

	ActivityController<squuzApp> controller;
	squuzApp app;
	Bitmap screen;
	Canvas canvas;

	@Before
	public void freshStatics() {
		// MainCanvas and MainGameCanvas statics outlive an activity in the same JVM, so each test
		// starts with sound on, volume 100 and stage 0.
		MainCanvas.Music_OFFON = true;
		MainCanvas.Music_Volume = 100;
		MainCanvas.PassMostLevel = false;
		MainGameCanvas.GameLevel = 0;
		// Same size as the configured screen.
		screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
	}

	@After
	public void destroy() {
		if (controller != null) {
			// Destroying sets MC.dieThread, which ends the game thread before the next test.
			controller.pause().stop().destroy();
		}
	}

	void launch() {
		controller = Robolectric.buildActivity(squuzApp.class).setup();
		app = controller.get();
	}

	/** Launches the game and plays until the main menu is up. */
	void toMainMenu() {
		launch();
		// the logos advance once a drawn frame
		while (app.MC.getStatus() != MainCanvas.MAIN_MENU) {
			draw();
		}
		// MainMenuCanvas then loads its resources before it reaches its own MAIN_MENU status.
		until(() -> menu() != null && menu().getStatus() == MainMenuCanvas.MAIN_MENU);
	}

	/** From the main menu's Start to the game menu, with the saved progress read. */
	void toGameMenu() {
		toMainMenu();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> game() != null && game().getStatus() == MainGameCanvas.GAME_MODE);
	}

	/** Saves progress at stage level, as a win of the stage before it does. */
	void saveProgress(int level) {
		RecordStore store = new RecordStore(RuntimeEnvironment.getApplication());
		store.writeInt("GL", level);
		store.addInt("GL", level);
	}

	/** Launches with progress saved at stage level and continues to its briefing. */
	void toStage(int level) {
		saveProgress(level);
		toGameMenu();
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> game().showGameWinCondition);
	}

	/** Launches at stage level, closes its briefing and waits out Ready and Go. */
	void playStage(int level) {
		toStage(level);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		// The Ready and Go banners run first; the stage takes input once Ready is false.
		until(() -> !game().Ready);
	}

	/** Plays stage 0 and wins it by keys, dotz 1 to 9 in order, until the win is saved. */
	void winTutorial() {
		playStage(0);
		for (int i = 0; i < 9; i++) {
			dot(i);
		}
		until(() -> game().finishRms);
	}

	/** Presses the digit key of dot i, 0 to 8. */
	void dot(int i) {
		key(KeyEvent.KEYCODE_1 + i);
	}

	/** Waits until the game's panel has slid open and is drawn. */
	void waitForPanel() {
		until(() -> game().open && !game().close);
		frame();
	}

	MainMenuCanvas menu() {
		return app.MC.MMC;
	}

	MainGameCanvas game() {
		return app.MC.MGC;
	}

	void draw() {
		app.getWindow().getDecorView().draw(canvas);
	}

	/** One frame: the game thread's tick, the main looper's work, and a drawing. */
	void frame() {
		try {
			// Lets the game thread run one tick in real time before the looper's posted work, such
			// as the music runnable, runs.
			Thread.sleep(MainCanvas.SleepTime);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		ShadowLooper.idleMainLooper(MainCanvas.SleepTime, TimeUnit.MILLISECONDS);
		draw();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	void until(BooleanSupplier condition) {
		// Capped at 3000 frames, so a condition that never holds fails as timed out instead of
		// hanging.
		for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
			frame();
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** A key held for two frames, as a finger does, then released. */
	void key(int keyCode) {
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		// Two frames with the key down and two after release let the game thread see both states.
		frames(2);
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(2);
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	void touch(int action, int x, int y) {
		// Down time and event time are 0, with no meta state.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		app.dispatchTouchEvent(event);
		event.recycle();
	}

	int pixel(int x, int y) {
		// The alpha byte is masked off, so pixels compare with the six-digit colour constants.
		return screen.getPixel(x, y) & 0xffffff;
	}

	/** Whether colour shows anywhere in the rectangle from (x0, y0) to (x1, y1). */
	boolean shows(int color, int x0, int y0, int x1, int y1) {
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				if (pixel(x, y) == color) {
					return true;
				}
			}
		}
		return false;
	}
}
