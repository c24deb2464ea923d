/*
 * Checks rules that need no running game: text wrapping, the clock step, random ranges, board
 * shuffles and RecordStore numbering.
 */
package iec.SqueezeDotzByFeel.en.admob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends GameTestCase {

	@Test
	public void textWrapsWithinTheWidthAtTheSplitCharactersAndNewlines() {
		String text = "Burst this odd color, and get it right 6 times in a row!";
		// Joined back together, the lines give the text unchanged, so wrapping only splits the
		// text and drops nothing.
		String[] lines = Func.getSubsection(text, 120, " ");
		assertTrue(lines.length > 2);
		assertEquals(text, String.join("", lines));
		for (int i = 0; i < lines.length; i++) {
			assertTrue(lines[i], Func.mTextPaint.measureText(lines[i]) <= 120);
			assertTrue("breaks after a space", i == lines.length - 1 || lines[i].endsWith(" "));
		}
		// An empty split string lets a long word be cut anywhere.
		String[] cut = Func.getSubsection("abcdefghijklmnopqrstuvwxyz", 120, "");
		assertTrue(cut.length > 1);
		assertEquals("abcdefghijklmnopqrstuvwxyz", String.join("", cut));
		// A newline always breaks the line and is dropped from the lines.
		assertArrayEquals(new String[] { "SquuzDotz", "Copyright" },
				Func.getSubsection("SquuzDotz\nCopyright", 1000, " "));
	}

	@Test
	public void timeStepsOnceASecondOfFrames() {
		// With step -1 the time holds at 30 for a third argument of 32 and drops to 29 at 33; step
		// 1 lifts 0 to 1.
		assertEquals(30, MainCanvas.runTime(30, 30, 32, -1));
		assertEquals(29, MainCanvas.runTime(30, 30, 33, -1));
		assertEquals(1, MainCanvas.runTime(0, 30, 33, 1));
	}

	@Test
	public void randomNumbersStayInTheirRanges() {
		Random random = new Random(1);
		boolean[] seen = new boolean[6];
		for (int i = 0; i < 200; i++) {
			// MainCanvas.getRandom leaves out its upper bound and Func.getRandom includes it; both
			// give 0 for an empty or reversed range.
			int n = MainCanvas.getRandom(random, 3, 6);
			assertTrue(n >= 3 && n < 6);
			seen[n] = true;
			int m = Func.getRandom(3, 5);
			assertTrue(m >= 3 && m <= 5);
		}
		assertTrue(seen[3] && seen[4] && seen[5]);
		assertEquals(0, MainCanvas.getRandom(random, 5, 5));
		assertEquals(0, Func.getRandom(5, 3));
	}

	@Test
	public void shuffledBoardsHoldEachDotTheRightNumberOfTimes() {
		// getArrayRandom(2, 2, 3) gives 12 values, each of 0 to 5 twice; getLogoArrayRandom(3, 3)
		// gives 0 to 8 in some order.
		int[] pairs = MainCanvas.getArrayRandom(2, 2, 3);
		Arrays.sort(pairs);
		assertArrayEquals(new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5 }, pairs);
		int[] order = MainCanvas.getLogoArrayRandom(3, 3);
		Arrays.sort(order);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, order);
	}

	@Test
	public void aRecordStoreNumbersItsRecordsFromOneAndStartsAnewOnWrite() {
		RecordStore store = new RecordStore(RuntimeEnvironment.getApplication());
		assertEquals(-1, store.readInt("GL", 1));
		store.writeInt("GL", 5);
		store.addInt("GL", 7);
		assertEquals(5, store.readInt("GL", 1));
		assertEquals(7, store.readInt("GL", 2));
		assertEquals(-1, store.readInt("GL", 3));
		store.writeInt("GL", 9);
		assertEquals(9, store.readInt("GL", 1));
		assertEquals(-1, store.readInt("GL", 2));
		assertEquals(-1, store.readInt("other", 1));
	}
}
