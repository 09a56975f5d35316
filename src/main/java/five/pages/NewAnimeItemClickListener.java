/*
 * Opens inside_anime for a tapped row of the new_anime list, passing anime_src=FromListView and
 * the anime_id and title. Both values are read from the row's TextViews as NewAnimeAdapter filled
 * them.
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

class NewAnimeItemClickListener implements AdapterView.OnItemClickListener {

    final new_anime activity;

    NewAnimeItemClickListener(new_anime a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView titleView = (TextView) view.findViewById(R.id.anime_title);
        TextView anime_id = (TextView) view.findViewById(R.id.anime_id);
        // The id is logged from the row text before the Intent is built.
        Log.e("New anime added aloi", anime_id.getText().toString());
        Intent i = new Intent(activity, inside_anime.class);
        i.putExtra("anime_src", "FromListView");
        i.putExtra("anime_id", anime_id.getText().toString());
        i.putExtra("title", titleView.getText().toString());
        activity.startActivity(i);
    }
}
