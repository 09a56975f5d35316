// The run command's host part (Robolectric is this app's host here, in place of a phone): starts
// the web API stand-in, launches the manifest's launcher activity and follows each screen that
// opens, printing its class and the texts it shows. With -Dapp.login=email:password it starts
// with that login saved, as after an earlier sign-in.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrofen.torrofen.AppTestRunner;
import com.torrofen.torrofen.splashStartUp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

@RunWith(AppTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        ApiStandIn.start();
        String login = System.getProperty("app.login");
        if (login != null && login.contains(":"))
            RuntimeEnvironment.getApplication().getSharedPreferences("STZoref", 0).edit()
                    .putString("kEmailKey", login.substring(0, login.indexOf(':')))
                    .putString("kPasswordKey", login.substring(login.indexOf(':') + 1)).commit();
        Activity screen = Robolectric.setupActivity(splashStartUp.class);
        for (int shown = 0; screen != null && shown < 5; shown++) {
            settle();
            System.out.println("screen: " + screen.getClass().getName());
            printTexts(screen.getWindow().getDecorView(), "  ");
            Intent next = shadowOf(screen).getNextStartedActivity();
            screen = next == null ? null : Robolectric
                    .buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Lets the screen's requests come back: the main looper runs for up to three seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i), indent);
    }
}
