/*
 * Turns each Destinatie of the list into a destinatii_list_item row with country, city, airport
 * and link texts; getView reuses recycled rows through a ViewHolder kept in the row's tag, so the
 * four views are looked up once per inflated row.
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

/**
 * Feeds destinatii_list_item rows from the list it is given. The list is held by reference, not
 * copied.
 */
public class DestinatiiAdapter extends BaseAdapter {
	
	private ArrayList<Destinatie> items;
	private LayoutInflater inflater;
	
	public DestinatiiAdapter(Context context, ArrayList<Destinatie> items) {
		super();
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Destinatie getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The position doubles as the id, so an id names an item only while the list stays
		// unchanged.
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder vh = null;
		
		if(null == convertView) {
			// attachToRoot is false: the parent supplies the layout params, while adding the row
			// is left to the ListView.
			view = inflater.inflate(R.layout.destinatii_list_item, parent,false);
			
			vh = new ViewHolder();
			vh.country = (TextView) view.findViewById(R.id.country);
			vh.city = (TextView) view.findViewById(R.id.city);
			vh.airport = (TextView) view.findViewById(R.id.airport);
			vh.link = (TextView) view.findViewById(R.id.link);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		
		// Texts are set for fresh and recycled rows alike, so a reused row never keeps the
		// previous item's values.
		Destinatie destinatie = items.get(index);
		vh.country.setText(destinatie.getCountry());
		vh.city.setText(destinatie.getCity());
		vh.airport.setText(destinatie.getAirport());
		vh.link.setText(destinatie.getLink());
		
		return view;
	}
	
	private static class ViewHolder {
		public TextView country;
		public TextView city;
		public TextView airport;
		public TextView link;
	}

}
