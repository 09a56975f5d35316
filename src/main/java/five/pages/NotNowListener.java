/*
 * Negative-button handler of the over-limit dialog in StreamLoadTask; it only logs the press, and
 * AlertDialog closes the dialog itself.
 */
package five.pages;

import android.content.DialogInterface;
import android.util.Log;

class NotNowListener implements DialogInterface.OnClickListener {
    final StreamLoadTask task;

    NotNowListener(StreamLoadTask t) {
        task = t;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        Log.e("Pressed", "Not Now");
    }
}
