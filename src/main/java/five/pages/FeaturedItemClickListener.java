/*
 * Handles taps on the featured_episodes list by opening inside_episode with title, uniq_id,
 * category_id and category_name extras. These come from the tapped row's text views rather than
 * from the JSON data.
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

class FeaturedItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    FeaturedItemClickListener(featured_episodes feature) {
        featuredActivity = feature;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the views that FeaturedAdapter.getView fills, so those view ids must
        // stay in episode_row.
        TextView titleView = (TextView) view.findViewById(R.id.episode_title);
        TextView uniqIdView = (TextView) view.findViewById(R.id.episode_uniqid);
        TextView categoryIdView = (TextView) view.findViewById(R.id.episode_category_id);
        TextView categoryNameView = (TextView) view.findViewById(R.id.episode_category_name);
        Log.e("Featured aloi", uniqIdView.getText().toString());
        // Uses the same four extra keys as BeingWatchItemClickListener, so inside_episode gets the
        // same data from either list.
        Intent intent = new Intent(featuredActivity, inside_episode.class);
        intent.putExtra("title", titleView.getText().toString());
        intent.putExtra("uniq_id", uniqIdView.getText().toString());
        intent.putExtra("category_id", categoryIdView.getText().toString());
        intent.putExtra("category_name", categoryNameView.getText().toString());
        featuredActivity.startActivity(intent);
    }

    /**
     * The Intent context and the activity that starts inside_episode.
     */
    final featured_episodes featuredActivity;
}
