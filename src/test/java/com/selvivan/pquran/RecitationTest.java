/*
 * Plays surat 1's seven files through the details screen under Robolectric's ShadowMediaPlayer.
 * Setup writes 001001 to 001007 and registers each as 1000 ms long. Advancing the main looper by
 * one second therefore ends one ayah and shows what starts next. Tests read d.mediaPlayer directly
 * and keep the shadow of an earlier player, so they can check its state after the activity has
 * moved to a new one. A null play or pause view means that button is absent from the layout.
 */
package com.selvivan.pquran;

import static com.selvivan.pquran.Screens.click;
import static com.selvivan.pquran.Screens.details;
import static com.selvivan.pquran.Screens.home;
import static com.selvivan.pquran.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecitationTest {

	static final File FOLDER = new File("/sdcard/PQuranFiles");
	DetailsMainActivity d;

	static String path(int ayah) {
		// Valid only for ayah 1 to 9: path(3) gives /sdcard/PQuranFiles/001003.mp3.
		return FOLDER + "/00100" + ayah + ".mp3";
	}

	/** Surat 1's seven files on the device's storage, each known to the device's player as one second long. */
	@Before
	public void openSurat1WithItsFiles() throws Exception {
		FOLDER.mkdirs();
		for (int ayah = 1; ayah <= 7; ayah++) {
			Files.write(new File(path(ayah)).toPath(), ("ayah " + ayah).getBytes());
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path(ayah)), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		d = details(home(0, R.id.suratbtn), 0);
	}

	void assertPlaying(int ayah) {
		ShadowMediaPlayer player = shadowOf(d.mediaPlayer);
		// Playing means this file is the source, the player is STARTED, and only the pause button
		// is shown.
		assertEquals(DataSource.toDataSource(path(ayah)), player.getDataSource());
		assertEquals(State.STARTED, player.getState());
		assertNull(d.findViewById(R.id.play));
		assertNotNull(d.findViewById(R.id.pause));
	}

	static void seconds(int n) {
		// Advances the shadow clock, which fires the player's completion once its 1000 ms have
		// passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
	}

	@Test
	public void playGoesThroughTheRowsToTheEnd() {
		click(d.findViewById(R.id.play));
		ShadowMediaPlayer finished = shadowOf(d.mediaPlayer);
		for (int ayah = 1; ayah <= 7; ayah++) {
			assertPlaying(ayah);
			seconds(1);
		}
		// After the seventh ayah the play button returns and the list goes back to row 0.
		assertNotNull(d.findViewById(R.id.play));
		assertEquals(0, Screens.shownRow((ListView) d.findViewById(R.id.dListView)));
		click(d.findViewById(R.id.play));
		assertPlaying(1);
		// The second play uses a fresh player; the finished one has been reset to IDLE.
		assertEquals(State.IDLE, finished.getState());
	}

	@Test
	public void pausePauses() {
		click(d.findViewById(R.id.play));
		click(d.findViewById(R.id.pause));
		assertEquals(State.PAUSED, shadowOf(d.mediaPlayer).getState());
		assertNotNull(d.findViewById(R.id.play));
	}

	@Test
	public void tapPlaysATappedRowStopsAndPlaysAgain() {
		ListView lv = (ListView) d.findViewById(R.id.dListView);
		tapRow(lv, 2);
		// Rows are offset by one: tapping row 2 plays ayah 3.
		assertPlaying(3);
		ShadowMediaPlayer first = shadowOf(d.mediaPlayer);
		tapRow(lv, 4);
		// A tap while playing stops the player and starts nothing, so the same row must be tapped
		// again to play it.
		assertEquals(State.STOPPED, first.getState());
		assertNotNull(d.findViewById(R.id.play));
		tapRow(lv, 4);
		assertPlaying(5);
		seconds(1);
		assertPlaying(6);
	}

	@Test
	public void afterPauseOrTheLastAyahNoPressStopsTheApp() throws Exception {
		ListView lv = (ListView) d.findViewById(R.id.dListView);
		click(d.findViewById(R.id.play));
		ShadowMediaPlayer paused = shadowOf(d.mediaPlayer);
		click(d.findViewById(R.id.pause));
		// A tap after pause stops the paused player, and next and back still work with it stopped.
		tapRow(lv, 5);
		assertEquals(State.STOPPED, paused.getState());
		assertNotNull(d.findViewById(R.id.play));
		click(d.findViewById(R.id.next));
		assertTrue(ReadingTest.header(d).startsWith("2_"));
		click(d.findViewById(R.id.back));

		// Row 5 plays ayah 6, then 7, and the second second ends the surat; back on surat 1 toasts
		// number 0 and leaves the finished player reset.
		tapRow(lv, 5);
		seconds(1);
		ShadowMediaPlayer finished = shadowOf(d.mediaPlayer);
		seconds(1);
		click(d.findViewById(R.id.back));
		assertEquals("0 نمبر سوره پیدا نشوه", Screens.toast());
		assertEquals(State.IDLE, finished.getState());
		click(d.findViewById(R.id.play));
		assertPlaying(1);
		click(d.findViewById(R.id.pause));
		click(d.findViewById(R.id.more));
		Screens.type(d, R.id.ayasearchtxt, "4");
		click(d.findViewById(R.id.ayasearchbtn));
		// Searching 4 moves playback to row 4, so play starts ayah 5.
		click(d.findViewById(R.id.play));
		assertPlaying(5);

		click(d.findViewById(R.id.pause));
		click(d.findViewById(R.id.back));
		assertTrue(ReadingTest.header(d).startsWith("1_"));
		click(d.findViewById(R.id.play));
		click(d.findViewById(R.id.pause));
		click(d.findViewById(R.id.next));
		assertTrue(ReadingTest.header(d).startsWith("2_"));
		assertNotNull(d.findViewById(R.id.play));

		// Surat 114 gets a single file, 114000, registered one second long, so it can start before
		// next is pressed at the last surat.
		File last = new File(FOLDER, "114000.mp3");
		Files.write(last.toPath(), "ayah 0".getBytes());
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(last.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		d = details(home(0, R.id.suratbtn), 113);
		click(d.findViewById(R.id.play));
		click(d.findViewById(R.id.next));
		assertEquals("115 نمبر سوره پیدا نشوه", Screens.toast());
		assertTrue(ReadingTest.header(d).startsWith("114_"));
	}

	@Test
	public void missingFileMidwayDropsTheResetPlayer() {
		new File(path(3)).delete();
		ShadowMediaPlayer.addException(DataSource.toDataSource(path(3)), new FileNotFoundException(path(3)));
		// Row 1 plays ayah 2; after one second the move to the deleted ayah 3 fails and asks for a
		// download.
		tapRow((ListView) d.findViewById(R.id.dListView), 1);
		ShadowMediaPlayer tapped = shadowOf(d.mediaPlayer);
		seconds(1);
		assertEquals("مهربانی  وکړۍ آواز را ښکته (دانلود) کړۍ", Screens.toast());
		click(d.findViewById(R.id.play));
		ShadowMediaPlayer played = shadowOf(d.mediaPlayer);
		seconds(1);
		click(d.findViewById(R.id.next));
		assertTrue(ReadingTest.header(d).startsWith("2_"));
		// Moving to surat 2 leaves both earlier players reset to IDLE.
		assertEquals(State.IDLE, tapped.getState());
		assertEquals(State.IDLE, played.getState());
	}

	@Test
	public void missingFileAsksForADownload() {
		new File(path(1)).delete();
		ShadowMediaPlayer.addException(DataSource.toDataSource(path(1)), new FileNotFoundException(path(1)));
		click(d.findViewById(R.id.play));
		assertEquals("مهربانی  وکړۍ آواز را ښکته (دانلود) کړۍ", Screens.toast());
		assertNotNull(d.findViewById(R.id.play));
	}

	@Test
	public void backWhilePlayingStoresTheBookmark() {
		// Row 2 plays ayah 3, but back stores the row position, so the bar reads Ayat# (2).
		tapRow((ListView) d.findViewById(R.id.dListView), 2);
		d.onBackPressed();
		assertEquals(true, d.isFinishing());
		assertEquals("Your Last Bookmark- Surat# (1) Ayat# (2)",
				ReadingTest.text(home(0, R.id.suratbtn).getWindow().getDecorView(), R.id.marked));
	}
}
