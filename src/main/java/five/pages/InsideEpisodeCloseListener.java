/*
 * Dialog button handler for an inside_episode screen that only logs the close choice and takes no
 * other action.
 */
package five.pages;

import android.content.DialogInterface;
import android.util.Log;

class InsideEpisodeCloseListener
implements DialogInterface.OnClickListener {
    final inside_episode owner;

    InsideEpisodeCloseListener(inside_episode insideEpisode) {
        this.owner = insideEpisode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("inside episode", "close");
    }
}
