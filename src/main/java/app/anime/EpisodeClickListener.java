/*
 * Opens the inside_episode screen for a tapped row. It takes the title, unique id and category
 * data from the text views EpisodeAdapter filled in that row, not from the JSON. It passes them as
 * intent extras along with "src" set to "inside_anime".
 */
package app.anime;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

import five.pages.inside_episode;

class EpisodeClickListener implements AdapterView.OnItemClickListener {
    final EpisodeListFragment fragment;

    EpisodeClickListener(EpisodeListFragment episodeListFragment)
    {
        fragment = episodeListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The values come from the clicked row's views, so they match whatever getView last bound
        // to that row.
        var episodeTitle = (TextView) view.findViewById(R.id.episode_title);
        var episodeUniqId = (TextView) view.findViewById(R.id.episode_uniqid);

        var categoryId = (TextView) view.findViewById(R.id.episode_category_id);
        var categoryName = (TextView) view.findViewById(R.id.episode_category_name);

        Log.e(this.fragment.logTag,episodeUniqId.getText().toString());

        var intent = new Intent(fragment.getActivity(), inside_episode.class);
        intent.putExtra("src", "inside_anime");
        intent.putExtra("title", episodeTitle.getText().toString());
        intent.putExtra("uniq_id", episodeUniqId.getText().toString());
        intent.putExtra("category_id", categoryId.getText().toString());
        intent.putExtra("category_name", categoryName.getText().toString());
        fragment.startActivity(intent);
    }

}
