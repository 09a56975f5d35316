/*
 * Opens inside_episode for a tapped row of the beingwatch_episodes list, passing title, uniq_id,
 * category_id and category_name extras taken from the row's text views.
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

class BeingWatchItemClickListener implements AdapterView.OnItemClickListener {
    BeingWatchItemClickListener(beingwatch_episodes episodes) {
        beingWatchActivity = episodes;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the views that BeingWatchAdapter.getView fills, so those view ids must
        // stay in episode_row.
        TextView titleView = (TextView) view.findViewById(R.id.episode_title);
        TextView uniqIdView = (TextView) view.findViewById(R.id.episode_uniqid);
        TextView categoryIdView = (TextView) view.findViewById(R.id.episode_category_id);
        TextView categoryNameView = (TextView) view.findViewById(R.id.episode_category_name);
        Log.e("Being Watch aloi", uniqIdView.getText().toString());
        // These extra keys are what inside_episode receives. category_name comes from its own
        // view, not from the detail view that shows the same value.
        Intent intent = new Intent(beingWatchActivity, inside_episode.class);
        intent.putExtra("title", titleView.getText().toString());
        intent.putExtra("uniq_id", uniqIdView.getText().toString());
        intent.putExtra("category_id", categoryIdView.getText().toString());
        intent.putExtra("category_name", categoryNameView.getText().toString());
        beingWatchActivity.startActivity(intent);
    }

    /**
     * The activity that serves as the Intent context and starts the next screen.
     */
    final beingwatch_episodes beingWatchActivity;
}
