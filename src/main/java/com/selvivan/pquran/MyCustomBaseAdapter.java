/*
 * Feeds surat rows to a ListView: each row inflated from listview_layout shows a surat's id, name,
 * type, ayat count and ruku count, with only the name drawn in a font loaded from assets. Rows are
 * recycled through a ViewHolder kept in the view's tag, so the five view lookups happen once per
 * inflated row.
 */
package com.selvivan.pquran;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyCustomBaseAdapter extends BaseAdapter {

	/**
	 * Static, so every instance shares one list, and a new adapter replaces the rows shown by any
	 * earlier one.
	 */
	private static ArrayList<SearchResults> searchArrayListSurat;

	private LayoutInflater mInflater;
	Typeface tf;

	public MyCustomBaseAdapter(Context context, ArrayList<SearchResults> results) {
		searchArrayListSurat = results;

		mInflater = LayoutInflater.from(context);
		tf = Typeface.createFromAsset(context.getAssets(),
				"Fonts/Al Qalam Quran Majeed.ttf");
	}

	public int getCount() {
		return searchArrayListSurat.size();
	}

	public Object getItem(int position) {
		return searchArrayListSurat.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.listview_layout, null);
			holder = new ViewHolder();
			holder.txtSuratID = (TextView) convertView
					.findViewById(R.id.SuratID);
			holder.txtName = (TextView) convertView
					.findViewById(R.id.suratname);
			holder.txtType = (TextView) convertView
					.findViewById(R.id.surattype);
			holder.txtAyat= (TextView) convertView
					.findViewById(R.id.numberofayat);
			holder.txtRuku= (TextView) convertView
					.findViewById(R.id.numberofruku);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All five fields are rewritten on every call, since a recycled row still holds the text
		// of the row it showed before.
		holder.txtSuratID.setText(searchArrayListSurat.get(position)
				.getSuratID());
		holder.txtName.setText(searchArrayListSurat.get(position).getSuratName());
		holder.txtType.setText(searchArrayListSurat.get(position).getSuratType());
		holder.txtAyat.setText(searchArrayListSurat.get(position).getNumberofAyat());
		holder.txtRuku.setText(searchArrayListSurat.get(position).getNumberofRuku());

		holder.txtName.setTypeface(tf);

		return convertView;
	}

	static class ViewHolder {
		TextView txtSuratID, txtName, txtType, txtAyat, txtRuku;
	}
}
