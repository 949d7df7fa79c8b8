/*
 * Shows the ayat of one surat or juzz in a list, plays each row's audio file in turn and lets the
 * user step to the previous or next surat or juzz. The mode, the id and a start row come from the
 * intent bundle. GetText loads the rows, and the DBConfig calls fill countAyat and the header
 * text. play() loads one row's file, and the completion listeners attached in onCreate and
 * mOperation chain through the following rows using newposition. A single ImageView acts as both
 * play and pause button: its view id is swapped between R.id.play and R.id.pause, so
 * findViewById(R.id.pause) finds it only while it shows pause, and mOperation branches on
 * whichever id it currently has.
 */
package com.selvivan.pquran;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DetailsMainActivity extends Activity {
	ListView lv;
	Bundle b;
	SQLiteDatabase db;
	String SoJToSendID;
	Typeface tf, tfd;
	TextView tdetails;
	String filename;
	MediaPlayer mediaPlayer;
	File f;
	/**
	 * True only after a pause through the pause or more button; back and next read it, together
	 * with a null mediaPlayer, to choose between a plain move and stopping the player first.
	 */
	Boolean ispaused;
	/**
	 * newposition is the list row that playback starts from or is currently on, and the row
	 * BookMark saves; thisposition keeps the row last passed to play().
	 */
	int thisposition = 0, newposition = 0;
	/**
	 * countAyat is the number of list rows and decides when chained playback stops; MainAyaCount
	 * is only shown in the surat header.
	 */
	int countAyat, MainAyaCount;
	/**
	 * Holds the length of the bundle's Type string: 5 selects the surat queries and header, and 4
	 * selects the juzz ones.
	 */
	int DisplaySuratOrJuzz;
	/**
	 * Also a string length, taken from LangType and passed to both the adapter and getDetails.
	 */
	int Lang;
	int newid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details_main);

		/** Code To change Actionbar Background */
		ActionBar aBar = getActionBar();
		aBar.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.mbg));

		// Customize Action bar

		ActionBar actionBar = getActionBar();
		// With only DISPLAY_SHOW_CUSTOM set, the title and icon are hidden, so the custom layout
		// set next fills the bar.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getActionBar().setCustomView(R.layout.actionbarviewdetails);
        /** get a bundle Extra data**/
		b = this.getIntent().getBundleExtra("Bund");
		SoJToSendID = b.getString("IDs");
		
		/****Get a DisplaySuratOrJuzz Integer Value**/
		DisplaySuratOrJuzz = b.getString("Type").length();
		Lang = b.getString("LangType").length();

		// Must run after SoJToSendID, DisplaySuratOrJuzz and Lang are set, because GetText passes
		// all three to getDetails.
		ArrayList<detailsClass> result = GetText();
		lv = (ListView) findViewById(R.id.dListView);
		lv.setAdapter(new DetailsAdapter(DetailsMainActivity.this, result, Lang));
		lv.setDivider(new ColorDrawable(Color.GRAY));
		lv.setDividerHeight(1);

		tf = Typeface.createFromAsset(getAssets(), "Fonts/noorehidayat.ttf");
		tfd = Typeface.createFromAsset(getAssets(),
				"Fonts/Al Qalam Quran Majeed.ttf");
		DBConfig dbc = new DBConfig(this);
		tdetails = (TextView) findViewById(R.id.sdetails);
		tdetails.setTypeface(tfd);

		ispaused = false;
		
		/****Switch Method for Display Full details of Selected Juzz or Surat**/
		switch (DisplaySuratOrJuzz) {
		case 5:
			countAyat = dbc.getCountAyatforSurat(SoJToSendID, db);
			MainAyaCount = dbc.getMainAyaCountforSurat(SoJToSendID, db);
			String SuratName = dbc.getSuratName(SoJToSendID, db);

			// For example, with SoJToSendID "2" the header reads "2_" followed by the surat name,
			// a comma, a label and MainAyaCount.
			tdetails.setText(SoJToSendID + "_" + SuratName + "  " + " ,"
					+ "تعداد آیات" + " " + MainAyaCount);

			break;
		case 4:
			countAyat = dbc.getCountAyatforJuzz(SoJToSendID, db);
			String JuzzName = dbc.getJuzzName(SoJToSendID, db);
			tdetails.setText(SoJToSendID + "_" + JuzzName);
			// Juzz mode hides the more button, so the search panel it opens cannot be reached in
			// that mode.
			ImageView more = (ImageView) findViewById(R.id.more);
			more.setVisibility(View.INVISIBLE);
			break;
		}

		// Bundle.getInt returns 0 when the key is missing, so the list then opens at the first row
		// and playback starts there.
		int AyatNumber = b.getInt("AyatNumber");
		lv.setSelection(AyatNumber);
		newposition = AyatNumber;
		
		/******Play the Ayat clicked in the Surah Ayat ListView, or stop playing*******/
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int cposition, long id) {
				// The tapped row becomes the start row whether this tap starts playback or stops
				// it.
				newposition = cposition;
				
				if (mediaPlayer == null) {

					// The button's id is changed to R.id.pause so that later pause handling and
					// the reset code below can find it.
					ImageView playf = (ImageView) findViewById(R.id.play);
					playf.setId(R.id.pause);
					playf.setImageResource(R.drawable.pause);

					play(newposition);

					// Attached only when a tap creates playback, and not in play(), so that each
					// tap or play press that starts playback installs its own chaining listener.
					mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							detailsClass fobj;
							mediaPlayer.reset();
							// The row that follows the one that just finished; newposition still
							// points at the finished row.
							int focusposition = newposition + 1;

							// When the next index equals countAyat, the last row has just played,
							// so the button goes back to play and the list returns to the top. For
							// example, with countAyat 7 and newposition 6, focusposition is 7 and
							// playback stops. The reset player is dropped, so no later press stops
							// it, and the next playback starts from the first row.
							if (countAyat - focusposition == 0) {
								ImageView play = (ImageView) findViewById(R.id.pause);
								play.setId(R.id.play);
								play.setImageResource(R.drawable.play);
								lv.setSelection(0);
								lv.smoothScrollToPosition(0);
								mediaPlayer = null;
								newposition = 0;
							}

							else {
								lv.setSelection(focusposition);
								// The next file comes from the row object of the list, not from
								// the database, so it follows whatever adapter the list currently
								// holds.
								fobj = (detailsClass) lv.getItemAtPosition(focusposition);
								filename = "/sdcard/PQuranFiles/"
										+ String.format("%03d",
												fobj.getSuratID())
										+ String.format("%03d", fobj.getID())
										+ ".mp3";
								f = new File(filename);
								try {
									// File.length() returns 0 for a missing file, so an absent
									// download shows the toast and resets the button; loading is
									// still tried and the catch handles the failure.
									int len = (int) f.length();
									if (len == 0) {
										Toast.makeText(
												getBaseContext(),
												"مهربانی  وکړۍ آواز را ښکته (دانلود) کړۍ",
												Toast.LENGTH_LONG).show();
										ImageView play = (ImageView) findViewById(R.id.pause);
										play.setId(R.id.play);
										play.setImageResource(R.drawable.play);
									}

									mediaPlayer.setDataSource(filename);
									mediaPlayer.prepare();
									mediaPlayer.start();
									ispaused = false;
									// newposition moves only after start() succeeds. If loading
									// throws, the reset player is dropped, the button shows play
									// and the next play targets the same row again.
									newposition = newposition + 1;
								} catch (IOException e) {
									e.printStackTrace();
									mediaPlayer = null;
									ImageView play = (ImageView) findViewById(R.id.pause);
									if (play != null) {
										play.setId(R.id.play);
										play.setImageResource(R.drawable.play);
									}
								}

							}
						}
					});

				}

				else {
					// The stopped player is dropped and ispaused cleared, as back and next do, so the
					// next tap, back or next takes the no-player branch. After a pause the button
					// already shows play.
					mediaPlayer.stop();
					mediaPlayer = null;
					ispaused = false;
					ImageView play = (ImageView) findViewById(R.id.pause);
					if (play != null) {
						play.setId(R.id.play);
						play.setImageResource(R.drawable.play);
					}
				}

			}
		});

	}

     /***method for Return the Array list of details For listView***/	
	public ArrayList<detailsClass> GetText() {
		// A new DBConfig is made on each call; back and next call this again after changing
		// SoJToSendID to reload the list.
		DBConfig dbc = new DBConfig(this);
		ArrayList<detailsClass> results = dbc.getDetails(db, SoJToSendID,
				DisplaySuratOrJuzz, Lang);
		return results;
	}

	/***method for play Ayat with Selected position***/
	public void play(int position) {
		// Stored so the list lookups in both branches below use the same row.
		thisposition = position;
		detailsClass fobj;
		if (mediaPlayer == null) {
			// The file name is the surat id and the row id, each padded to three digits, plus
			// ".mp3"; for example, surat 2 and row id 5 give "002005.mp3" in the PQuranFiles
			// folder.
			fobj = (detailsClass) lv.getItemAtPosition(thisposition);
			filename = "/sdcard/PQuranFiles/"
					+ String.format("%03d", fobj.getSuratID())
					+ String.format("%03d", fobj.getID()) + ".mp3";
			f = new File(filename);
			try {
				int len = (int) f.length();
				if (len == 0) {
					Toast.makeText(getBaseContext(),
							"مهربانی  وکړۍ آواز را ښکته (دانلود) کړۍ",
							Toast.LENGTH_LONG).show();
					ImageView play = (ImageView) findViewById(R.id.pause);
					play.setId(R.id.play);
					play.setImageResource(R.drawable.play);
				}

				// The player is created before the file is read, so mediaPlayer is not null even
				// when setDataSource or prepare throws.
				mediaPlayer = new MediaPlayer();

				mediaPlayer.setDataSource(filename);
				mediaPlayer.prepare();
				mediaPlayer.start();
				ispaused = false;

			} catch (IOException e) {
				// Nothing plays, so the button shows play again unless the toast above has.
				e.printStackTrace();
				ImageView play = (ImageView) findViewById(R.id.pause);
				if (play != null) {
					play.setId(R.id.play);
					play.setImageResource(R.drawable.play);
				}
			}
		} else {// if media player not equall to null

			// The running instance is stopped, released and replaced by a new one below.
			mediaPlayer.stop();
			mediaPlayer.release();

			// Same lookup and naming as the first branch; after the old player is released, a
			// fresh player plays the new row from its start.
			fobj = (detailsClass) lv.getItemAtPosition(thisposition);
			filename = "/sdcard/PQuranFiles/"
					+ String.format("%03d", fobj.getSuratID())
					+ String.format("%03d", fobj.getID()) + ".mp3";
			f = new File(filename);
			try {
				int len = (int) f.length();
				if (len == 0) {

					Toast.makeText(getBaseContext(),
							"مهربانی  وکړۍ آواز را ښکته (دانلود) کړۍ",
							Toast.LENGTH_LONG).show();

					ImageView play = (ImageView) findViewById(R.id.pause);
					play.setId(R.id.play);
					play.setImageResource(R.drawable.play);

				}

				mediaPlayer = new MediaPlayer();

				mediaPlayer.setDataSource(filename);
				mediaPlayer.prepare();
				mediaPlayer.start();
				ispaused = false;

			} catch (IOException e) {
				// Nothing plays, so the button shows play again unless the toast above has.
				e.printStackTrace();
				ImageView play = (ImageView) findViewById(R.id.pause);
				if (play != null) {
					play.setId(R.id.play);
					play.setImageResource(R.drawable.play);
				}
			}

		}

	}

	/*****Method for Control the Behavior of media player*****/
	public void mOperation(View v) {
		// The clicked view is always the one button, and its current id tells whether it is
		// showing play or pause.
		switch (v.getId()) {
		case R.id.play:

			ImageView playf = (ImageView) findViewById(R.id.play);
			playf.setId(R.id.pause);
			playf.setImageResource(R.drawable.pause);

			// After a pause, mediaPlayer is not null, so play() stops and releases it and starts
			// the row newposition again from its beginning rather than resuming.
			play(newposition);
			// Attached to the player that play() just created, so the chain continues from
			// newposition through the rows that follow.
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					detailsClass fobj;
					mediaPlayer.reset();
					int focusposition = newposition + 1;

					// Same stop rule as the tap listener: with countAyat 7, finishing row 6 ends
					// playback and returns to row 0.
					if (countAyat - focusposition == 0) {
						ImageView play = (ImageView) findViewById(R.id.pause);
						play.setId(R.id.play);
						play.setImageResource(R.drawable.play);
						lv.setSelection(0);
						lv.smoothScrollToPosition(0);
						mediaPlayer = null;
						newposition = 0;
					}

					else {
						lv.setSelection(focusposition);
						fobj = (detailsClass) lv.getItemAtPosition(focusposition);
						filename = "/sdcard/PQuranFiles/"
								+ String.format("%03d", fobj.getSuratID())
								+ String.format("%03d", fobj.getID()) + ".mp3";
						f = new File(filename);
						try {
							int len = (int) f.length();
							if (len == 0) {
								Toast.makeText(getBaseContext(),
										"مهربانی  وکړۍ آواز را ښکته (دانلود) کړۍ",
										Toast.LENGTH_LONG).show();
								ImageView play = (ImageView) findViewById(R.id.pause);
								play.setId(R.id.play);
								play.setImageResource(R.drawable.play);

							}

							mediaPlayer.setDataSource(filename);
							mediaPlayer.prepare();
							mediaPlayer.start();
							ispaused = false;
							// Advancing here keeps newposition on the row now playing, so a
							// bookmark or pause refers to that row.
							newposition = newposition + 1;
						} catch (IOException e) {
							e.printStackTrace();
							mediaPlayer = null;
							ImageView play = (ImageView) findViewById(R.id.pause);
							if (play != null) {
								play.setId(R.id.play);
								play.setImageResource(R.drawable.play);
							}
						}

					}
				}
			});

			break;
		case R.id.pause:
			// Reached only while the button has the pause id, which is set only just before
			// playback starts.
			mediaPlayer.pause();
			ispaused = true;
			// The button gets back the play id, so the next press goes to the play case and
			// restarts the row.
			ImageView play = (ImageView) findViewById(R.id.pause);
			play.setId(R.id.play);
			play.setImageResource(R.drawable.play);

			break;
		
			/********### Code for back Button ###******************/
		case R.id.back:

			// Both branches keep the id within 1..114 (1..30 for a juzz); the second also stops the
			// player, whose button shows play already after a pause.
			if (ispaused == false && mediaPlayer == null) {
				ispaused = false;
				// SoJToSendID holds the number as text; it is parsed, changed and written back as
				// text before the reload.
				newid = Integer.parseInt(SoJToSendID);
				--newid;
				if (newid < 1) {
					Toast.makeText(getBaseContext(), "0 نمبر سوره پیدا نشوه",
							Toast.LENGTH_SHORT).show();
				} else {
					SoJToSendID = String.valueOf(newid);

					// The list is rebuilt from the new id, and countAyat is refreshed below so the
					// completion rule matches the new row count.
					ArrayList<detailsClass> resultt = GetText();
					lv = (ListView) findViewById(R.id.dListView);
					lv.setAdapter(new DetailsAdapter(DetailsMainActivity.this,
							resultt, Lang));
					DBConfig dbc = new DBConfig(DetailsMainActivity.this);

					switch (DisplaySuratOrJuzz) {
					case 5:
						countAyat = dbc.getCountAyatforSurat(SoJToSendID, db);

						MainAyaCount = dbc.getMainAyaCountforSurat(SoJToSendID,
								db);
						String SuratName = dbc.getSuratName(SoJToSendID, db);

						tdetails.setText(SoJToSendID + "_" + SuratName + "  "
								+ " " + "," + "تعداد آیات" + " "
								+ MainAyaCount);
						break;
					case 4:
						countAyat = dbc.getCountAyatforJuzz(SoJToSendID, db);
						String JuzzName = dbc.getJuzzName(SoJToSendID, db);
						tdetails.setText(SoJToSendID + "_" + JuzzName);
						ImageView more = (ImageView) findViewById(R.id.more);
						more.setVisibility(View.INVISIBLE);
						break;
					}
					// The next playback starts at the first row of the new surat or juzz.
					newposition = 0;
				}
			} else {
				// Only stop() is called here; mediaPlayer keeps its reference, so a later play
				// press goes through the non-null branch of play(), which releases it.
				mediaPlayer.stop();
				ispaused = false;
				ImageView playb = (ImageView) findViewById(R.id.pause);
				if (playb != null) {
					playb.setId(R.id.play);
					playb.setImageResource(R.drawable.play);
				}
				newid = Integer.parseInt(SoJToSendID);
				--newid;
				if (newid < 1) {
					Toast.makeText(getBaseContext(), "0 نمبر سوره پیدا نشوه",
							Toast.LENGTH_SHORT).show();
					// Leaves the switch without reloading, so the list and SoJToSendID still show
					// the current surat or juzz.
					break;
				}
				SoJToSendID = String.valueOf(newid);

				ArrayList<detailsClass> resultt = GetText();
				lv = (ListView) findViewById(R.id.dListView);
				lv.setAdapter(new DetailsAdapter(DetailsMainActivity.this,
						resultt, Lang));
				DBConfig dbc = new DBConfig(DetailsMainActivity.this);

				switch (DisplaySuratOrJuzz) {
				case 5:
					countAyat = dbc.getCountAyatforSurat(SoJToSendID, db);

					MainAyaCount = dbc
							.getMainAyaCountforSurat(SoJToSendID, db);
					String SuratName = dbc.getSuratName(SoJToSendID, db);

					tdetails.setText(SoJToSendID + "_" + SuratName + "  " + " "
							+ "," + "تعداد آیات" + " " + MainAyaCount);
					break;
				case 4:
					countAyat = dbc.getCountAyatforJuzz(SoJToSendID, db);
					String JuzzName = dbc.getJuzzName(SoJToSendID, db);
					tdetails.setText(SoJToSendID + "_" + JuzzName);
					ImageView more = (ImageView) findViewById(R.id.more);
					more.setVisibility(View.INVISIBLE);
					break;
				}

				newposition = 0;
			}

			break;

		// Pauses a player that exists; only then is ispaused set, which sends later back and next
		// presses to their else branches.
		case R.id.more:
			if (mediaPlayer != null) {
				mediaPlayer.pause();
				ispaused = true;
			}

			// Opens the search and bookmark panel by showing morelay and hiding child; searchAya
			// shows child and hides morelay again.
			LinearLayout ll = (LinearLayout) findViewById(R.id.morelay);
			LinearLayout llc = (LinearLayout) findViewById(R.id.child);
			ll.setVisibility(View.VISIBLE);
			llc.setVisibility(View.INVISIBLE);

			break;
			/********### Code for next Button ###******************/
		case R.id.next:

			if (ispaused == false && mediaPlayer == null) {
				ispaused = false;

				newid = Integer.parseInt(SoJToSendID);
				++newid;
				// The upper bound depends on the mode: 30 in juzz mode and 114 in surat mode. For
				// example, next from 114 in surat mode gives 115 and only shows the toast.
				if (newid > (DisplaySuratOrJuzz == 4 ? 30 : 114)) {
					Toast.makeText(getBaseContext(), "115 نمبر سوره پیدا نشوه",
							Toast.LENGTH_SHORT).show();
				} else {
					SoJToSendID = String.valueOf(newid);

					ArrayList<detailsClass> result = GetText();
					lv = (ListView) findViewById(R.id.dListView);
					lv.setAdapter(new DetailsAdapter(DetailsMainActivity.this,
							result, Lang));
					DBConfig dbc = new DBConfig(DetailsMainActivity.this);

					switch (DisplaySuratOrJuzz) {
					case 5:
						countAyat = dbc.getCountAyatforSurat(SoJToSendID, db);

						MainAyaCount = dbc.getMainAyaCountforSurat(SoJToSendID,
								db);
						String SuratName = dbc.getSuratName(SoJToSendID, db);

						tdetails.setText(SoJToSendID + "_" + SuratName + "  "
								+ " " + "," + "تعداد آیات" + " "
								+ MainAyaCount);
						break;
					case 4:
						countAyat = dbc.getCountAyatforJuzz(SoJToSendID, db);
						String JuzzName = dbc.getJuzzName(SoJToSendID, db);
						tdetails.setText(SoJToSendID + "_" + JuzzName);
						ImageView more = (ImageView) findViewById(R.id.more);
						more.setVisibility(View.INVISIBLE);
						break;
					}
					newposition = 0;
				}
			}

			else {

				// As with back, the player is stopped but kept, and the button is turned back to
				// play if it was showing pause.
				mediaPlayer.stop();
				ispaused = false;
				ImageView playn = (ImageView) findViewById(R.id.pause);
				if (playn != null) {
					playn.setId(R.id.play);
					playn.setImageResource(R.drawable.play);
				}

				newid = Integer.parseInt(SoJToSendID);
				++newid;
				if (newid > (DisplaySuratOrJuzz == 4 ? 30 : 114)) {
					Toast.makeText(getBaseContext(), "115 نمبر سوره پیدا نشوه",
							Toast.LENGTH_SHORT).show();
					break;
				}
				SoJToSendID = String.valueOf(newid);

				// Same reload as in back: the list, countAyat and the header follow the new id,
				// and newposition is set to 0.
				ArrayList<detailsClass> result = GetText();
				lv = (ListView) findViewById(R.id.dListView);
				lv.setAdapter(new DetailsAdapter(DetailsMainActivity.this,
						result, Lang));
				DBConfig dbc = new DBConfig(DetailsMainActivity.this);

				switch (DisplaySuratOrJuzz) {
				case 5:
					countAyat = dbc.getCountAyatforSurat(SoJToSendID, db);

					MainAyaCount = dbc
							.getMainAyaCountforSurat(SoJToSendID, db);
					String SuratName = dbc.getSuratName(SoJToSendID, db);

					tdetails.setText(SoJToSendID + "_" + SuratName + "  " + " "
							+ "," + "تعداد آیات" + " " + MainAyaCount);
					break;
				case 4:
					countAyat = dbc.getCountAyatforJuzz(SoJToSendID, db);
					String JuzzName = dbc.getJuzzName(SoJToSendID, db);
					tdetails.setText(SoJToSendID + "_" + JuzzName);
					ImageView more = (ImageView) findViewById(R.id.more);
					more.setVisibility(View.INVISIBLE);
					break;
				}
				newposition = 0;

			}

			break;
			
		}

	}
	
	/*****Method for Control the Behavior of SearchBox in Surah Ayat listview*****/
	public void searchAya(View v) {
		TextView tsearch = (TextView) findViewById(R.id.ayasearchtxt);
		ListView lview = (ListView) findViewById(R.id.dListView);
		// The length of the entered text, not its value, decides whether anything was entered.
		int len = tsearch.getText().length();

		if (len == 0) {
			Toast.makeText(getBaseContext(), "آیه  نمبر لازمی ده",
					Toast.LENGTH_SHORT).show();
		} else {
			// The entered number is used directly as a list row index, so 0 selects the first row.
			int id = Integer.parseInt(tsearch.getText().toString().trim());

			// The row count of the adapter shown now, which back and next replace.
			int count = lview.getCount();

			// Rows run from 0 to count - 1, so the count and above are rejected.
			if (id >= count) {
				Toast.makeText(getBaseContext(), "دا نمبر آیه پیدا نشو!",
						Toast.LENGTH_SHORT).show();
				InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				in.hideSoftInputFromWindow(
						tsearch.getApplicationWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

			} else {
				// Both branches select the row and make it the start of the next playback. Only
				// this branch also turns the button back to play, unless a pause already has.
				if (mediaPlayer != null) {

					ImageView playn = (ImageView) findViewById(R.id.pause);
					if (playn != null) {
						playn.setId(R.id.play);
						playn.setImageResource(R.drawable.play);
					}
					lview.setSelection(id);
					newposition = id;

					InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					in.hideSoftInputFromWindow(
							tsearch.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					LinearLayout ll = (LinearLayout) findViewById(R.id.morelay);
					LinearLayout llc = (LinearLayout) findViewById(R.id.child);
					llc.setVisibility(View.VISIBLE);
					ll.setVisibility(View.INVISIBLE);

				} else {
					lview.setSelection(id);
					newposition = id;

					InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					in.hideSoftInputFromWindow(
							tsearch.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

					LinearLayout ll = (LinearLayout) findViewById(R.id.morelay);
					LinearLayout llc = (LinearLayout) findViewById(R.id.child);
					llc.setVisibility(View.VISIBLE);
					ll.setVisibility(View.INVISIBLE);

				}

			}
		}
	}
	/********Method for Adding current Location in Bookmark Table***/
	public void BookMark() {
		// Saves the row index, not an ayah id from the row object, together with SoJToSendID
		// parsed as the surat id; in juzz mode that value is the juzz id.
		int AyatID = newposition;
		int SuratID = Integer.parseInt(SoJToSendID);
		DBConfig dbc = new DBConfig(this);
		dbc.addBookmark(AyatID, SuratID, db);
		Toast.makeText(DetailsMainActivity.this,
				"په  نښه  شو /نشانی  شد", Toast.LENGTH_SHORT).show();
	}
/*****Method on click for Add Bookmark***/
	public void addBookmark(View v) {
		// Click handler used by the layout; it only forwards to BookMark so that onBackPressed and
		// onUserLeaveHint can save a bookmark in the same way.
		BookMark();
	}
	
	@Override
	public void onBackPressed() {
		// In surat mode, a bookmark is saved on exit only if a player was created; juzz mode never
		// bookmarks. The player is stopped and released before finish().
		switch (DisplaySuratOrJuzz) {
		case 4:
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				finish();
			} else {
				finish();
			}
			break;
		case 5:
			if (mediaPlayer != null) {
				BookMark();
				mediaPlayer.stop();
				mediaPlayer.release();
				finish();
			} else {
				finish();
			}
			break;

		}
	}
     
	@Override
	public void onUserLeaveHint() {
		// Runs when the user leaves by choice, for example with Home, and does the same as back
		// but also shows a toast; either way the activity finishes.
		switch (DisplaySuratOrJuzz) {
		case 4:
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				Toast.makeText(DetailsMainActivity.this, "Application Closed",
						Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(DetailsMainActivity.this, "Application Closed",
						Toast.LENGTH_SHORT).show();
				finish();
			}
			break;
		case 5:
			if (mediaPlayer != null) {
				BookMark();
				mediaPlayer.stop();
				mediaPlayer.release();
				Toast.makeText(DetailsMainActivity.this, "Application Closed",
						Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(DetailsMainActivity.this, "Application Closed",
						Toast.LENGTH_SHORT).show();
				finish();
			}
			break;

		}
	}

}
