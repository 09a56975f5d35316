/*
 * Feeds a list view from the genre name array held by the anime_genre activity. The count, the
 * item and each row's text all index that one array, so the rows follow its order and length, and
 * the array must be set before the list first asks for rows.
 */
package five.pages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrofen.torrofen.R;

/**
 * Lists anime_genre.genreNames, one genre_row each.
 */
public class GenreAdapter extends BaseAdapter {

    final anime_genre activity;
    private LayoutInflater inflater = null;

    public GenreAdapter(anime_genre a, Activity ctx) {
        super();
        activity = a;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count is the whole array length with no placeholder value, so an empty array shows
        // no rows.
        return activity.genreNames.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.genreNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {
            // A recycled row keeps its layout and only its title text is replaced, so genre_row
            // must contain a genre_title view.
            vi = inflater.inflate(R.layout.genre_row, null);
        }
        TextView title = (TextView) vi.findViewById(R.id.genre_title);
        title.setText(activity.genreNames[position]);
        return vi;
    }
}
