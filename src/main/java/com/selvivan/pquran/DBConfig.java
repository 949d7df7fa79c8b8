package com.selvivan.pquran;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/*
 * Class for managing database
 * */
public class DBConfig extends SQLiteOpenHelper{

	private static String DB_NAME = "Quran";
	private SQLiteDatabase myDataBase; 
	private final Context _context;
	private static int DB_VERSION = 1;
	/**
	 * The directory SQLiteOpenHelper uses for DB_NAME, taken from the context, so that checkDataBase
	 * and copyDataBase look where getReadableDatabase creates the file.
	 */
	private static String DB_PATH;
	String Query;

	public DBConfig(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this._context = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}	

	/**
	 * Creates database in the system 
	 * @throws IOException
	 */
	public void createDataBase() throws IOException{
		boolean dbExist = checkDataBase();
		if(dbExist){
			//do nothing - database already exist
		}else{
			// Opening through the helper first creates the databases directory and an empty file,
			// so the FileOutputStream below has somewhere to write; the helper's connection is
			// closed again, so none holds the empty file or its journal when the copy overwrites it.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase(); 
			} catch (IOException e) {
				// Rethrown as an Error, so a caller catching IOException from this method will not
				// catch a failed copy.
				throw new Error("Error copying database");
			}
		}	
	}

	/**Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase(){
		SQLiteDatabase checkDB = null;
		try{
			String myPath = DB_PATH + DB_NAME;
			// Existence is judged by whether a read-only open succeeds, so a missing file and an
			// unreadable one both count as absent and lead to a fresh copy.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		}catch(SQLiteException e){
			//database doesn't exist yet.
		}
		if(checkDB != null){
			checkDB.close();
		}
		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transferring bytestream.
	 */
	private void copyDataBase() throws IOException{
		InputStream myInput = _context.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		// Copies the asset in 1024-byte chunks; read returns -1 at end of stream, which ends the
		// loop.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException{
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		// myDataBase is only set by openDataBase, so it can still be null here.
		if(myDataBase != null)
			myDataBase.close();
		super.close();
	}

	/**
	 * Left empty because the schema and data come from copying the asset rather than from code.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * With DB_VERSION fixed at 1 this is not reached, and createDataBase never copies a newer
	 * asset over an existing file.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Select all Surat from the database 
	 * @param db
	 * @return ArrayList of SearchResults
	 */
	public ArrayList<SearchResults> selSurat(SQLiteDatabase db){
		ArrayList<SearchResults> results = new ArrayList<SearchResults>(); 
		SQLiteDatabase sd = this.getReadableDatabase();
		Cursor suratcur = sd.rawQuery("SELECT SuratID,SuratName,SuratType,NumberofAyat,NumberofRuku from zSurat", null);
		// Expects at least one row; on an empty result the first getString reads an invalid
		// position and throws. The other do-while loops and single-row reads below share this
		// rule.
		suratcur.moveToFirst();
		do{
			SearchResults sr = new SearchResults();
			sr.setSuratID(suratcur.getString(0));
			sr.setSuratName(suratcur.getString(1));
			sr.setSuratType(suratcur.getString(2));
			sr.setNumberofAyat(suratcur.getString(3));
			sr.setNumberofRuku(suratcur.getString(4));
			results.add(sr);
		}while(suratcur.moveToNext());
		suratcur.close();
		return results;
	}
	
	/**
	 * Select all Juzz from the database 
	 * @param db
	 * @return ArrayList of SearchResults
	 */
	public ArrayList<SearchResults> selJuzz(SQLiteDatabase db){
		ArrayList<SearchResults> results = new ArrayList<SearchResults>(); 
		SQLiteDatabase sd = this.getReadableDatabase();
		Cursor paracur = sd.rawQuery("SELECT ParaID,ParaName from zPara", null);
		paracur.moveToFirst();
		do{
			SearchResults sr = new SearchResults();
			sr.setJuzzID(paracur.getString(0));
			sr.setJuzzName(paracur.getString(1));
			results.add(sr);
		}while(paracur.moveToNext());
		paracur.close();
		return results;
	}
	
	/**
	 * Get List of All ayat for a Juzz or Surat based on the passed parameter
	 * @param db
	 * @param SoJID
	 * @param L
	 * @param LangType
	 * @return
	 */
	public ArrayList<detailsClass> getDetails(SQLiteDatabase db,String SoJID,int L,int LangType){
		// L picks the filter (5 by SuratID, 4 by ParaID) and LangType picks the translation column
		// (6 Pashto, 4 Dari). Any other pair leaves Query as an earlier call set it.
		if(L==5 && LangType == 6) Query = "Select AyatID,SuratID,Arabic,Pashto FROM Quran where SuratID="+SoJID+" order by ayatid asc";
		if(L==5 && LangType == 4) Query = "Select AyatID,SuratID,Arabic,Dari FROM Quran where SuratID="+SoJID+" order by ayatid asc";
		if(L==4 && LangType == 6) Query = "Select AyatID,SuratID,Arabic,Pashto FROM Quran where ParaID="+SoJID+" order by suratid,ayatid asc";
		if(L==4 && LangType == 4) Query = "Select AyatID,SuratID,Arabic,Dari FROM Quran where ParaID="+SoJID+" order by suratid,ayatid asc";
		ArrayList<detailsClass> Details = new ArrayList<detailsClass>();
		Cursor dc = this.getReadableDatabase().rawQuery(Query, null);
		dc.moveToFirst();
		do{
			detailsClass dc1 = new detailsClass();
			dc1.setID(dc.getInt(0));
			dc1.setSuratID(dc.getInt(1));
			dc1.setArabic(dc.getString(2));
			// The fourth column holds Pashto or Dari depending on LangType; both are stored
			// through setPashto.
			dc1.setPashto(dc.getString(3));
			Details.add(dc1);
		}while(dc.moveToNext());
		dc.close();
		return Details;
	}
	public ArrayList<String> SuratList(SQLiteDatabase db){
		db = this.getReadableDatabase();
		ArrayList<String> al = new ArrayList<String>();
		String query = "Select SuratName from zSurat where IsDownloaded=0 order by suratid asc";
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		do{
			String name = c.getString(c.getColumnIndex("SuratName"));
			al.add(name);	
		}while(c.moveToNext());
		c.close();
		return al;
	}
	public int SID(String SName,SQLiteDatabase db){
		int sid;
		db = this.getReadableDatabase();
		// Takes the SuratID of the first row whose SuratName matches; with no match the cursor has
		// no row and getInt throws.
		Cursor csid = db.rawQuery("Select SuratID from zsurat where SuratName=?", new String[]{SName});
		csid.moveToFirst();
		sid = csid.getInt(csid.getColumnIndex("SuratID"));
		csid.close();
		return sid; 
	}
	public int ACount(String SName,SQLiteDatabase db){
		int ac;
		db = this.getReadableDatabase();
		Cursor csid = db.rawQuery("Select count(*) TotalCount from quran where  SuratID=(select SuratID  from zsurat where SuratName=?)", new String[]{SName});
		csid.moveToFirst();
		ac = csid.getInt(csid.getColumnIndex("TotalCount"));
		csid.close();
		return ac;
	}
	public void UpdateDown(String SName,SQLiteDatabase db)
	{
		db = this.getReadableDatabase();
		db.execSQL("update zSurat set IsDownloaded=1 where SuratName=?", new Object[]{SName});
	}
	public int getCountAyatforSurat(String SuratID,SQLiteDatabase db)
	{
		String query = "Select count(*) ACount from quran where suratid=" + SuratID;
		db = this.getReadableDatabase();
		Cursor cc = db.rawQuery(query, null);
		cc.moveToFirst();
		int AyatCount = cc.getInt(cc.getColumnIndex("ACount"));
		cc.close();
		return AyatCount;
	}
	public int getCountAyatforJuzz(String ParaID,SQLiteDatabase db){
		String query = "Select count(*) ACount from quran where paraid=" + ParaID;
		db = this.getReadableDatabase();
		Cursor cc = db.rawQuery(query, null);
		cc.moveToFirst();
		int Acount = cc.getInt(cc.getColumnIndex("ACount"));
		cc.close();
		return Acount;			
	}
	public String getJuzzName(String ParaID,SQLiteDatabase db){
		String query = "Select ParaName from zPara where paraid=" + ParaID;
		db = this.getReadableDatabase();
		Cursor cc = db.rawQuery(query, null);
		cc.moveToFirst();
		String JuzzName = cc.getString(cc.getColumnIndex("ParaName"));
		cc.close();
		return JuzzName;
	}
	public String getSuratName(String SuratID,SQLiteDatabase db){
		String query = "Select SuratName from zSurat where suratid=" + SuratID;
		db = this.getReadableDatabase();
		Cursor cc = db.rawQuery(query, null);
		cc.moveToFirst();
		String SuratName = cc.getString(cc.getColumnIndex("SuratName"));
		cc.close();
		return SuratName;
	}
	public int getMainAyaCountforSurat(String SuratID,SQLiteDatabase db){
		String query = "Select NumberofAyat from zSurat where suratid=" + SuratID;
		db = this.getReadableDatabase();
		Cursor cc = db.rawQuery(query, null);
		cc.moveToFirst();
		int surataya = cc.getInt(cc.getColumnIndex("NumberofAyat"));
		cc.close();
		return surataya;
	}
	public void addBookmark(int AyatID,int SuratID,SQLiteDatabase db){
		db = this.getReadableDatabase();
		// Without a WHERE clause every row in BookMark gets these values; getMarkedSuraID and
		// getMarkedAyatID read back the first row.
		String query = "update BookMark set AyatID=" + AyatID + ",SuratID=" + SuratID;
		db.execSQL(query);
	}
	public int getMarkedSuraID(SQLiteDatabase db){
		String query = "Select SuratID from BookMark";
		db =this.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		int SuratID = c.getInt(c.getColumnIndex("SuratID"));
		c.close();
		return SuratID;
	}
	public int getMarkedAyatID(SQLiteDatabase db){
		String query = "Select AyatID from BookMark";
		db =this.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		int AyatID = c.getInt(c.getColumnIndex("AyatID"));
		c.close();
		return AyatID;
	}
	public String getIsLoaded(SQLiteDatabase db)
	{
		String query = "Select IsLoaded from Load";
		db =this.getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		c.moveToFirst();
		String IsLoaded = c.getString(c.getColumnIndex("IsLoaded"));
		c.close();
		return IsLoaded;
		
	}

}
