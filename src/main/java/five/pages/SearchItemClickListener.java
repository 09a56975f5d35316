/*
 * Opens inside_episode for a tapped search result. The title, uniq_id, category id and category
 * name are read back from the TextViews that EpisodeAdapter filled in the row, and each is passed
 * as an intent extra.
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

     final search searchActivity; 
    

     SearchItemClickListener(search searchActivity) {
        this.searchActivity =  searchActivity; 
    }
@Override
public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
	// episode_title holds video_title_shrink, so this shortened value is what the next screen
	// receives as "title".
	TextView textView = (TextView) view.findViewById(R.id.episode_title);
	TextView textViewUN = (TextView) view.findViewById(R.id.episode_uniqid);
	
	TextView textViewCID = (TextView) view.findViewById(R.id.episode_category_id);
	TextView textViewCN = (TextView) view.findViewById(R.id.episode_category_name);
	Log.e("Search aloi", textViewCID.getText().toString());
	
	
	Intent intent = new Intent(searchActivity, inside_episode.class);
	intent.putExtra("title", textView.getText().toString());
	intent.putExtra("uniq_id", textViewUN.getText().toString());
	intent.putExtra("category_id", textViewCID.getText().toString());
	intent.putExtra("category_name", textViewCN.getText().toString());
	searchActivity.startActivity(intent);

   }
}
