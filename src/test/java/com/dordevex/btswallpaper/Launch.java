package com.dordevex.btswallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, with Robolectric as the host, and prints the start screen's
 * labels: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Finds this package's MAIN/LAUNCHER activity and starts it with that intent. */
    public static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ActivityInfo info = context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void run() throws ClassNotFoundException {
        print(start().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
