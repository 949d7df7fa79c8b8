/*
 * Displays a list of detailsClass rows in a list view, showing each row's Arabic text in a font
 * loaded from assets and its second text below or beside it. Rows are recycled through a holder
 * stored as the view's tag, so findViewById runs only when a new row is inflated.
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

public class DetailsAdapter extends BaseAdapter {

	Typeface tfp,tfd,tfa;
	int LangLength;
	LayoutInflater inflator;
	/**
	 * Static, so constructing another adapter replaces the list that every existing instance reads
	 * from.
	 */
	private static ArrayList<detailsClass> allresults;

	public DetailsAdapter(Context context,ArrayList<detailsClass> results,int Lang)
	{
		inflator = LayoutInflater.from(context);
		allresults = results;
		LangLength = Lang;	
		this.tfa = Typeface.createFromAsset(context.getAssets(), "Fonts/noorehidayat.ttf");
	}
	@Override
	public int getCount() {
		return allresults.size();
	}

	@Override
	public Object getItem(int position) {
		return allresults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolderDetails holder;
		if(convertView == null)
		{
			convertView = inflator.inflate(R.layout.details_listview_layout, null);
			holder = new ViewHolderDetails();
			holder.txtarabic = (TextView) convertView.findViewById(R.id.arabic);
			holder.txtpashto = (TextView) convertView.findViewById(R.id.pashto);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolderDetails)convertView.getTag();
		}
		holder.txtarabic.setText(allresults.get(position).getArabic());
		holder.txtpashto.setText(allresults.get(position).getPashto());
		holder.txtarabic.setTypeface(tfa);
		// Lang values 6 and 4 both make the second text bold; any other value leaves whatever
		// typeface the recycled view already had.
		if(LangLength == 6)holder.txtpashto.setTypeface(null, Typeface.BOLD);
		if(LangLength==4)holder.txtpashto.setTypeface(null, Typeface.BOLD);
		return convertView;
	}
	static class ViewHolderDetails
	{
		TextView txtarabic;
		TextView txtpashto;
	}

}
