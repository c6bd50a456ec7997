/*
 * Shows image files by path, one rv_item_mywork row each, with a thumbnail, the file size and the
 * last-modified date. The constructor sets up the Universal Image Loader singleton and the display
 * options, and computes a square thumbnail size that MyWorkViewHolder applies when each holder is
 * created. Binding loads the image through a file URI and reads the size and date from the file
 * itself.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.lovedaycalculation.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import base.DismissOrOpenListener;

public final class MyWorkAdapter extends RecyclerView.Adapter {

    /**
     * This is the library's process-wide instance, shared with any other code that uses
     * ImageLoader.
     */
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    public final DisplayImageOptions displayOptions;

    public final Context context;

    public ArrayList paths = new ArrayList();
    public final int thumbSize;

    public MyWorkAdapter(Context context, ArrayList paths) {
        this.context = context;
        this.paths = paths;
        ImageLoaderConfiguration loaderConfig = new ImageLoaderConfiguration.Builder(context).build();
        DisplayImageOptions.Builder imageOptions = new DisplayImageOptions.Builder();
        // The loader drawable is shown while loading, for an empty URI and after a failed load.
        imageOptions.showImageOnLoading(R.drawable.loader);
        imageOptions.showImageForEmptyUri(R.drawable.loader);
        imageOptions.showImageOnFail(R.drawable.loader);
        imageOptions.cacheInMemory(true);
        imageOptions.cacheOnDisk(true);
        imageOptions.considerExifParams(true);
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
        Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        if (bitmapConfig == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        imageOptions.bitmapConfig(bitmapConfig);
        this.displayOptions = imageOptions.build();
        // init must run before displayImage, and the constructor ensures that for this adapter's
        // own binds.
        this.imageLoader.init(loaderConfig);
        // A screen 1080 pixels wide gives 1080 / 2.8 = 385.7, truncated to 385.
        this.thumbSize = (int) (context.getResources().getDisplayMetrics().widthPixels / 2.8d);
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        MyWorkViewHolder myWorkViewHolder = (MyWorkViewHolder) holder;
        StringBuilder sb = new StringBuilder("file:///");
        ArrayList pathList = this.paths;
        sb.append((String) pathList.get(i));
        this.imageLoader.displayImage(sb.toString(), myWorkViewHolder.thumbnail, this.displayOptions);
        File file = new File((String) pathList.get(i));
        // length() is 0 for a missing file, which shows as "0 B", and lastModified() is then 0,
        // which formats as the epoch.
        Long size = Long.valueOf(file.length());
        // File size rounded to two decimals in B, KB or MB
        String sizeLabel = size.longValue() < 1024 ? size + " B" : size.longValue() >= 1048576 ? (String.valueOf(Math.round((size.longValue() / 1048576.0d) * 100.0d) / 100.0d) + "") + " MB" : (String.valueOf(Math.round((size.longValue() / 1024.0d) * 100.0d) / 100.0d) + "") + " KB";
        myWorkViewHolder.sizeText.setText(sizeLabel);
        myWorkViewHolder.dateText.setText(DateFormat.format("dd-MM-yyyy", new Date(file.lastModified())).toString());
        // Taps go to DismissOrOpenListener with this adapter, code 4 and the holder.
        myWorkViewHolder.thumbnail.setOnClickListener(new DismissOrOpenListener(this, 4, myWorkViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_item_mywork, recyclerView, false);
        return new MyWorkViewHolder(this, inflate);
    }
}
