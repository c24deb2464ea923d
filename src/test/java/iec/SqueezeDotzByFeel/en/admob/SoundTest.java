/*
 * Checks sound through the RecordingSoundPool shadow: the looping music at launch, the effect
 * sounds of dot presses, turning sound off and on from Options, and the Volume screen's keys, taps
 * and drag.
 */
package iec.SqueezeDotzByFeel.en.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool.Playback;

public class SoundTest extends GameTestCase {

	RecordingSoundPool sounds() {
		// Shadow.extract returns the shadow that Robolectric attached to the activity's pool.
		return Shadow.extract(app.pool);
	}

	boolean musicStarted() {
		for (Playback playback : sounds().getResourcePlaybacks(R.raw.music)) {
			// The runnable starts music with play(0, 0), which passes loop -1.
			if (playback.loop == -1) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void musicLoopsFromTheStartAndPressesPlayTheirSounds() {
		launch();
		// One frame lets the music runnable posted by onResume run.
		frame();
		assertTrue(musicStarted());
		playStage(0);
		dot(0);
		until(() -> sounds().wasResourcePlayed(R.raw.pa1));
		assertFalse(sounds().wasResourcePlayed(R.raw.pa5));
		// Dot 4, out of the tutorial's order, plays pa5.
		dot(4);
		until(() -> sounds().wasResourcePlayed(R.raw.pa5));
	}

	@Test
	public void soundOffStopsMusicAndEffectsAndOnBringsThemBack() {
		toMainMenu();
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		// Options, then Sound; Up and fire then choose off.
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainMenuCanvas.SOUND, menu().getStatus());
		key(KeyEvent.KEYCODE_DPAD_UP);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(MainCanvas.Music_OFFON);
		// Set when the music runnable stopped the live music stream.
		assertTrue(sounds().stopped);
		// Clears the played list, so later checks see only what plays after sound is turned off.
		sounds().clearPlayed();
		// a right press in the tutorial plays nothing
		key(KeyEvent.KEYCODE_SOFT_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> game() != null && game().getStatus() == MainGameCanvas.GAME_MODE);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		until(() -> !game().Ready);
		dot(0);
		frames(3);
		// The dot counted, yet no effect sound played and no music started.
		assertEquals(1, game().GameDataCount);
		assertFalse(sounds().wasResourcePlayed(R.raw.pa1));
		assertFalse(musicStarted());
		// back to Options > Sound, On by taps: a tap picks a row, a second tap confirms it
		key(KeyEvent.KEYCODE_SOFT_LEFT);
		// Three Downs reach Main menu in the pause menu.
		for (int i = 0; i < 3; i++) {
			key(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> menu() != null && menu().getStatus() == MainMenuCanvas.MAIN_MENU);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		until(() -> menu().open && !menu().close);
		frame();
		// A tap on the Sound row opens it directly.
		tap(160, 200);
		assertEquals(MainMenuCanvas.SOUND, menu().getStatus());
		until(() -> menu().open && !menu().close);
		frame();
		tap(160, 310);
		tap(160, 310);
		assertTrue(MainCanvas.Music_OFFON);
		// The runnable starts the music again on a following tick.
		until(this::musicStarted);
	}

	@Test
	public void volumeByKeysTapsAndADragSetsTheMusicsLoudness() {
		toMainMenu();
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(MainMenuCanvas.VOLUME, menu().getStatus());
		// Right raises the volume by 10, and the runnable applies 110 / 120 to the stream.
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(110, MainCanvas.Music_Volume);
		until(() -> sounds().volume == 110 / 120f);
		// the six bars span x 70..250 at y 215..235
		tap(145, 225);
		// The bars are 30 px wide, so x 145 falls in bar 2 of 0 to 5; each bar is worth 20, which
		// gives 60, or half of full volume.
		assertEquals("the third bar", 60, MainCanvas.Music_Volume);
		until(() -> sounds().volume == 0.5f);
		tap(40, 225);
		assertEquals("beside the bars, one step down", 40, MainCanvas.Music_Volume);
		touch(MotionEvent.ACTION_DOWN, 85, 225);
		frames(2);
		touch(MotionEvent.ACTION_MOVE, 235, 225);
		frames(2);
		touch(MotionEvent.ACTION_UP, 235, 225);
		// x 235 falls in the sixth bar: 120, full volume.
		assertEquals("dragged to the last bar", 120, MainCanvas.Music_Volume);
		until(() -> sounds().volume == 1f);
	}
}
