/*
 * Holds one row of list data as plain strings, either for a surah (name, type, ayat and ruku
 * counts, id) or for a juz (id and name). Each field starts as an empty string rather than null,
 * so a getter whose setter was never called returns an empty string, and no setter checks or
 * converts its input.
 */
package com.selvivan.pquran;

public class SearchResults {

	private String SuratName = "";
	private String SuratType = "";
	private String NumberofAyat = "";
	private String NumberofRuku = "";
	private String SuratID = "";

	/**
	 * Juz fields are kept apart from the surah fields, so a row filled for one kind leaves the
	 * other kind's fields empty.
	 */
	private String JuzzID = "";
	private String JuzzName = "";

	public void setSuratID(String SuratID) {
		this.SuratID = SuratID;
	}

	public String getSuratID() {
		return SuratID;
	}

	public void setSuratName(String Suratname) {
		this.SuratName = Suratname;
	}

	public String getSuratName() {
		return SuratName;
	}

	public void setSuratType(String SuratType) {
		this.SuratType = SuratType;
	}

	public String getSuratType() {
		return SuratType;
	}

	public void setNumberofAyat(String NumberofAyat) {
		this.NumberofAyat = NumberofAyat;
	}

	public String getNumberofAyat() {
		return NumberofAyat;
	}

	public void setNumberofRuku(String NumberofRuku) {
		this.NumberofRuku = NumberofRuku;
	}

	public String getNumberofRuku() {
		return NumberofRuku;
	}

	public void setJuzzID(String JuzzID) {
		this.JuzzID = JuzzID;
	}

	public String getJuzzID() {
		return JuzzID;
	}

	public void setJuzzName(String JuzzName) {
		this.JuzzName = JuzzName;
	}

	public String getJuzzName() {
		return JuzzName;
	}
}
