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
        @SuppressWarnings("unused")
        var selectedEpisode = parent.getAdapter().getItem(position);

        var viewTitle = view.findViewById(R.id.episode_title);
        var viewUniqId = view.findViewById(R.id.episode_uniqid);

        var viewCategoryId = view.findViewById(R.id.episode_category_id);
        var viewCategoryName = view.findViewById(R.id.episode_category_name);

        var episodeTitle = (TextView) viewTitle;
        var episodeUniqId = (TextView) viewUniqId;

        var categoryId = (TextView) viewCategoryId;
        var categoryName = (TextView) viewCategoryName;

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
