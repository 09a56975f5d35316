/*
 * Opens the inside_anime screen for a tapped favourites row. The anime id and title are read back
 * from the row's TextViews that AnimeAdapter filled, and they are passed as extras together with
 * anime_src set to "FromListView".
 */
package five.pages;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torrofen.torrofen.R;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

     final user_favorite favoritesScreen; 
    

     FavoriteItemClickListener(user_favorite favoritesScreen) {
        this.favoritesScreen =  favoritesScreen; 
    }
@Override
public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
	// The clicked view is the only data source here, so these view ids must match the anime_row
	// layout.
	TextView textView = (TextView) view.findViewById(R.id.anime_title);
	TextView textViewUID= (TextView) view.findViewById(R.id.anime_id);
	
	
	
	Log.e("user favorite aloi", textViewUID.getText().toString());
	
	Intent intent = new Intent(favoritesScreen, inside_anime.class);
	intent.putExtra("anime_src", "FromListView");
	intent.putExtra("anime_id", textViewUID.getText().toString());
	intent.putExtra("title", textView.getText().toString());
	
	favoritesScreen.startActivity(intent);

   }
}
