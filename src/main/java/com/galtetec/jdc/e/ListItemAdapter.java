package com.galtetec.jdc.e;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the caller's own list object: rows come from layoutId and are filled by
 * convert, so a change to that list shows after notifyDataSetChanged.
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> items;
	protected int layoutId;

	public ListItemAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		this.items = items;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
		convert(position, holder, getItem(position));
		return holder.getConvertView();
	}

	/**
	 * Appends to the held list, which is the caller's list.
	 */
	public void addItems(List<T> list) {
		items.addAll(list);
	}

	public abstract void convert(int position, ViewHolder holder, T item);
}
