package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

/**
 * Defines the behavior when an item in the anime season list is tapped on
 */
class SeasonItemClickListener implements AdapterView.OnItemClickListener {
    final anime_season activity;
    /**
     * Keeps the activity used to start the chosen-season screen.
     */
    SeasonItemClickListener(anime_season activity) { this.activity=activity; }

    /**
     * Opens the pressed season
     *
     * @param parent the list view holding the pressed row
     * @param view the view of the row pressed
     * @param position the index of where the pressed row lies
     * @param id the id of the pressed row
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values come from the row views, which SeasonAdapter filled from season_title and
        // animes_ids.
        TextView season_title = (TextView) view.findViewById(R.id.season_title);
        TextView anime_ids = (TextView) view.findViewById(R.id.anime_ids);  //anime ids of anime from 1 season combined as 1 string
        Log.e("Season List row pressed", anime_ids.getText().toString());

        // anime_season_chosen gets the title and the combined id string unchanged, both as
        // strings.
        Intent nextIntent = new Intent(activity, anime_season_chosen.class);
        nextIntent.putExtra("season_title",season_title.getText().toString());
        nextIntent.putExtra("anime_ids",anime_ids.getText().toString());
        activity.startActivity(nextIntent);
    }
}
