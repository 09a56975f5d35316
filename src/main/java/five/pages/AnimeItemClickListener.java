/*
 * Opens inside_anime for a tapped row of the anime_alpha list, passing the row's id and title as
 * extras, with "anime_src" set to "FromListView".
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

class AnimeItemClickListener implements AdapterView.OnItemClickListener {
    AnimeItemClickListener(anime_alpha activity) {
        animeAlpha = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id and title are read from the row's TextViews.
        TextView titleView = (TextView) view.findViewById(R.id.anime_title);
        // Reads from the row's views rather than the adapter data, so the row layout must contain
        // anime_id and anime_title.
        TextView idView = (TextView) view.findViewById(R.id.anime_id);
        Log.e("anime alpha aloi", idView.getText().toString());
        // The anime_alpha activity is both the Intent context and the activity that starts
        // inside_anime.
        Intent intent = new Intent(animeAlpha, inside_anime.class);
        intent.putExtra("anime_src", "FromListView");
        intent.putExtra("anime_id", idView.getText().toString());
        intent.putExtra("title", titleView.getText().toString());
        animeAlpha.startActivity(intent);
    }

    final anime_alpha animeAlpha;
}
