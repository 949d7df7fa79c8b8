/*
 * Carries one verse: its Arabic text, its Pashto text, its own id and the id of its surah. The
 * text fields default to empty strings and the ids to 0 until they are set.
 */
package com.selvivan.pquran;

public class detailsClass {

	private String Arabic = "";
	private String Pashto = "";
	private int ID;
	private int SuratID;

	public void setArabic(String arabic) {
		this.Arabic = arabic;
	}

	public String getArabic() {
		return Arabic;
	}

	public void setPashto(String pashto) {
		this.Pashto = pashto;
	}

	public String getPashto() {
		return Pashto;
	}

	public void setID(int ID) {
		this.ID = ID;
	}

	public int getID() {
		return ID;
	}

	public void setSuratID(int suratID) {
		this.SuratID = suratID;
	}

	public int getSuratID() {
		return SuratID;
	}

}
