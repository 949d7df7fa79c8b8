/*
 * Hosts a six-page swipeable home screen and routes the user on to list screens. onCreate styles
 * the action bar with a custom view and attaches a FragmentPagerAdapter to the pager. It then
 * loads two typefaces from assets into static fields and has a DBConfig helper create and then
 * open the database, stopping startup if either step fails. The adapter maps pager positions 0 to
 * 5 onto nested fragments that each inflate one layout, and the Sujda page also restyles its text
 * with the shared typefaces. The radio-button handlers pick a language from the label length and
 * start HomeMainActivity with a bundle naming the list type and the language.
 */
package com.selvivan.pquran;

import android.app.ActionBar;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PMainActivity extends FragmentActivity {

	SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;
	SQLiteDatabase db;
	/**
	 * Set by showJuzz or showSurat just before it is sent, so it holds the language of the last
	 * launch and is empty until then.
	 */
	String LangType = "";

	/**
	 * The nested fragments are static classes and cannot reach the activity's instance fields, so
	 * the typefaces are kept in static fields, assigned in onCreate.
	 */
	static Typeface tf;
	/**
	 * Typeface given to every text cell of the Sujda page before the sujda cells are switched to
	 * tf.
	 */
	static Typeface tfb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pmain);
		 getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.mbg));
		 getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); 
		 getActionBar().setCustomView(R.layout.actionbarviewhome);

		mSectionsPagerAdapter = new SectionsPagerAdapter(
				getSupportFragmentManager());

		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		tf = Typeface.createFromAsset(getAssets(),
				"Fonts/noorehidayat.ttf");

		tfb = Typeface.createFromAsset(getAssets(),
				"Fonts/Al Qalam Quran Majeed.ttf");
		DBConfig myDbHelper = new DBConfig(this);
		try {
			// createDataBase has to run before openDataBase, and its IOException becomes an Error
			// so the activity never carries on without a database.
			myDbHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();

		} catch (SQLException sqle) {
			// A failed open propagates and ends onCreate with the exception.
			throw sqle;

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.pmain, menu);
		return true;
	}

	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Stays null for any position outside 0 to 5, and getCount keeps the pager from asking
			// for those positions.
			Fragment fragment = null;
			switch (position) {
			case 0: {
				fragment = new DummySectionFragmentP();

			}
				break;
			case 1: {
				fragment = new DummySectionFragmentD();
			}
				break;
			case 2: {
				fragment = new DummySectionFragmentDua();
			}
				break;
			case 3: {
				fragment = new DummySectionFragmentSujda();
			}
				break;
			case 4: {
				fragment = new DummySectionFragmentDownload();
			}
				break;
			case 5: {
				fragment = new DummySectionFragmentAbout();
			}
				break;
			}
			return fragment;

		}

		@Override
		public int getCount() {
			// Must match the cases in getItem and getPageTitle, because a larger count would hand
			// the pager a null fragment.
			return 6;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
			case 0:
				return getString(R.string.title_section1);
			case 1:
				return getString(R.string.title_section2);
			case 2:
				return getString(R.string.title_section3);
			case 3:
				return getString(R.string.title_section4);
			case 4:
				return getString(R.string.title_section5);
			case 5:
				return getString(R.string.title_section6);
			}
			// Reached only for positions beyond the six pages.
			return null;
		}
	}

	public static class DummySectionFragmentP extends Fragment {
		public DummySectionFragmentP() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.layoutp, container, false);

			return rootView;
		}
	}

	public static class DummySectionFragmentD extends Fragment {
		public DummySectionFragmentD() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.layoutd, container, false);

			return rootView;
		}
	}

	public static class DummySectionFragmentDua extends Fragment {
		public DummySectionFragmentDua() {

		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.layoutdua, container,
					false);

			return rootView;
		}

	}

	public static class DummySectionFragmentSujda extends Fragment {
		public DummySectionFragmentSujda() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Sixty ids: fifteen rows, each with a para, sura, sujda and aya cell. Every id must
			// exist in layoutsujda, or findViewById returns null and setTextSize throws
			// NullPointerException.
			int[] Allids = { R.id.Para1, R.id.Sura1, R.id.Sujda1, R.id.Para2,
					R.id.Sura2, R.id.Sujda2, R.id.Para3, R.id.Sura3,
					R.id.Sujda3, R.id.Para4, R.id.Sura4, R.id.Sujda4,
					R.id.Para5, R.id.Sura5, R.id.Sujda5, R.id.Para6,
					R.id.Sura6, R.id.Sujda6, R.id.Para7, R.id.Sura7,
					R.id.Sujda7, R.id.Para8, R.id.Sura8, R.id.Sujda8,
					R.id.Para9, R.id.Sura9, R.id.Sujda9, R.id.Para10,
					R.id.Sura10, R.id.Sujda10, R.id.Para11, R.id.Sura11,
					R.id.Sujda11, R.id.Para12, R.id.Sura12, R.id.Sujda12,
					R.id.Para13, R.id.Sura13, R.id.Sujda13, R.id.Para14,
					R.id.Sura14, R.id.Sujda14, R.id.Para15, R.id.Sura15,
					R.id.Sujda15, R.id.aya1, R.id.aya2, R.id.aya3, R.id.aya4,
					R.id.aya5, R.id.aya6, R.id.aya7, R.id.aya8, R.id.aya9,
					R.id.aya10, R.id.aya11, R.id.aya12, R.id.aya13,
					R.id.aya14, R.id.aya15 };
			// The sujda cells again, restyled after the first loop so their tf at size 19 replaces
			// the tfb at size 18 they were first given.
			int[] IDs = { R.id.Sujda1, R.id.Sujda2, R.id.Sujda3, R.id.Sujda4,
					R.id.Sujda5, R.id.Sujda6, R.id.Sujda7, R.id.Sujda8,
					R.id.Sujda9, R.id.Sujda10, R.id.Sujda11, R.id.Sujda12,
					R.id.Sujda13, R.id.Sujda14, R.id.Sujda15 };
			View rootView = inflater.inflate(R.layout.layoutsujda, container,
					false);
			for (int i = 0; i < Allids.length; i++) {
				TextView tvb = (TextView) rootView.findViewById(Allids[i]);
				tvb.setTextSize(18);
				tvb.setTypeface(tfb);

			}
			for (int i = 0; i < IDs.length; i++) {
				TextView tv = (TextView) rootView.findViewById(IDs[i]);
				tv.setTextColor(getResources().getColor(
						R.color.black));
				tv.setTypeface(tf);
				tv.setTextSize(19);

			}
			return rootView;
		}
	}

	public static class DummySectionFragmentDownload extends Fragment {
		public DummySectionFragmentDownload() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.layoutdownload,
					container, false);

			return rootView;
		}
	}

	public static class DummySectionFragmentAbout extends Fragment {
		public DummySectionFragmentAbout() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.about, container, false);

			return rootView;
		}
	}

	/**
	 * Dispatches on the clicked view's id. The view must be a RadioButton or the cast throws, and
	 * any other id does nothing. The label's character count, not its text, is passed on to choose
	 * the language.
	 */
	public void onCheckedChanged(View v) {
		RadioButton rdb = (RadioButton) v;
		switch (v.getId()) {
		case R.id.suratbtn:
			showSurat(rdb.getText().length());
			break;
		case R.id.juzzbtn:
			showJuzz(rdb.getText().length());
			break;
		}

	}

	/**
	 * A 15-character label selects dari and any other length selects pashto, so a 14-character
	 * label sends Lang as pashto. The extras are nested in a Bundle under the key bundle, so the
	 * receiving activity must unwrap that bundle first.
	 */
	public void showJuzz(int textlen) {
		if (textlen == 15) {

			LangType = "dari";

		} else {

			LangType = "pashto";

		}

		Intent showactivity = new Intent(this, HomeMainActivity.class);
		Bundle b = new Bundle();
		b.putString("Type", "Juzz");
		b.putString("Lang", LangType);

		showactivity.putExtra("bundle", b);
		startActivity(showactivity);

	}

	/**
	 * Works like showJuzz, but the dari label length is 18 and Type is Surat, so an 18-character
	 * label sends Lang as dari.
	 */
	public void showSurat(int textlen) {
		if (textlen == 18) {

			LangType = "dari";

		} else {

			LangType = "pashto";

		}

		Intent showactivity = new Intent(this, HomeMainActivity.class);
		Bundle b = new Bundle();
		b.putString("Type", "Surat");
		b.putString("Lang", LangType);

		showactivity.putExtra("bundle", b);
		startActivity(showactivity);

	}

	/**
	 * Copies the packaged asset named Quran byte for byte into the app's databases folder and
	 * replaces any file there. It reads in 1024-byte chunks until read returns 0 or -1.
	 */
	public void transfer() throws IOException {
		String DB_PATH = "/data/data/com.selvivan.pquran/databases/";
		String DB_NAME = "Quran";
		InputStream myInput = getAssets().open(DB_NAME);

		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void redirectpage() {
		Intent Down = new Intent(this, ListofSurat.class);
		startActivity(Down);
	}

	/**
	 * Opens the same screen as redirectpage, and its View parameter gives it the signature Android
	 * needs for a layout onClick handler.
	 */
	public void redirect(View v) {
		Intent Down = new Intent(this, ListofSurat.class);
		startActivity(Down);
	}
}
