/*
 * Feeds the drawer list from a list of DrawerItem using two view types, so the list recycles
 * section rows only into section rows and entry rows only into entry rows. Each row shows the
 * item's title, and non-section items are cast to ListMenuItem to get their icon.
 */
package slidingmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

import java.util.ArrayList;

import slidingmenu.model.DrawerItem;
import slidingmenu.model.ListMenuItem;

/**
 * Section headers and entries of the sliding drawer, each from its own row layout. Headers are
 * not enabled, so a tap on one never reaches DrawerItemClickListener.
 */
public class DrawerAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<DrawerItem> items;

    public DrawerAdapter(Context context, ArrayList<DrawerItem> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns: 0 for sections and 1
        // for entries.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isSection() ? 0 : 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !items.get(position).isSection();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerItem item = items.get(position);
        View row = convertView;
        // The list passes a convertView only of the same view type, so a recycled row already has
        // the matching layout.
        if (row == null)
            row = inflater.inflate(item.isSection() ? R.layout.drawer_section : R.layout.drawer_list_item, parent, false);
        ((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
        if (!item.isSection())
            ((ImageView) row.findViewById(R.id.icon)).setImageResource(((ListMenuItem) item).getIconRes());
        return row;
    }
}
