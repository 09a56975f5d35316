/*
 * Opens inside_episode for a tapped row of the new_episodes list. The values are not looked up in
 * the data array by position; they are read back from the row's TextViews, which
 * EpisodesAdapter.getView fills with the title, uniq_id, category id and category name. They then
 * go into the Intent as extras.
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

class EpisodeItemClickListener implements AdapterView.OnItemClickListener {

    final new_episodes activity;

    EpisodeItemClickListener(new_episodes a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView title = (TextView) view.findViewById(R.id.episode_title);
        TextView uniqID = (TextView) view.findViewById(R.id.episode_uniqid);
        TextView category = (TextView) view.findViewById(R.id.episode_category_id);
        TextView categoryName = (TextView) view.findViewById(R.id.episode_category_name);
        Log.e("New episodes aloi", uniqID.getText().toString());
        // Each extra is the row's text turned into a String, so a row whose views are empty sends
        // empty strings rather than leaving extras out.
        Intent intent = new Intent(activity, inside_episode.class);
        intent.putExtra("title", title.getText().toString());
        intent.putExtra("uniq_id", uniqID.getText().toString());
        intent.putExtra("category_id", category.getText().toString());
        intent.putExtra("category_name", categoryName.getText().toString());
        activity.startActivity(intent);
    }
}
