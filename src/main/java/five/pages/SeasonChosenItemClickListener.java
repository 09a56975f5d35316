package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

/**
 * Defines the behavior when an item in the anime list of the chosen season is tapped on
 */
class SeasonChosenItemClickListener implements AdapterView.OnItemClickListener {
    final anime_season_chosen activity;
    /**
     * Keeps the activity that starts inside_anime.
     */
    SeasonChosenItemClickListener(anime_season_chosen activity) { this.activity=activity; }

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
        // Values are read from the row's text views, so the extras match what the row displays.
        TextView anime_title = (TextView) view.findViewById(R.id.anime_title);
        TextView anime_id = (TextView) view.findViewById(R.id.anime_id);
        Log.e("anime season chosen aloi",anime_id.getText().toString());

        // anime_src is always "FromListView" here; the id and title are passed as strings.
        Intent nextIntent = new Intent(activity, inside_anime.class);
        nextIntent.putExtra("anime_src", "FromListView");
        nextIntent.putExtra("anime_id", anime_id.getText().toString());
        nextIntent.putExtra("title", anime_title.getText().toString());
        activity.startActivity(nextIntent);
    }
}
