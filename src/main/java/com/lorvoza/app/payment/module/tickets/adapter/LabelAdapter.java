/*
 * Feeds a list of label strings to an AdapterView as one TextView per label, reusing recycled
 * views.
 */
package com.lorvoza.app.payment.module.tickets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvoza.app.payment.R;

import java.util.List;

/**
 * 门票规格标签，一格一个
 */
public class LabelAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The list is kept by reference, so changes the caller makes to it show after
	 * notifyDataSetChanged. A null list fails in getCount.
	 */
	private List<String> labels;

	public LabelAdapter(Context context, List<String> labels) {
		inflater = LayoutInflater.from(context);
		this.labels = labels;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when labels are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused as it is. The cast needs the root of item_label to be a
		// TextView.
		TextView label = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.item_label, parent, false));
		label.setText(labels.get(position));
		return label;
	}
}
