// Stand-in for the Android device that hosts the app: starts the backend stand-in, runs the app
// under Robolectric from its manifest, logs in with -Dcode and prints each screen it reaches.
package host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belronex.forzeguest.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Robo;

@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        try {
            Intent next = Robo.logIn(System.getProperty("code", ""));
            if (ShadowToast.getLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            if (next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
                Robo.idleUntil(() -> main.progressBar.getVisibility() == View.GONE);
                print(main);
            } else {
                print(Robo.startLogin());
            }
        } finally {
            Robo.stopBackend();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0)
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        else if (view.getContentDescription() != null)
            System.out.println("Image button: " + view.getContentDescription());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
