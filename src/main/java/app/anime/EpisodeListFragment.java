/*
 * Shows the anime's episodes as a list driven by EpisodeAdapter, using the array at index 2 of the
 * data cached by inside_anime. It sets episodeCount before attaching the adapter, because the
 * adapter's getCount reads it. With zero episodes or a JSON error no adapter is attached, and the
 * zero case also shows a toast. The item click listener is set in every case.
 */
package app.anime;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import com.torrofen.torrofen.R;

import five.pages.inside_anime;

import org.json.JSONArray;
import org.json.JSONException;

public class EpisodeListFragment extends Fragment {

    String logTag = "inside anime episode";
    /**
     * EpisodeAdapter reads this field to bind each row.
     */
    JSONArray episodes = null;
    int episodeCount;
    AbsListView listView;
    EpisodeAdapter episodeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        var rootView = inflater.inflate(R.layout.activity_featured_episodes, container, false);

        episodes = inside_anime.getCachedEpisodes();
        listView = (AbsListView)rootView.findViewById(R.id.list);
        episodeAdapter = new EpisodeAdapter(this, getActivity());

        try {
            Log.e(logTag, "Data: " + episodes);
            Log.e(logTag, "Size: " + episodes.getJSONArray(2).length());
            episodeCount = episodes.getJSONArray(2).length();
            // With no episodes the list gets no adapter and stays blank, and the toast explains
            // why.
            if(episodeCount == 0) {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_no_episode), Toast.LENGTH_SHORT).show();
            }
            else
                listView.setAdapter(episodeAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listView.setOnItemClickListener(new EpisodeClickListener(this));

        return rootView;
    }



    @Override
    public void onDestroy()
    {
        // Detaches the adapter so the list no longer holds it once the fragment is destroyed.
        listView.setAdapter(null);
        super.onDestroy();
    }
}
