/*
 * Drives the download flow against a local HTTP server that serves chosen .mp3 files from a
 * temporary folder. Each test opens the download list from home page 4, taps a surat row and
 * presses the download button. It then checks the stored files, the toast and which surats the
 * list still offers. Setup empties the app's storage folder and records any throwable that escapes
 * a thread. Teardown fails the test if one was recorded, so a task that crashes fails even when
 * the assertions pass.
 */
package com.selvivan.pquran;

import static com.selvivan.pquran.Screens.click;
import static com.selvivan.pquran.Screens.follow;
import static com.selvivan.pquran.Screens.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import recitation.RecitationServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	@Rule
	public TemporaryFolder served = new TemporaryFolder();
	HttpServer server;
	PMainActivity main;
	/** What a task threw past its own catch: on a device, that stops the app. */
	final List<Throwable> crashes = new ArrayList<Throwable>();

	@Before
	public void startServerAndApp() throws Exception {
		// Needs the http.proxyPort system property: Integer.getInteger gives null when it is
		// absent, and unboxing that for the int parameter throws before any test runs.
		server = RecitationServer.start(served.getRoot(), Integer.getInteger("http.proxyPort"));
		// Deletes files stored by an earlier test, since a surat whose files are stored leaves the
		// download list.
		File[] stored = new File("/sdcard/PQuranFiles").listFiles();
		for (int i = 0; stored != null && i < stored.length; i++)
			stored[i].delete();
		// A throwable escaping a task's thread is kept here instead of ending the run, and
		// stopServer checks the list.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		main = Screens.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Restores the default handler before asserting, so a failing test leaves no handler
		// behind.
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertEquals(new ArrayList<Throwable>(), crashes);
	}

	void serve(String... names) throws Exception {
		// Each file's content names it: serve("001003") writes "recitation 001003" to 001003.mp3,
		// so a stored copy can be matched byte for byte.
		for (String name : names)
			Files.write(served.newFile(name + ".mp3").toPath(), ("recitation " + name).getBytes());
	}

	ListofSurat downloadList() {
		ArrayList<View> button = new ArrayList<View>();
		Screens.page(main, 4).findViewsWithText(button, main.getString(R.string.listofsurat), View.FIND_VIEWS_WITH_TEXT);
		click(button.get(0));
		return follow(main, ListofSurat.class);
	}

	List<String> names(ListofSurat list) {
		ListView lv = (ListView) list.findViewById(R.id.lv);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < lv.getCount(); i++)
			names.add((String) lv.getItemAtPosition(i));
		return names;
	}

	/** Opens the surat at this row of the download list, presses the button, waits for the tasks. */
	Download download(int row) throws Exception {
		ListofSurat list = downloadList();
		tapRow((ListView) list.findViewById(R.id.lv), row);
		return press(follow(list, Download.class));
	}

	Download press(Download screen) throws Exception {
		click(screen.findViewById(R.id.btnProgressBar));
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Polls every 20 ms for at most 500 rounds, which is 10 seconds, until the AsyncTask
		// pool's completed count reaches its task count. Both counts grow over the whole run, so
		// this also works on a second press.
		for (int i = 0; i < 500 && tasks.getCompletedTaskCount() < tasks.getTaskCount(); i++)
			Thread.sleep(20);
		Thread.sleep(100); // a task's thread reports what it threw as it ends
		// Runs what the tasks posted to the main thread, such as their toasts.
		Screens.idle();
		return screen;
	}

	static File stored(String name) {
		return new File("/sdcard/PQuranFiles/" + name + ".mp3");
	}

	@Test
	public void downloadedSuratsLeaveTheList() throws Exception {
		serve("001001", "001002", "001003", "001004", "001005", "001006", "001007", "002000", "002001", "002002");
		ListofSurat list = downloadList();
		assertEquals(114, names(list).size());
		assertEquals("الفاتحة", names(list).get(0));

		Download screen = download(0);
		assertEquals("Download Completed Successfully.", Screens.toast());
		assertEquals("الفاتحة", ((TextView) screen.findViewById(R.id.txtlablesurat)).getText().toString());
		assertEquals("7", ((TextView) screen.findViewById(R.id.txtlableayat)).getText().toString());
		for (int ayah = 1; ayah <= 7; ayah++)
			assertArrayEquals(("recitation 00100" + ayah).getBytes(), Files.readAllBytes(stored("00100" + ayah).toPath()));

		// Surat 1 is now stored and has left the list, so row 0 is surat 2 and this press fetches
		// its three served files; the list then holds 112.
		download(0);
		for (String name : new String[] { "002000", "002001", "002002" })
			assertArrayEquals(("recitation " + name).getBytes(), Files.readAllBytes(stored(name).toPath()));
		List<String> left = names(downloadList());
		assertEquals(112, left.size());
		assertFalse(left.contains("البقرة"));

		// Registers stored 002000 with the shadow player as one second long, so playing surat 2
		// can start it and show the pause view.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stored("002000").getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		DetailsMainActivity d = Screens.details(Screens.home(0, R.id.suratbtn), 1);
		click(d.findViewById(R.id.play));
		assertNotNull(d.findViewById(R.id.pause));
	}

	@Test
	public void aFileTheServerLacksKeepsTheSuratUntilAnotherPressFetchesIt() throws Exception {
		serve("002000");
		// The server answers 404 for 002001, and the test expects the same toast as for a lost
		// connection, with the surat still listed.
		Download screen = download(1);
		assertTrue(stored("002000").exists());
		assertFalse(stored("002001").exists());
		assertEquals("No Internet Connection", Screens.toast());
		assertTrue(names(downloadList()).contains("البقرة"));

		serve("002001", "002002");
		// Pressing again on the same screen, now that the rest is served, completes the surat and
		// removes it from the list.
		press(screen);
		assertTrue(stored("002001").exists() && stored("002002").exists());
		assertEquals("Download Completed Successfully.", Screens.toast());
		assertFalse(names(downloadList()).contains("البقرة"));
	}
}
