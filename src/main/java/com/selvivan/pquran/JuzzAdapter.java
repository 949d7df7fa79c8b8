/*
 * Feeds juzz rows to a ListView: each row inflated from para_listview_layout shows a juzz id and
 * name, with the name drawn in a font loaded from assets when the adapter is built. Rows are
 * recycled through a ViewHolderJuzz kept in the view's tag.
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

public class JuzzAdapter extends BaseAdapter {

	/**
	 * Static, so every JuzzAdapter shares one list, and building a new adapter replaces the rows
	 * of any earlier one.
	 */
	private static ArrayList<SearchResults> searchArrayList;

	private LayoutInflater mInflater;
	Typeface tf;

	public JuzzAdapter(Context context, ArrayList<SearchResults> results) {
		searchArrayList = results;
		mInflater = LayoutInflater.from(context);
		tf = Typeface.createFromAsset(context.getAssets(),
				"Fonts/Al Qalam Quran Majeed.ttf");
	}

	public int getCount() {
		return searchArrayList.size();
	}

	public Object getItem(int position) {
		return searchArrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView,
			ViewGroup parent) {
		ViewHolderJuzz Jholder;
		// A fresh row looks up its two TextViews once; a recycled row gets them back from its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.para_listview_layout,
					null);
			Jholder = new ViewHolderJuzz();
			Jholder.txtParaID = (TextView) convertView
					.findViewById(R.id.paraid);
			Jholder.txtParaName= (TextView) convertView
					.findViewById(R.id.paraname);
			

			convertView.setTag(Jholder);
		} else {
			Jholder = (ViewHolderJuzz) convertView.getTag();
		}

		Jholder.txtParaID.setText(searchArrayList.get(position)
				.getJuzzID());
		Jholder.txtParaName.setText(searchArrayList.get(position)
				.getJuzzName());

		
		Jholder.txtParaName.setTypeface(tf);
		

		return convertView;
	}

	static class ViewHolderJuzz {
		TextView txtParaID;
		TextView txtParaName;
	}
}
