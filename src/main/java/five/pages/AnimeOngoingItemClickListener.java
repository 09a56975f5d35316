package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

/**
 * Defines the behavior when an item in the ongoing anime list is tapped on
 */
class AnimeOngoingItemClickListener implements AdapterView.OnItemClickListener {
    final anime_ongoing activity;
    /**
     * Keeps the activity that launches the next screen.
     */
    AnimeOngoingItemClickListener(anime_ongoing activity) { this.activity=activity; }

    /**
     * Opens the pressed anime
     *
     * @param parent the list view holding the pressed row
     * @param view the view of the row pressed
     * @param position the index of where the pressed row lies
     * @param id the id of the pressed row
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Title and id come from the row's own text views, which the adapter filled from the JSON,
        // so the extras carry exactly what the row shows.
        TextView anime_title = (TextView) view.findViewById(R.id.anime_title);
        TextView anime_id = (TextView) view.findViewById(R.id.anime_id);
        Log.e("anime ongoing aloi",anime_id.getText().toString());

        // The anime_src extra is always "FromListView" here; id and title are passed as strings.
        Intent nextIntent = new Intent(activity, inside_anime.class);
        nextIntent.putExtra("anime_src", "FromListView");
        nextIntent.putExtra("anime_id", anime_id.getText().toString());
        nextIntent.putExtra("title", anime_title.getText().toString());
        activity.startActivity(nextIntent);
    }
}
