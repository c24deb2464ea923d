/*
 * A Robolectric SoundPool shadow that also records whether a real stream was stopped and the last
 * volume set on one, for SoundTest to read.
 */
package iec.SqueezeDotzByFeel.en.admob;

import android.media.SoundPool;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/** Robolectric's SoundPool, which also keeps what the game asks of a playing stream. */
@Implements(SoundPool.class)
public class RecordingSoundPool extends ShadowSoundPool {
	boolean stopped;
	float volume = -1;

	@Implementation
	protected void stop(int streamID) {
		// Stream 0 means no music, so stopping it is not recorded.
		stopped |= streamID != 0;
	}

	@Implementation
	protected void _setVolume(int streamID, float leftVolume, float rightVolume) {
		if (streamID != 0) {
			volume = leftVolume;
		}
	}
}
