package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens anime_genre_chosen for the tapped genre. The web API numbers the genres from 1, in the
 * order of genre_names.
 */
class GenreItemClickListener implements AdapterView.OnItemClickListener {

    final anime_genre activity;

    GenreItemClickListener(anime_genre a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("anime genre row pressed", activity.genreNames[position]);
        Intent i = new Intent(activity, anime_genre_chosen.class);
        i.putExtra("genre_title", activity.genreNames[position]);
        i.putExtra("genre_number", String.valueOf(position + 1));
        activity.startActivity(i);
    }
}
