/*
 * Checks the reading screens against the bundled database: the surat and juzz lists, the details
 * header and rows in Pashto or Dari, number search on both screens, the bounds of back and next,
 * the bookmark bar and the home key. Each test builds fresh activities through Screens.home, which
 * takes a language page (0 or 1) and a list button, and Screens.details, which taps a list row.
 * The static helpers text, header and row are also used by RecitationTest.
 */
package com.selvivan.pquran;

import static com.selvivan.pquran.Screens.click;
import static com.selvivan.pquran.Screens.details;
import static com.selvivan.pquran.Screens.home;
import static com.selvivan.pquran.Screens.shownRow;
import static com.selvivan.pquran.Screens.toast;
import static com.selvivan.pquran.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Searches the whole window, not only the activity's content view.
	 */
	static String header(DetailsMainActivity d) {
		return text(d.getWindow().getDecorView(), R.id.sdetails);
	}

	/** The Arabic and translation lines of a row of the details list. */
	static String row(DetailsMainActivity d, int position) {
		ListView lv = (ListView) d.findViewById(R.id.dListView);
		// getView with no view to reuse inflates a fresh row, so the row can be read without
		// laying the list out.
		View v = lv.getAdapter().getView(position, null, lv);
		return text(v, R.id.arabic) + "|" + text(v, R.id.pashto);
	}

	@Test
	public void suratFromThePashtoPageReadsInPashto() {
		HomeMainActivity home = home(0, R.id.suratbtn);
		ListView lv = (ListView) home.findViewById(R.id.mainListView);
		assertEquals(114, lv.getCount());
		assertEquals(home.getString(R.string.suratlist), home.getTitle().toString());
		View second = lv.getAdapter().getView(1, null, lv);
		// The five fields of a surat row, joined by spaces: number, name, type, ayat count and
		// ruku count.
		assertEquals("2 البقرة مدني 286 40", text(second, R.id.SuratID) + " " + text(second, R.id.suratname) + " "
				+ text(second, R.id.surattype) + " " + text(second, R.id.numberofayat) + " " + text(second, R.id.numberofruku));

		DetailsMainActivity d = details(home, 1);
		assertEquals("2_البقرة   ,تعداد آیات 286", header(d));
		// The header counts 286 ayat but the list has 3 rows. Row 1 holds ayah 1, so row 0 comes
		// before it.
		assertEquals(3, ((ListView) d.findViewById(R.id.dListView)).getCount());
		assertTrue(row(d, 1), row(d, 1).matches("الٓمٓ\\|د 2 سورت د 1 آیت پښتو ژباړه.*"));
		// leftOpen collects CloseGuard reports that mention a cursor and were raised inside
		// DBConfig.getDetails; an empty list means every such cursor was closed.
		assertEquals(new ArrayList<String>(), Screens.leftOpen("Cursor", "getDetails"));
	}

	@Test
	public void suratFromTheDariPageReadsInDari() {
		DetailsMainActivity d = details(home(1, R.id.suratbtn), 0);
		assertEquals(7, ((ListView) d.findViewById(R.id.dListView)).getCount());
		// Surat 1 in Dari has 7 rows, and row 6 carries the seventh ayah, so rows start at ayah 1
		// here.
		assertTrue(row(d, 6), row(d, 6).endsWith("|ترجمه دری آیه 7 سوره 1 (نمونه)"));
	}

	@Test
	public void juzzListOpensAJuzzWithoutMoreButton() {
		HomeMainActivity home = home(0, R.id.juzzbtn);
		ListView lv = (ListView) home.findViewById(R.id.mainListView);
		assertEquals(30, lv.getCount());
		assertEquals(home.getString(R.string.juzzlist), home.getTitle().toString());
		// The bookmark bar stays hidden on the juzz list.
		assertEquals(View.INVISIBLE, home.findViewById(R.id.llmark).getVisibility());

		DetailsMainActivity d = details(home, 2);
		// A juzz header is only number_name, with no ayat count, and row 0 of juzz 3 is ayah 0.
		assertEquals("3_تلك الرسل", header(d));
		assertTrue(row(d, 0), row(d, 0).contains("|د 3 سورت د 0 آیت"));
		assertTrue(row(d, 1), row(d, 1).contains("|د 3 سورت د 1 آیت"));
		assertEquals(View.INVISIBLE, d.findViewById(R.id.more).getVisibility());
	}

	@Test
	public void homeSearchJumpsToTheRowOfTheNumber() {
		HomeMainActivity home = home(0, R.id.suratbtn);
		ListView lv = (ListView) home.findViewById(R.id.mainListView);
		View search = home.findViewById(R.id.search);
		// With an empty field the search only toasts; 115 is past the last surat and toasts
		// not-found.
		click(search);
		assertEquals("سوره یا جر نمبر لازمی ده", toast());
		type(home, R.id.searchfield, "115");
		click(search);
		assertEquals("سوره یا جر پیدا نشوه", toast());
		type(home, R.id.searchfield, "40");
		click(search);
		// Rows count from 0, so number 40 brings row 39 to the top.
		assertEquals(39, shownRow(lv));
	}

	@Test
	public void backAndNextStepThroughSuratsWithinBounds() {
		HomeMainActivity home = home(0, R.id.suratbtn);
		DetailsMainActivity d = details(home, 0);
		click(d.findViewById(R.id.back));
		// Back on surat 1 toasts number 0 and stays put, while next reloads this same activity
		// with surat 2.
		assertEquals("0 نمبر سوره پیدا نشوه", toast());
		click(d.findViewById(R.id.next));
		assertTrue(header(d).startsWith("2_البقرة"));
		assertEquals(3, ((ListView) d.findViewById(R.id.dListView)).getCount());

		DetailsMainActivity juzz = details(home(0, R.id.juzzbtn), 29);
		click(juzz.findViewById(R.id.next));
		// Next on juzz 30 gives the same toast as next past surat 114, and the header stays at 30.
		assertEquals("115 نمبر سوره پیدا نشوه", toast());
		assertTrue(header(juzz).startsWith("30_"));

		d = details(home, 113);
		click(d.findViewById(R.id.next));
		assertEquals("115 نمبر سوره پیدا نشوه", toast());
		click(d.findViewById(R.id.back));
		assertTrue(header(d).startsWith("113_الفلق"));
	}

	@Test
	public void backAndNextAfterMoreWithoutPlayerLoadTheirSurats() {
		DetailsMainActivity d = details(home(0, R.id.suratbtn), 1);
		// Opening more before any playback leaves no player, and back and next must still load
		// their surats.
		click(d.findViewById(R.id.more));
		click(d.findViewById(R.id.back));
		assertTrue(header(d).startsWith("1_"));
		click(d.findViewById(R.id.more));
		click(d.findViewById(R.id.next));
		assertTrue(header(d).startsWith("2_"));
	}

	@Test
	public void ayahSearchSelectsTheTypedRow() {
		DetailsMainActivity d = details(home(0, R.id.suratbtn), 0);
		click(d.findViewById(R.id.more));
		assertEquals(View.VISIBLE, d.findViewById(R.id.morelay).getVisibility());
		assertEquals(View.INVISIBLE, d.findViewById(R.id.child).getVisibility());
		View find = d.findViewById(R.id.ayasearchbtn);
		click(find);
		assertEquals("آیه  نمبر لازمی ده", toast());
		type(d, R.id.ayasearchtxt, "7");
		click(find);
		// Surat 1 has 7 rows, yet 7 is rejected while 3 puts row 3 at the top. A found number also
		// swaps the more panel for the child panel.
		assertEquals("دا نمبر آیه پیدا نشو!", toast());
		type(d, R.id.ayasearchtxt, "3");
		click(find);
		assertEquals(3, shownRow((ListView) d.findViewById(R.id.dListView)));
		assertEquals(View.VISIBLE, d.findViewById(R.id.child).getVisibility());
		assertEquals(View.INVISIBLE, d.findViewById(R.id.morelay).getVisibility());
	}

	@Test
	public void bookmarkShowsOnTheSuratListAndOpensOnce() {
		DetailsMainActivity d = details(home(0, R.id.suratbtn), 0);
		click(d.findViewById(R.id.more));
		type(d, R.id.ayasearchtxt, "3");
		click(d.findViewById(R.id.ayasearchbtn));
		click(d.findViewById(R.id.bookmark));
		// The bookmark keeps the searched row, so the surat list's bar reads Surat# (1) Ayat# (3),
		// while the juzz list shows no bar.
		assertEquals("په  نښه  شو /نشانی  شد", toast());

		assertEquals(View.INVISIBLE, home(0, R.id.juzzbtn).findViewById(R.id.llmark).getVisibility());
		HomeMainActivity home = home(0, R.id.suratbtn);
		View bar = home.findViewById(R.id.llmark);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals("Your Last Bookmark- Surat# (1) Ayat# (3)", text(bar, R.id.marked));
		click(bar);
		DetailsMainActivity marked = Screens.follow(home, DetailsMainActivity.class);
		assertEquals(7, ((ListView) marked.findViewById(R.id.dListView)).getCount());
		assertEquals(3, shownRow((ListView) marked.findViewById(R.id.dListView)));
		// Opening the bookmark consumes it: the next surat list hides the bar.
		assertEquals(View.INVISIBLE, home(0, R.id.suratbtn).findViewById(R.id.llmark).getVisibility());
	}

	@Test
	public void leavingByTheHomeKeyClosesTheDetails() {
		DetailsMainActivity d = details(home(1, R.id.juzzbtn), 0);
		// Calls the home-key hook directly; the activity toasts and finishes.
		d.onUserLeaveHint();
		assertEquals("Application Closed", toast());
		assertTrue(d.isFinishing());
	}
}
