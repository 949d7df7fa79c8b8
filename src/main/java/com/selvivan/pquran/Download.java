package com.selvivan.pquran;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one mp3 per ayat of the surat named by the "SuratName" extra, storing each under the
 * same file name it has on the server.
 */
public class Download extends Activity {
	Button btnShowProgress;

	// Progress Dialog type (0 - for Horizontal progress bar)
	public static final int progress_bar_type = 0;
	public static final String filepath = "http://www.everyayah.com/data/Alafasy_64kbps/";
	private ProgressDialog pDialog;
	String Name;
	public static int suratid;
	public static int currentAya;
	public static int ayacount;
	public static int firstaya;
	// Files that have arrived since the last press; all ayacount of them mark the surat downloaded.
	int downloaded;
	Intent intdata;
	SQLiteDatabase db;
	TextView txtdownloaded;
	TextView txttotal;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.mbg));
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.actionbarviewhome);
		intdata = getIntent();
		Name = intdata.getStringExtra("SuratName");

		DBConfig dbc = new DBConfig(this);
		suratid = dbc.SID(Name, db);
		ayacount = dbc.ACount(Name, db);
		btnShowProgress = (Button) findViewById(R.id.btnProgressBar);
		TextView txtsurat = (TextView) findViewById(R.id.txtlablesurat);

		txtsurat.setText(Name);
		TextView txtayat = (TextView) findViewById(R.id.txtlableayat);
		txtayat.setText("" + ayacount);

		// Surat 1 numbers its files from 1 and every other surat from 0. So the first file for
		// surat 2 is "002000.mp3" and the first for surat 1 is "001001.mp3".
		if (suratid == 1) {
			firstaya = 1;
		} else {
			firstaya = 0;
		}

		btnShowProgress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each ayat gets its own AsyncTask. execute() runs onPreExecute synchronously on
				// this thread, so each task's toast reads the currentAya set for it just before. Each
				// press starts again from firstaya.
				downloaded = 0;
				int aya = firstaya;
				for (int i = 1; i <= ayacount; i++) {
					currentAya = i;
					// Both parts are padded to three digits. For example, surat 2 with aya 5
					// gives "002005.mp3".
					String filename = new StringBuilder()
							.append(String.format("%03d", suratid))
							.append(String.format("%03d", aya))
							.append(".mp3").toString();
					String file_url = filepath + filename;

					// starting new Async Task
					new DownloadFileFromURL().execute(file_url, filename);
					aya++;
				}
			}

		});

	}

	/**
	 * Showing Dialog
	 * */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only progress_bar_type builds a dialog; any other id returns null.
		switch (id) {

		case progress_bar_type: // we set this to 0
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Downloading files. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.setCancelable(true);
			pDialog.show();
			return pDialog;
		default:
			return null;
		}
	}

	/**
	 * Returns true when storage is mounted, whether writable or read-only. Otherwise it returns
	 * false and shows a toast.
	 */
	public boolean isExternalStorageReadable() {

		String state = Environment.getExternalStorageState();
		boolean stat = false;
		if (Environment.MEDIA_MOUNTED.equals(state)
				|| Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			stat = true;

		} else {
			Toast.makeText(getBaseContext(),
					"Please use an external storage to download files",
					Toast.LENGTH_SHORT).show();
		}
		return stat;
	}

	/**
	 * Background Async Task to download file
	 * */
	class DownloadFileFromURL extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread show the download progress toasts
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			isExternalStorageReadable();
			Toast.makeText(
					getBaseContext(),
					"Downloading Ayats, Please wait..." + currentAya + "/"
							+ ayacount, Toast.LENGTH_LONG).show();
		}

		/**
		 * Downloading file in background thread
		 * */
		@Override
		protected String doInBackground(String... f_url) {
			int count;
			try {
				URL url = new URL(f_url[0]);
				String filename = f_url[1];
				URLConnection conection = url.openConnection();
				conection.connect();
				// getting file length
				int lenghtOfFile = conection.getContentLength();
				// input stream to read file - with 8k buffer
				InputStream input = new BufferedInputStream(url.openStream(),
						8192);
				// mkdir creates only the last folder level and returns false if the folder already
				// exists, which is ignored here.
				File folder = new File("/sdcard/PQuranFiles/");
				folder.mkdir();
				// Output stream to write file
				OutputStream output = new FileOutputStream(folder + "/"
						+ filename);
				byte data[] = new byte[1024];
				long total = 0;
				while ((count = input.read(data)) != -1) {
					total += count;
					output.write(data, 0, count);
				}
				// flushing output
				output.flush();
				// closing streams
				output.close();
				input.close();

			} catch (Exception e) {
				// The message is shown by onPostExecute, as this thread can't show a toast.
				Log.e("Error: ", e.toString());
				return "No Internet Connection";
			}

			return null;
		}

		protected void onProgressUpdate(String... progress) {
		}

		/**
		 * After completing background task show its error, or mark the surat as downloaded once
		 * every file of the press has arrived
		 * **/
		@Override
		protected void onPostExecute(String error) {
			if (error != null) {
				Toast.makeText(getBaseContext(), error, Toast.LENGTH_SHORT).show();
			} else if (++downloaded == ayacount) {
				Toast.makeText(getBaseContext(),
						"Download Completed Successfully.", Toast.LENGTH_SHORT)
						.show();
				DBConfig dbc = new DBConfig(getBaseContext());
				dbc.UpdateDown(Name, db);
			}
		}
	}

}
