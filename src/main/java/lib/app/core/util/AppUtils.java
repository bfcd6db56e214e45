package lib.app.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordevex.btswallpaper.R;

/**
 * The app's wallpapers and the check whether ads can be shown.
 */
@SuppressWarnings("deprecation")
public class AppUtils {

    /** The wallpapers, as drawable resource ids. */
    public static int[] images = {R.drawable.lwall1, R.drawable.lwall2, R.drawable.lwall3, R.drawable.lwall4};

    /**
     * Ads need a network.
     *
     * @param context the context
     * @return true when the device has a connected network
     */
    public static boolean canShowAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
