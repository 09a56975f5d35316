/*
 * Opens the inside_anime screen for a tapped top-anime row. It reads the title and id back from
 * the row's text views, which TopAnimeAdapter filled, and passes them as extras.
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

class TopItemClickListener implements AdapterView.OnItemClickListener {

    final anime_top activity;
    TopItemClickListener(anime_top activity) {
        this.activity = activity ;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        TextView tvEpisode = (TextView)view.findViewById(R.id.anime_title);
        // The id comes from the row's view, not from the position, so it is whatever text the
        // adapter last wrote there.
        TextView tvInfo = (TextView)view.findViewById(R.id.anime_id);

        Log.e("anime top aloi", tvInfo.getText().toString());

        Intent intent = new Intent(activity, inside_anime.class);
        // The fixed anime_src value tells inside_anime that the request came from a list tap.
        intent.putExtra("anime_src", "FromListView");
        intent.putExtra ("anime_id",tvInfo.getText().toString());
        intent.putExtra("title", tvEpisode.getText().toString());
        activity.startActivity(intent);
    }
}
