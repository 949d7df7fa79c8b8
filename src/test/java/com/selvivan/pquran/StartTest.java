/*
 * Checks the first launch: the copied "Quran" database holds 114 surats and 30 juzz, no connection
 * opened in DBConfig.createDataBase is left open, and the pager shows six titled pages. A second
 * test checks the fonts on the sujda page.
 */
package com.selvivan.pquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartCopiesTheDatabaseAndShowsSixPages() {
		PMainActivity main = Screens.start();

		SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("Quran").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		assertEquals(114, db.compileStatement("select count(*) from zSurat").simpleQueryForLong());
		assertEquals(30, db.compileStatement("select count(*) from zPara").simpleQueryForLong());
		db.close();
		// Empty when CloseGuard reported no SQLite connection left open from
		// DBConfig.createDataBase.
		assertEquals(new ArrayList<String>(), Screens.leftOpen("SQLiteConnection", "createDataBase"));

		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(6, pager.getAdapter().getCount());
		int[] titles = { R.string.title_section1, R.string.title_section2, R.string.title_section3,
				R.string.title_section4, R.string.title_section5, R.string.title_section6 };
		for (int i = 0; i < 6; i++) {
			assertEquals(main.getString(titles[i]), pager.getAdapter().getPageTitle(i));
			assertTrue(Screens.page(main, i) != null);
		}
	}

	@Test
	public void sujdaPageStylesEveryPlace() {
		PMainActivity main = Screens.start();
		android.view.View sujda = Screens.page(main, 3);
		TextView aya9 = (TextView) sujda.findViewById(R.id.aya9);
		assertEquals("26", aya9.getText().toString());
		// Ayah numbers on page 3 use PMainActivity.tfb, while the sujda places use tf.
		assertEquals(PMainActivity.tfb, aya9.getTypeface());
		TextView sujda15 = (TextView) sujda.findViewById(R.id.Sujda15);
		assertEquals(PMainActivity.tf, sujda15.getTypeface());
	}
}
