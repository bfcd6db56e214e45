/*
 * Feeds a GridView one centre-cropped square ImageView per drawable resource id in images,
 * imageWidth pixels on each side; a position indexes the array directly and doubles as the item
 * id.
 */
package lib.app.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The grid's adapter: one square picture per item, cropped to fill.
 */
public class GridAdapter extends BaseAdapter {

    private final Context context;
    private final int[] images;
    private final int imageWidth;

    public GridAdapter(Context context, int[] images, int imageWidth) {
        this.context = context;
        this.images = images;
        this.imageWidth = imageWidth;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer.
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled cell; the lines below reset its size, scaling and picture, so
        // nothing from its previous position carries over.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setLayoutParams(new GridView.LayoutParams(imageWidth, imageWidth));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
