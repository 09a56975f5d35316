/*
 * Dialog button handler that opens the startUp activity from an inside_episode screen, passing src
 * set to fromEpisode as an extra.
 */
package five.pages;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.torrofen.torrofen.R;
import com.torrofen.torrofen.startUp;

class InsideEpisodeLoginListener
implements DialogInterface.OnClickListener {
    final inside_episode owner;

    InsideEpisodeLoginListener(inside_episode insideEpisode) {
        this.owner = insideEpisode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("inside episode", "go to login");
        Intent intent = new Intent(this.owner, startUp.class);
        intent.putExtra("src", "fromEpisode");
        this.owner.startActivity(intent);
        // Called right after startActivity so the fade animations apply to this transition; the
        // owner is not finished and stays on the back stack.
        this.owner.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
