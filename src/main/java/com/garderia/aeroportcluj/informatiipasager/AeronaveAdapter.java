/*
 * Binds a list of Aeronava objects to list rows, one aeronave_list_item layout per aircraft with
 * eight TextViews. getView inflates a row only when no recycled view is offered, caching its
 * TextViews in a ViewHolder stored as the view's tag, and otherwise reuses that holder; either way
 * every field is rewritten from the item at that position.
 */
package com.garderia.aeroportcluj.informatiipasager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garderia.aeroportcluj.R;

import java.util.ArrayList;

public class AeronaveAdapter extends BaseAdapter {
	
	/**
	 * Kept by reference, so the caller's list is what getCount and getView read.
	 */
	private ArrayList<Aeronava> items;
	private LayoutInflater inflater;
	
	public AeronaveAdapter(Context context, ArrayList<Aeronava> items) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Aeronava getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		// Every row reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder vh = null;
		
		if(null == convertView) {
			// Passing parent with attachToRoot false applies the parent's layout params without
			// adding the row; the list view attaches it itself.
			view = inflater.inflate(R.layout.aeronave_list_item, parent,false);
			
			vh = new ViewHolder();
			vh.name = (TextView) view.findViewById(R.id.name);
			vh.abbr = (TextView) view.findViewById(R.id.abbr);
			vh.seats = (TextView) view.findViewById(R.id.seats);
			vh.length = (TextView) view.findViewById(R.id.length);
			vh.height = (TextView) view.findViewById(R.id.height);
			vh.wingSpan = (TextView) view.findViewById(R.id.wing_span);
			vh.engines = (TextView) view.findViewById(R.id.engines);
			vh.weight = (TextView) view.findViewById(R.id.weight);
			view.setTag(vh);
		} else {
			// A recycled view carries the ViewHolder set when it was inflated, since this adapter
			// inflates only this one layout.
			vh = (ViewHolder) view.getTag();
		}
		
		Aeronava aeronava = items.get(index);
		vh.name.setText(aeronava.getName());
		vh.abbr.setText(aeronava.getAbbr());
		vh.seats.setText(aeronava.getSeats());
		vh.length.setText(aeronava.getLength());
		vh.height.setText(aeronava.getHeight());
		vh.wingSpan.setText(aeronava.getWingSpan());
		vh.engines.setText(aeronava.getEngines());
		vh.weight.setText(aeronava.getWeight());
		
		return view;
	}
	
	private static class ViewHolder {
		public TextView name;
		public TextView abbr;
		public TextView seats;
		public TextView length;
		public TextView height;		
		public TextView wingSpan;
		public TextView engines;
		public TextView weight;
	}

}
