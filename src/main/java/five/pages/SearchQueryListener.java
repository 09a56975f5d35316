/*
 * Runs a search when the user submits text in the SearchView. Focus is cleared,
 * searchActivity.params is replaced with a single searchinvalue pair, and a new SearchTask posts
 * it to the activity's url.
 */
package five.pages;

import android.widget.SearchView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SearchQueryListener implements SearchView.OnQueryTextListener {
final SearchView searchView; 
final search searchActivity; 


SearchQueryListener(final search s, final SearchView sv) {
	this.searchActivity = s; 
	this.searchView = sv;
}
@Override
public boolean onQueryTextChange(String newText) {
	// Typing alone does nothing; returning true marks the change as handled.
	return true;
}
@Override
public boolean onQueryTextSubmit(String query) {
    searchView.clearFocus();
    searchActivity.params = new ArrayList<NameValuePair>(2);
    searchActivity.params.add(new BasicNameValuePair("searchinvalue", query));
    
   new SearchTask(searchActivity).execute(searchActivity.url);
    return true;
}

};
