/*
 * Binds a List of ZborItem to an Android list view. Each row is inflated from zboruri_list_item
 * only when no recycled view is offered, and its TextViews are cached in a ViewHolder kept as the
 * view's tag. Recycled rows reuse that holder, so getView just copies the item's strings into the
 * cached views. The isForSearch flag, set at construction, decides whether two label TextViews get
 * text.
 */
package com.garderia.aeroportcluj.zboruri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garderia.aeroportcluj.R;

import java.util.List;

public class ZboruriListAdapter extends BaseAdapter{


    LayoutInflater inflater;
    List<ZborItem> items;
    /**
     * Starts true, so an adapter built with the two-argument constructor never writes the two
     * labels.
     */
    boolean isForSearch = true;

    public ZboruriListAdapter(Context context, List<ZborItem> items){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public ZboruriListAdapter(Context context, List<ZborItem> items, boolean isForSearch){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.isForSearch = isForSearch;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ZborItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position rather than ZborItem.getId(), so a row's id changes if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;

        // The holder is attached with setTag at creation; the else branch reads it back, which
        // works because every recycled view came from this method.
        if(convertView==null) {
            vi = inflater.inflate(R.layout.zboruri_list_item, parent,false);
            holder = new ViewHolder();
            holder.cursaView = (TextView) vi.findViewById(R.id.cursa);
            holder.destinatieView = (TextView) vi.findViewById(R.id.destinatie);
            holder.ora1View = (TextView) vi.findViewById(R.id.ora1);
            holder.ora2View = (TextView) vi.findViewById(R.id.ora2);
            holder.statusView = (TextView) vi.findViewById(R.id.status);
            holder.planificataView = (TextView) vi.findViewById(R.id.textView5);
            holder.estimataView = (TextView) vi.findViewById(R.id.textView7);
            vi.setTag(holder);
        }else {
            holder = (ViewHolder) vi.getTag();
        }

        ZborItem currentItem = items.get(position);
        String cursa = currentItem.getCursa();
        String destinatie = currentItem.getDestinatie();
        String ora1 = currentItem.getOra1();
        String ora2 = currentItem.getOra2();
        String status = currentItem.getObs();


        holder.cursaView.setText(cursa);
        holder.destinatieView.setText(destinatie);
        holder.ora1View.setText(ora1);

        // A second time of 00:00 is shown as empty
        if(!ora2.equals("00:00")) {
            holder.ora2View.setText(ora2);
        }else {
            holder.ora2View.setText("");
        }

        holder.statusView.setText(status);

        // When isForSearch is true nothing is written here, so those two views keep whatever text
        // the layout gives them.
        if(!isForSearch) {
            holder.planificataView.setText("Ora planificata");
            holder.estimataView.setText("Ora estimata");
        }


        return vi;
    }



    /**
     * Static so it holds no reference to the adapter instance; one is created per inflated row.
     */
    private static class ViewHolder {
        TextView cursaView;
        TextView destinatieView;
        TextView ora1View;
        TextView ora2View;
        TextView statusView;
        TextView planificataView;
        TextView estimataView;
    }
}
