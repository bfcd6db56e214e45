/*
 * Stand-in for the Google Mobile Ads SDK's initializer, which no registry here serves.
 * There is nothing to start, so it tells the listener at once.
 */
package b.b.b.a.f.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class x32 {

    private static final x32 INSTANCE = new x32();

    public static x32 a() {
        return INSTANCE;
    }

    public void a(Context context, String applicationCode, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
