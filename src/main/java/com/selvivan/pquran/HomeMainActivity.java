/*
 * Shows either a juzz list or a surat list, chosen by the length of the Type string read from the
 * launching intent's "bundle" extra, and opens DetailsMainActivity for a tapped row. The list is
 * filled once in onCreate from DBConfig rows through JuzzAdapter or MyCustomBaseAdapter, and the
 * search box then scrolls that same list to a typed 1-based number. A bookmark bar is shown only
 * when DBConfig reports a nonzero marked surat, and hideMark opens the details at that bookmark
 * and then clears it. Every launch of the details screen passes a "Bund" bundle with IDs, Type,
 * LangType and AyatNumber.
 */
package com.selvivan.pquran;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class HomeMainActivity extends Activity {
	Bundle b;
	String Type;
	int charlength;
	Intent reciveactivity;
	String TypeID;
	SQLiteDatabase db;
	String Lang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_main);
		reciveactivity = getIntent();
		b = reciveactivity.getBundleExtra("bundle");
		Type = b.getString("Type");
		Lang = b.getString("Lang");
		charlength = Type.length();

		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.mbg));

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.actionbarview);

		TextView ts = (TextView) findViewById(R.id.searchfield);
		DBConfig dbc = new DBConfig(this);
		// A marked surat id of 0 stands for no bookmark, the same value hideMark writes when it
		// clears one.
		int BSID = dbc.getMarkedSuraID(db);
		if(BSID==0){
		LinearLayout llmark=(LinearLayout) findViewById(R.id.llmark);
		llmark.setVisibility(View.INVISIBLE);
		}
		else{
		LinearLayout llmark=(LinearLayout) findViewById(R.id.llmark);
		llmark.setVisibility(View.VISIBLE);
		TextView tbook=(TextView) findViewById(R.id.marked);
		tbook.setText("Your Last Bookmark- Surat# ("+dbc.getMarkedSuraID(db)+") Ayat# ("+dbc.getMarkedAyatID(db)+")");
		}
		ts.requestFocus();
		ImageView sbutton = (ImageView) findViewById(R.id.search);
		sbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView tsearch = (TextView) findViewById(R.id.searchfield);

				ListView lview = (ListView) findViewById(R.id.mainListView);
				// An empty box only shows a toast; otherwise the trimmed text is read as a 1-based
				// row number and checked against the rows in the list, so with 30 rows the entry
				// 31 shows the not-found toast.
				int len = tsearch.getText().length();
				if (len == 0) {
					Toast.makeText(getBaseContext(),
							"سوره یا جر نمبر لازمی ده", Toast.LENGTH_SHORT)
							.show();

				}

				else {
					int id = Integer.parseInt(tsearch.getText().toString()
							.trim());
					int count = lview.getCount();

					if (id > count) {
						Toast.makeText(getBaseContext(), "سوره یا جر پیدا نشوه",
								Toast.LENGTH_SHORT).show();
						InputMethodManager in = (InputMethodManager) getSystemService(
								Activity.INPUT_METHOD_SERVICE);
						in.hideSoftInputFromWindow(
								tsearch.getApplicationWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);

					} else {
						// Converts to the 0-based position that setSelection expects: entering 5
						// scrolls the fifth row to the top. The keyboard is hidden on both
						// branches.
						id = id - 1;
						lview.setSelection(id);
						InputMethodManager in = (InputMethodManager) getSystemService(
								Activity.INPUT_METHOD_SERVICE);
						in.hideSoftInputFromWindow(
								tsearch.getApplicationWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);

					}

				}
			}
		});

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Only a four-character Type binds the juzz list and only a five-character one binds the
		// surat list; any other length leaves the list without an adapter.
		switch (charlength) {
		case 4:
			TextView tsurt = (TextView) findViewById(R.id.searchfield);
			tsurt.setHint("جز نمبر");
			bindJuzz();

			setTitle(R.string.juzzlist);
			// In juzz mode the bookmark bar is hidden even when a bookmark exists, overriding the
			// choice made above.
			LinearLayout llmark=(LinearLayout) findViewById(R.id.llmark);
			llmark.setVisibility(View.INVISIBLE);

			break;
		case 5:

			TextView tsurt1 = (TextView) findViewById(R.id.searchfield);
			tsurt1.setHint("سوره نمبر");
			bindSurat();
			setTitle(R.string.suratlist);

			break;

		}

	}

	/**
	 * Opens the details at AyatNumber 0, while showMarkDetails passes the bookmarked ayat; both
	 * copy the Type and Lang this activity was started with.
	 */
	public void showDetails(String SuratOrJuzzID) {
		Intent i = new Intent(this, DetailsMainActivity.class);
		Bundle b = new Bundle();
		b.putString("IDs", SuratOrJuzzID);
		b.putString("Type", Type);
		b.putString("LangType", Lang);
		b.putInt("AyatNumber", 0);
		i.putExtra("Bund", b);
		startActivity(i);

	}
	public void showMarkDetails(String SuratOrJuzzID, int AyatNumber) {
		Intent i = new Intent(this, DetailsMainActivity.class);
		Bundle b = new Bundle();
		b.putString("IDs", SuratOrJuzzID);
		b.putString("Type", Type);
		b.putString("LangType", Lang);
		b.putInt("AyatNumber", AyatNumber);
		i.putExtra("Bund", b);
		startActivity(i);

	}
	private ArrayList<SearchResults> GetSearchResultsForSurat() {
		DBConfig dbc = new DBConfig(this);
		ArrayList<SearchResults> results = dbc.selSurat(db);
		return results;
	}

	private ArrayList<SearchResults> GetSearchResultsForJuzz() {
		DBConfig dbc = new DBConfig(this);
		ArrayList<SearchResults> results = dbc.selJuzz(db);
		return results;
	}

	public void bindSurat() {
		ArrayList<SearchResults> searchResults = GetSearchResultsForSurat();
		final ListView lvsurat = (ListView) findViewById(R.id.mainListView);
		lvsurat.setAdapter(new MyCustomBaseAdapter(this, searchResults));
		lvsurat.setDivider(new ColorDrawable(Color.GRAY));
		lvsurat.setDividerHeight(1);
		lvsurat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// The row object comes from the bound adapter, so its surat id string becomes the
				// IDs extra.
				SearchResults fullObject = (SearchResults) lvsurat.getItemAtPosition(position);
				TypeID = fullObject.getSuratID();
				charlength = Type.length();
				showDetails(TypeID);

			}
		});

	}

	public void bindJuzz() {
		ArrayList<SearchResults> searchResults = GetSearchResultsForJuzz();
		final ListView lvjuzz = (ListView) findViewById(R.id.mainListView);
		lvjuzz.setAdapter(new JuzzAdapter(this, searchResults));
		lvjuzz.setDivider(new ColorDrawable(Color.GRAY));
		lvjuzz.setDividerHeight(1);
		lvjuzz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				SearchResults fullObject = (SearchResults) lvjuzz.getItemAtPosition(position);
				TypeID = fullObject.getJuzzID();
				charlength = Type.length();
				showDetails(TypeID);

			}
		});

	}
	/**
	 * Both bookmark values must be read before addBookmark(0, 0) overwrites them; after the reset,
	 * the next onCreate finds id 0 and hides the bar.
	 */
	public void hideMark(View v){
		DBConfig dbc = new DBConfig(this);
		showMarkDetails(String.valueOf(dbc.getMarkedSuraID(db)),dbc.getMarkedAyatID(db));
		dbc.addBookmark(0,0,db);
	}
}
