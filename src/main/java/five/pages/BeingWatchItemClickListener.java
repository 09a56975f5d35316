package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

/**
 * Opens inside_episode for a tapped row, passing the title, uniq_id, category id and category
 * name.
 */
class BeingWatchItemClickListener implements AdapterView.OnItemClickListener {
    BeingWatchItemClickListener(beingwatch_episodes episodes) {
        beingWatchActivity = episodes;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The result is ignored. Values come from the views that BeingWatchAdapter.getView fills,
        // so those view ids must stay in episode_row.
        adapterview.getAdapter().getItem(i);
        TextView textview = (TextView) view.findViewById(R.id.episode_title);
        TextView textview1 = (TextView) view.findViewById(R.id.episode_uniqid);
        TextView textview2 = (TextView) view.findViewById(R.id.episode_category_id);
        TextView textview3 = (TextView) view.findViewById(R.id.episode_category_name);
        Log.e("Being Watch aloi", textview1.getText().toString());
        Intent intent = new Intent(beingWatchActivity, inside_episode.class);
        intent.putExtra("title", textview.getText().toString());
        intent.putExtra("uniq_id", textview1.getText().toString());
        intent.putExtra("category_id", textview2.getText().toString());
        intent.putExtra("category_name", textview3.getText().toString());
        beingWatchActivity.startActivity(intent);
    }

    final beingwatch_episodes beingWatchActivity;
}
