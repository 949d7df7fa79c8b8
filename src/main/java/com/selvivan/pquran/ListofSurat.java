/*
 * Lists surat names as plain strings from DBConfig.SuratList and, when one is tapped, starts
 * Download with that name as the "SuratName" extra, which Download uses to look up the surat's id
 * and ayat count.
 */
package com.selvivan.pquran;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListofSurat extends Activity {

	SQLiteDatabase db;
	Typeface tfb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listof_surat);
		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.mbg));
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.actionbarviewhome);

		tfb = Typeface.createFromAsset(getAssets(),
				"Fonts/Al Qalam Quran Majeed.ttf");

		final ListView lv = (ListView) findViewById(R.id.lv);

		DBConfig dbc = new DBConfig(this);
		
		
		// Each row is one name string laid out with simplerow, so getItemAtPosition returns a
		// String.
		ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
				R.layout.simplerow, dbc.SuratList(db));
		lv.setAdapter(ad);
		lv.setDivider(new ColorDrawable(Color.GRAY));
		lv.setDividerHeight(1);

		// Built once and reused for every tap; each putExtra replaces the previous name before the
		// activity starts.
		intt = new Intent(this, Download.class);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				String Data = (String) lv.getItemAtPosition(position);
				intt.putExtra("SuratName", Data);
				startActivity(intt);

			}

		});

	}

	/**
	 * Assigned in onCreate before the click listener that reads it is set.
	 */
	Intent intt;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.listof_surat, menu);
		return true;
	}

}
