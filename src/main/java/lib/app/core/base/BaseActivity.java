package lib.app.core.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Base screen that asks for the permission the app needs and answers through
 * onPermissionsGranted or onPermissionsDenied.
 */
public abstract class BaseActivity extends Activity {

    /** The request code of the app's permission request. */
    protected static final int REQUEST_APP_PERMISSIONS = 100;

    /**
     * Asks for write access to external storage, where the temporary copy and downloads go.
     */
    public void requestAppPermissions() {
        // Before API 23 the permission is granted at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(REQUEST_APP_PERMISSIONS);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_APP_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode);
        } else {
            onPermissionsDenied(requestCode);
        }
    }

    /**
     * Called when the permission of the request is granted.
     *
     * @param requestCode the request code
     */
    public abstract void onPermissionsGranted(int requestCode);

    /**
     * Called when the permission of the request is denied.
     *
     * @param requestCode the request code
     */
    public abstract void onPermissionsDenied(int requestCode);
}
