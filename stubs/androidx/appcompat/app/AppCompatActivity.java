/*
 * Stand-in for AppCompat's activity, served only as an AAR that needs its own resources and more
 * AARs linked, which this build can't do. ListActivity uses nothing of it beyond Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
