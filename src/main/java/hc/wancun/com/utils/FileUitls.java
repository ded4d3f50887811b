/*
 * Downloads and saves images, and converts bitmaps to files. Network reads are buffered fully in
 * memory and then written out to a temporary file, to app-private storage or to external storage.
 * saveStartImage is the permission-guarded entry point: it wraps its arguments in a join point and
 * a SaveStartImageClosure and hands them to PermissionsAspect. The closure's run calls
 * saveStartImageImpl, which downloads the start image on a new thread to the path that
 * getStartImagePath also returns.
 */
package hc.wancun.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.hjq.toast.ToastUtils;

import hc.wancun.com.aop.Permissions;
import hc.wancun.com.aop.PermissionsAspect;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.net.URL;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FileUitls {

    private static Annotation saveStartImageAnnotation;
    private static JoinPoint.StaticPart saveStartImageJoinPoint;
    static Bitmap bitmap;

    static {
        // AspectJ join point describing saveStartImage, used by the permission aspect
        Factory factory = new Factory("FileUitls.java", FileUitls.class);
        // A static description of saveStartImage's execution, built once. Each call makes its own
        // join point from it.
        saveStartImageJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "saveStartImage", "hc.wancun.com.utils.FileUitls",
                        "android.content.Context:java.lang.String", "context:imgUrl", "", "void"), 203);
    }

    /**
     * Downloads urlpath fully into memory, then writes it to a new temporary file whose suffix is
     * "." plus fileName, so "jpg" gives a .jpg temp file. Any exception, such as a bad URL or a
     * failed read, makes the method return null.
     */
    public static File getFileByUrl(String urlpath,String fileName) {
        File file = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        InputStream inputStream = null;
        BufferedOutputStream outputStream=null;
        try {
            URL url = new URL(urlpath);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            // createTempFile uses the default temp directory and a unique name each time, so
            // repeated calls never overwrite earlier files.
            file = File.createTempFile("pattern",  "." + fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            outputStream = new BufferedOutputStream(fileOutputStream);
            outputStream.write(outStream.toByteArray());
        } catch (Exception e) {
            file = null;
            Log.e("==", "\u521b\u5efa\u4eba\u8138\u83b7\u53d6\u670d\u52a1\u5668\u56fe\u7247\u5f02\u5e38");
        } finally {
            // Closing the buffered stream also flushes it. Failures while closing are only logged
            // and do not change the returned file.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                outStream.close();
            } catch (Exception e) {
                Log.e("==", "\u5173\u95ed\u6d41\u5f02\u5e38");
            }
        }
        return file;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a fixed folder under the external storage
     * root, replacing any file with the same name. It throws IOException when storage is not
     * mounted or the write fails.
     */
    public static File saveFile(Bitmap bitmap, String fileName) throws IOException {
        String sdPath = getSDPath();
        if (sdPath == null) {
            throw new IOException("External storage is not mounted");
        }
        String savePathstr = sdPath + "/69hypercar/";
        File file = new File(savePathstr);
        if (!file.exists()) {
            // mkdir creates only the last folder, which is enough here because the storage root
            // already exists.
            file.mkdir();
        }
        File mfile = new File(savePathstr + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(mfile));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        return mfile;
    }

    /**
     * Returns the external storage root, which is read only when the state is MEDIA_MOUNTED;
     * otherwise returns null.
     */
    public static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir == null ? null : sdDir.toString();

    }

    /**
     * Saves the bitmap as a JPEG named with the current time in milliseconds at the external
     * storage root. The File is returned whether or not the write succeeded, because exceptions
     * are only printed.
     */
    public static File getFile(Bitmap bitmap) {

        // 将Bitmap对象转换为ByteArrayOutputStream对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // compress为压缩Bitmap对象的方法，将100%的Bitmap对象信息压缩到baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // file为转换后存储文件的指定对象
        File file = new File(Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg");
        try {
            file.createNewFile();
            // 创建一个FileOutputStream对象，该对象用于将数据写入到某个文件中
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // 将Bitmap对象转换的ByteArrayOutputStream对象转换为ByteArrayInputStream对象
                InputStream is = new ByteArrayInputStream(baos.toByteArray());
                // 设置每次写和读数据的阀值为100KB
                byte[] buffer = new byte[1024 * 100];
                // 当读取的数据长度不为-1的时候
                int len = 0;
                // 不断读取Bitmap对象转换成的ByteArrayInputStream对象中的数据
                while ((len = is.read(buffer)) != -1) {
                    // 每次将len长度的数据写入file中
                    fos.write(buffer, 0, len);
                }
            } finally {
                // The stream is closed in a finally block, so it is released even when a write
                // throws.
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * This is the same location that saveStartImageImpl writes to, so readers of the start image
     * should use this path.
     */
    public static String getStartImagePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/startImage.jpg";
    }

    /**
     * Writes name + ".jpg" into a folder on external storage, shows a toast for success or
     * failure, and then broadcasts a media-scan request for that file.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp, String name) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "69hypercar");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            ToastUtils.show("\u4fdd\u5b58\u6210\u529f");
        } catch (FileNotFoundException e) {
            ToastUtils.show("\u4fdd\u5b58\u5931\u8d25");
            e.printStackTrace();
        } catch (IOException e) {
            ToastUtils.show("\u4fdd\u5b58\u5931\u8d25");
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    /**
     * Callers use this method, which does not download anything by itself. The download runs when
     * the permission aspect proceeds the closure built below.
     */
    @Permissions("android.permission.WRITE_EXTERNAL_STORAGE")
    public static void saveStartImage(Context context, String imgUrl) {
        try {
            JoinPoint joinPoint = Factory.makeJP(saveStartImageJoinPoint, null, null, context, imgUrl);
            // The state array order (context, URL, join point) must match the indexes that
            // SaveStartImageClosure.run reads.
            SaveStartImageClosure closureObject = new SaveStartImageClosure(new Object[]{context, imgUrl, joinPoint});
            ProceedingJoinPoint linkClosureAndJoinPoint = closureObject.linkClosureAndJoinPoint(65536);
            Annotation annotation = saveStartImageAnnotation;
            if (annotation == null) {
                // The annotation is read from this method's own declaration, so renaming the
                // method or changing its parameters means updating this lookup.
                annotation = FileUitls.class.getDeclaredMethod("saveStartImage", Context.class, String.class).getAnnotation(Permissions.class);
                saveStartImageAnnotation = annotation;
            }
            PermissionsAspect.aspectOf().aroundJoinPoint(linkClosureAndJoinPoint, (Permissions) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the aspect or the download setup is rethrown unchanged, even
            // though this method declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns at once for an empty URL. Otherwise it fetches the image on a new thread and
     * overwrites startImage.jpg in the app's files directory, so callers get no result or
     * completion signal.
     */
    final static void saveStartImageImpl(Context context, String imgUrl, JoinPoint joinPoint) {
        if (StringUtils.isEmpty(imgUrl)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String savePathstr = context.getFilesDir().getAbsolutePath() + "/";
                File file = new File(savePathstr);
                if (!file.exists()) {
                    file.mkdir();
                }
                File mfile = new File(file, "startImage.jpg");
                try {
                    URL imgURL = new URL(imgUrl);
                    HttpURLConnection conn = (HttpURLConnection) imgURL.openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect timeout is set here, at 6000 ms.
                    conn.setConnectTimeout(6 * 1000);
                    // Only an HTTP 200 response writes the file. Any other status is logged and
                    // leaves any earlier image in place.
                    if (conn.getResponseCode() == 200) {
                        InputStream inputStream = conn.getInputStream();
                        // getBytes also closes the connection's input stream.
                        byte[] data = getBytes(inputStream);
                        FileOutputStream outputStream = new FileOutputStream(mfile);
                        try {
                            outputStream.write(data);
                        } finally {
                            outputStream.close();
                        }
                        Log.e("=====", "\u542f\u52a8\u9875\u4fdd\u5b58\u6210\u529f");
                    } else {
                        Log.e("=====", "\u542f\u52a8\u9875\u4fdd\u5b58\u5931\u8d25");
                    }
                } catch (Exception e) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This branch casts context to Activity to post work to the UI thread,
                            // so it needs an Activity context. With any other context, the cast
                            // throws on the worker thread.
                            Log.e("=====", "\u542f\u52a8\u9875\u4fdd\u5b58\u5931\u8d25");
                        }
                    });
                    Log.e("=====", "\u542f\u52a8\u9875\u56fe\u7247\u4fdd\u5b58\u5f02\u5e38\uff1a" + e);
                }
            }
        }).start();
    }
    /**
     * Reads the stream to its end in 1 KB chunks and returns every byte. It closes the stream it
     * is given, so callers must not read from it afterwards.
     */
    public static byte[] getBytes(InputStream is) throws Exception {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }

        bos.close();
        is.close();
        return bos.toByteArray();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through unchanged. The
        // return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
