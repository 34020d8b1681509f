/*
 * Supplies gallery grid cells, one per GalleryData entry, each showing a thumbnail and, when the
 * adapter was built with download true, a download control. getView reuses cells through a
 * ViewHolder in the view's tag, loads the thumbnail with Glide and attaches a fresh click listener
 * on each bind. A click hands the entry's file URL to the system DownloadManager, which saves it
 * under the public Downloads folder.
 */
package event.msvc.android.ui.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import event.msvc.android.R;
import event.msvc.android.responsemodel.gallery.GalleryData;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    Context context;
    List<GalleryData> imageData;
    boolean download;

    public ImageAdapter(Context context, List<GalleryData> imageData, boolean download) {
        this.context = context;
        this.imageData = imageData;
        this.download = download;

    }

    @Override
    public int getCount() {
        return imageData.size();
    }

    @Override
    public Object getItem(int i) {
        return imageData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_image_layout, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // thumbnail(0.5f) shows a half-resolution version first, crossFade fades the image in, and
        // DiskCacheStrategy.ALL caches both the source and the resized result on disk.
        Glide.with(context).load(imageData.get(position).getThumbnail()).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImage);
        if (download) {
            holder.rlDownload.setVisibility(View.VISIBLE);
        } else {
            holder.rlDownload.setVisibility(View.GONE);
        }

        // Set again on each bind, so a reused cell's listener reads the entry at this cell's
        // current position, captured through the final parameter.
        holder.rlDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The saved file takes the last path segment of the URL: for
                // ".../gallery/photo.jpg" the name is "photo.jpg".
                String fileName[] = imageData.get(position).getFileName().split("/");
                String name = fileName[fileName.length - 1];
                Uri downloadUri = Uri.parse(imageData.get(position).getFileName());
                DownloadManager.Request req = new DownloadManager.Request(downloadUri);

                req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
                // The system notification stays up while downloading and after completion, and
                // media scanning lets gallery apps find the saved image.
                req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                req.allowScanningByMediaScanner();

                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(req);
            }
        });

        return convertView;
    }

    public class ViewHolder {

        ImageView ivImage;
        RelativeLayout rlDownload;

        public ViewHolder(View view) {

            ivImage = (ImageView) view.findViewById(R.id.image);
            rlDownload = (RelativeLayout) view.findViewById(R.id.rl_download);
        }
    }
}
