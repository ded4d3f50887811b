/*
 * Loads thumbnails for the Album picker through Glide, using the ImageView's own context so the
 * request follows that view's screen.
 */
package hc.wancun.com.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Album 相册的图片加载器，用 Glide 实现（视频取首帧）。
 */
public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // A picked file is loaded by its local path, exactly like a url.
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
}
