/*
 * Sets up the game's one activity: onCreate copies the screen size into MainCanvas statics, loads
 * the three raw sounds into a SoundPool and shows a clickable MainCanvas. Hardware keys pass
 * through gameKey into MC.keyPressed and MC.keyReleased, and keys it maps to 0 go to the platform.
 * While the activity is resumed, a Handler runs the music runnable once per MainCanvas.SleepTime,
 * starting, stopping and re-levelling the looping music from the Music_OFFON and Music_Volume
 * statics. onPause removes that runnable, stops the music and calls MC.hideNotify; onDestroy sets
 * MC.dieThread and releases the pool.
 */
package iec.SqueezeDotzByFeel.en.admob;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

/**
 * The activity that starts the game: it sizes and shows MainCanvas, hands it the keys in the J2ME
 * codes that the game reads, pauses a running stage when the app is left, and plays the sounds.
 */
public class squuzApp extends Activity {
	public static squuzApp game;
	public MainCanvas MC;
	// the screen heights of the 320-wide layout, with main menu backgrounds mainmenu427,
	// mainmenu480, mainmenu533 and mainmenu
	public int h1 = 427, h2 = 480, h3 = 533, h4 = 569;
	// the raw sounds in R's order, as play() numbers them: 0 music, 1 pa1, 2 pa5
	private final int[] Sounds = { R.raw.music, R.raw.pa1, R.raw.pa5 };
	/**
	 * Pool ids returned by load, in the same order as Sounds, so play(1, ...) plays pa1.
	 */
	private final int[] SoundIds = new int[Sounds.length];
	SoundPool pool;
	/**
	 * 0 means no music is playing; the runnable starts music only when this is 0 and sets it back
	 * to 0 when it stops the music.
	 */
	private int musicStream;
	private volatile boolean resumed;
	private final Handler handler = new Handler();
	// once a frame: the music loops while Music_OFFON is on, at Music_Volume
	private final Runnable music = new Runnable() {
		public void run() {
			if (!MainCanvas.Music_OFFON && musicStream != 0) {
				pool.stop(musicStream);
				musicStream = 0;
			}
			if (MainCanvas.Music_OFFON && musicStream == 0) {
				// play returns 0 while paused, so the next tick tries again.
				musicStream = play(0, 0);
			}
			pool.setVolume(musicStream, volume(), volume());
			handler.postDelayed(this, MainCanvas.SleepTime);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		game = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		MainCanvas.ScreenW = dm.widthPixels;
		MainCanvas.ScreenH = dm.heightPixels;
		pool = new SoundPool(Sounds.length, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < Sounds.length; i++) {
			SoundIds[i] = pool.load(this, Sounds[i], 1);
		}
		MC = new MainCanvas(this);
		// MainCanvas.onTouchEvent returns View's default, which takes the whole gesture only for a
		// clickable view
		MC.setClickable(true);
		setContentView(MC);
	}

	// plays raw sound number sound loop times (0 loops it until stopped); nothing while paused
	public int play(int sound, int loop) {
		if (!resumed) {
			return 0;
		}
		// SoundPool takes the number of extra repeats, so loop 1 plays once and loop 0 becomes -1,
		// which repeats until stopped.
		return pool.play(SoundIds[sound], volume(), volume(), 1, loop - 1, 1f);
	}

	private float volume() {
		// Music_Volume 60 gives 0.5 and 120 gives 1.0.
		return MainCanvas.Music_Volume / 120f;
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		handler.post(music);
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		// The runnable is removed before the stream is stopped, so it cannot start the music again
		// while paused.
		handler.removeCallbacks(music);
		pool.stop(musicStream);
		musicStream = 0;
		MC.hideNotify();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC.dieThread = true;
		pool.release();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int key = gameKey(keyCode);
		// Unmapped keys, such as Back, keep the platform's default handling.
		if (key == 0) {
			return super.onKeyDown(keyCode, event);
		}
		MC.keyPressed(key);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int key = gameKey(keyCode);
		if (key == 0) {
			return super.onKeyUp(keyCode, event);
		}
		MC.keyReleased(key);
		return true;
	}

	// the J2ME code of MainCanvas and CustomCanvas for an Android key, or 0 for a key the game
	// does not read
	static int gameKey(int keyCode) {
		if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
			// Assumes KEY_NUM0 to KEY_NUM9 run in order, as J2ME's do: KEYCODE_5 gives KEY_NUM0 +
			// 5.
			return CustomCanvas.KEY_NUM0 + keyCode - KeyEvent.KEYCODE_0;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_STAR:
			return CustomCanvas.KEY_STAR;
		case KeyEvent.KEYCODE_POUND:
			return CustomCanvas.KEY_POUND;
		case KeyEvent.KEYCODE_DPAD_UP:
			return MainCanvas.KEY_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return MainCanvas.KEY_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return MainCanvas.KEY_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return MainCanvas.KEY_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return MainCanvas.KEY_FIRE;
		case KeyEvent.KEYCODE_SOFT_LEFT:
			return MainCanvas.KEY_LEFT_SOFT;
		case KeyEvent.KEYCODE_SOFT_RIGHT:
			return MainCanvas.KEY_RIGHT_SOFT;
		}
		return 0;
	}
}
