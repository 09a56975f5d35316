/*
 * Handles the alert's button click by logging it; no request is repeated.
 */
package app.net;

import android.content.DialogInterface;
import android.util.Log;

final class RetryClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("Pressed", "Try Again");
    }
}
