package com.dordevex.btswallpaper.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.d.a.u;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dordevex.btswallpaper.R;

import lib.app.core.util.AppUtils;
import lib.app.core.util.WallpaperUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Shows one wallpaper full screen, with options to set it as the wallpaper or save a copy to
 * Pictures/<app name>. A banner ad is shown when ads are enabled.
 */
@SuppressWarnings({"deprecation"})
public class FullScreenViewActivity extends Activity implements View.OnClickListener {
    /** The fullscreen image. */
    public ImageView fullscreenImage;

    /** The selected image id. */
    public int selectedImageId = 0;

    /** The wallpaper helper. */
    public WallpaperUtils wallpaperHelper;

    /** The saved image path. */
    public String savedImagePath;

    /** The Admob AD view. */
    public AdView mAdView;

    /** The Admob Ad request. */
    public AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Comment this line to enable status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_fullscreen_image);

        // Ads are set up only when the isAdVisible resource is true. Otherwise mAdView stays null,
        // and the lifecycle methods below skip it.
        if (getResources().getBoolean(R.bool.isAdVisible)) {

            try {
                // Find the Google ad view by the id you gave it in the layout.
                mAdView = findViewById(R.id.adView);

                adRequest = new AdRequest.Builder().build();
                // The ad is loaded either way. canShowAds only decides whether the banner is
                // visible.
                if (AppUtils.canShowAds(this))
                    mAdView.setVisibility(View.VISIBLE);
                else
                    mAdView.setVisibility(View.GONE);

                mAdView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        fullscreenImage = findViewById(R.id.imgFullscreen);

        LinearLayout optionSetWallpaper = findViewById(R.id.llSetWallpaper);
        LinearLayout optionDownloadWallpaper = findViewById(R.id.llDownloadWallpaper);

        getActionBar().hide();

        wallpaperHelper = new WallpaperUtils(FullScreenViewActivity.this);

        // apply click events
        optionSetWallpaper.setOnClickListener(this);
        optionDownloadWallpaper.setOnClickListener(this);

        // 180 of 255 is about 70% opaque, so the image shows through the option bars.
        optionSetWallpaper.getBackground().setAlpha(180);
        optionDownloadWallpaper.getBackground().setAlpha(180);

        // setting selected image to full screen image view
        selectedImageId = getIntent().getIntExtra("selectedImage", R.drawable.lwall1);

        // selectedImageId is a drawable resource id. Its extra key "selectedImage" must match the
        // one ListActivity writes.
        u.a().a(selectedImageId).a(fullscreenImage);

        //bitmap image for saving it as temp file
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), selectedImageId);

        // The temp file written here is deleted in onBackPressed.
        saveTempImage(bitmap);
    }

    /**
     * Saving temporary image to device. Image will be deleted if user presses the back button.
     *
     * @param bmp the bmp
     */
    public void saveTempImage(Bitmap bmp) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File f = new File("/sdcard/");
        f.mkdirs();
        f = new File(f, "forpost.jpg");
        try {
            // If the file already exists, createNewFile returns false and the stream below
            // overwrites it.
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is recorded even when writing failed. onBackPressed checks that the file exists
        // before deleting it.
        savedImagePath = f.getAbsolutePath();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // delete the temporary saved file
        File fdelete = new File(savedImagePath);
        // Deletion happens only on back press, so leaving the screen any other way keeps the file.
        if (fdelete.exists()) {
            fdelete.delete();
        }
        super.onBackPressed();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        // mAdView is null when ads are disabled, so the ad calls are skipped.
        if (mAdView != null) {
            mAdView.a();
        }
        super.onDestroy();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.b();
        }
        super.onPause();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume() {
        // On resume, super runs before the ad call. On pause and destroy, the ad call runs before
        // super.
        super.onResume();
        if (mAdView != null) {
            mAdView.c();
        }
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // This assumes the image view holds a BitmapDrawable. Any other drawable type throws here,
        // before either option runs.
        Bitmap bitmap = ((BitmapDrawable) fullscreenImage.getDrawable()).getBitmap();
        switch (v.getId()) {
            case R.id.llSetWallpaper:
                wallpaperHelper.setAsWallpaper(bitmap);
                break;

            case R.id.llDownloadWallpaper: {
                // save the wallpaper to Pictures/<app name>
                String appName = wallpaperHelper.context.getString(R.string.app_name);
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        appName);
                folder.mkdirs();
                // The name uses a random number from 0 to 9999. A name that an earlier save holds is
                // drawn again, so no saved wallpaper is replaced.
                File file;
                do {
                    String fileName = "Wallpaper-" + new Random().nextInt(10000) + ".jpg";
                    file = new File(folder, fileName);
                } while (file.exists());
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // Downloads are saved at JPEG quality 90, while the temp copy uses 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                    Context context = wallpaperHelper.context;
                    // Every "#" in toast_saved becomes the quoted app name, e.g. "Saved to #"
                    // becomes Saved to "AppName".
                    Toast.makeText(context,
                            context.getString(R.string.toast_saved).replace("#", "\"" + appName + "\""),
                            Toast.LENGTH_SHORT).show();
                    Log.d(wallpaperHelper.tag, "Wallpaper saved to: " + file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    Context context = wallpaperHelper.context;
                    Toast.makeText(context, context.getString(R.string.toast_saved_failed), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            }

            default:
                break;
        }

    }
}
