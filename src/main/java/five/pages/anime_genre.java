/*
 * Drawer-based screen that lists genres from the genre_names string array with no network request;
 * taps go to GenreItemClickListener.
 */
package five.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.torrofen.torrofen.R;

import slidingmenu.MainActivity;

public class anime_genre
extends MainActivity {
    AbsListView listView;
    GenreAdapter adapter;
    String[] genreNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.activity_anime_genre, null, false);
        // Index 0 makes the inflated content the first child of the drawer layout, where
        // DrawerLayout expects the main view.
        this.drawerLayout.addView(view, 0);
        this.listView = (AbsListView)this.findViewById(R.id.list);
        this.adapter = new GenreAdapter(this, this);
        // Loaded before the adapter is attached, so the names are set before the list is bound.
        this.genreNames = this.getResources().getStringArray(R.array.genre_names);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new GenreItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        this.listView.setAdapter(null);
        super.onDestroy();
    }
}
