/*
 * Supplies the home grid with one centred text cell per title resource id. getView reuses the
 * recycled cell the grid passes in, and builds and styles a new one only when none is given. It
 * then sets that cell's text from the id at its position.
 */
package com.sollera.completenurserybook.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollera.completenurserybook.custom.TextViewFontUtils;

/**
 * The home grid's cells: one title each, from the string resource ids it is given.
 */
public class Gridviewadapter extends BaseAdapter {

	private final Context mContext;
	private final Integer[] mTitles;

	public Gridviewadapter(Context context, Integer[] titles) {
		mContext = context;
		mTitles = titles;
	}

	@Override
	public int getCount() {
		return mTitles.length;
	}

	@Override
	public Object getItem(int position) {
		return mTitles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) convertView;
		if (cell == null) {
			cell = new TextView(mContext);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(8, 32, 8, 32);
			cell.setTypeface(TextViewFontUtils.getInstance().getCustomTypeface(mContext, 1));
		}
		// setText with an int looks up a string resource, so mTitles must hold string ids, not
		// text.
		cell.setText(mTitles[position]);
		return cell;
	}
}
