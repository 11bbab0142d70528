/*
 * Downloads an APK over HTTP in two passes, then opens the system installer on it. The constructor
 * starts InitThread, which learns the body length, names and preallocates the file under
 * downloadDir, then posts what 0 to the internal handler. That handler starts DownloadThread,
 * which streams the body into the file and reports progress to the caller's handler. fileName, url
 * and totalLength are shared across these steps, and fileName is set before what 0 is posted.
 */
package com.lordavio.luckyday.mz.service;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lordavio.luckyday.mz.utils.ApkUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class ApkDownloader {

    /**
     * Public download folder path, ending in a separator because installApkFromPath joins it to
     * the file name by plain concatenation.
     */
    public static final String downloadDir = Environment.getExternalStorageDirectory()+"/"+ Environment.DIRECTORY_DOWNLOADS+"/";
    private String url;
    private String fileName = null;
    private int totalLength;

    private Handler callbackHandler = null;
    private final Context context;

    /**
     * Downloads {@code path} into {@link #downloadDir}, then hands it to the installer; {@code handler} gets what 1
     * (arg1 KB done, arg2 KB in all) as it goes, and what 2 if the download fails.
     */
    public ApkDownloader(String path, Context context, Handler handler) {
        this.context = context;
        url = path;
        callbackHandler = handler;
        // The handler field initializer has already run here, so the thread can post to it at
        // once. The no-argument Handler binds to the constructing thread's Looper, so this object
        // must be built on a Looper thread, and its messages are handled there.
        new InitThread(url).start();
    }

    /**
     * First pass: a plain GET used only to learn the body length and to create a full-size empty
     * file.
     */
    class InitThread extends Thread {
        String url = "";

        public InitThread(String url) {
            this.url = url;
        }

        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile rs = null;
            int length = -1;
            try {
                URL u = new URL(url);
                conn = (HttpURLConnection) u.openConnection();
                conn.setConnectTimeout(3000);
                conn.setRequestMethod("GET");

                // Any status other than 200 leaves length at -1, and a reply without
                // Content-Length also gives -1; both count as failure below.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    length = conn.getContentLength();
                }
                if (length <= 0) {
                    handler.sendEmptyMessage(1);
                    return;
                }
                File dir = new File(downloadDir);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // Uses the last path segment: …/files/app.apk gives app.apk, while …/get?id=5
                // gives get?id=5, which lacks .apk and becomes unName.apk. The test is contains,
                // so app.apk?v=2 is kept whole.
                fileName = url.substring(url.lastIndexOf("/") + 1, url.length());

                if (fileName == null || TextUtils.isEmpty(fileName) || !fileName.contains(".apk")) {
                    fileName = "unName.apk";
                }
                File file = new File(dir, fileName);
                rs = new RandomAccessFile(file, "rwd");
                // Sizes the file to the full length up front; DownloadThread then overwrites it
                // from offset 0.
                rs.setLength(length);
                // The length travels as a boxed Integer in obj, which case 0 unboxes.
                handler.obtainMessage(0, length).sendToTarget();
            } catch (Exception e) {
                handler.sendEmptyMessage(1);
                e.printStackTrace();
            } finally {
                try {
                    conn.disconnect();
                    if (rs != null) {
                        rs.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns the worker threads' internal codes into actions: 0 starts the download, 1 reports
     * failure to the caller as what 2, and 3 installs. Other codes are ignored.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 0:
                    totalLength = (int) msg.obj;
                    new DownloadThread(url, totalLength).start();
                    break;
                case 1:
                    callbackHandler.sendEmptyMessage(2);
                    break;
                case 3:
                    ApkUtils.installApkFromPath(context, downloadDir, fileName);
                    break;
            }
        }
    };


    class DownloadThread extends Thread {
        String url;
        int length;

        public DownloadThread(String url, int length) {
            this.url = url;
            this.length = length;
        }

        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile rs = null;
            try {
                URL url2 = new URL(url);
                conn = (HttpURLConnection) url2.openConnection();
                conn.setConnectTimeout(3000);
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Range", "bytes=0-" + length);

                File apkFile = new File(downloadDir, fileName);
                rs = new RandomAccessFile(apkFile, "rwd");
                rs.seek(0);

                int code = conn.getResponseCode();

                boolean accepted = code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL;
                long downloadLength = 0;
                if (accepted) {
                    InputStream inputStream = conn.getInputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    long start = System.currentTimeMillis();
                    while ((len = inputStream.read(buffer)) != -1) {
                        rs.write(buffer, 0, len);
                        downloadLength += len;
                        long l = System.currentTimeMillis() - start;
                        // Throttles progress to about one message per second, plus one when the
                        // byte count equals length. Values are thousands of bytes: with length
                        // 2,500,000, after 1,200,000 bytes arg1 is 1200 and arg2 is 2500.
                        if (l > 1000 || downloadLength == length) {
                            start = System.currentTimeMillis();
                            Message msg = new Message();
                            msg.what = 1;
                            msg.arg1 = (int) (downloadLength / 1000);
                            msg.arg2 = length / 1000;
                            callbackHandler.sendMessage(msg);
                        }
                    }
                }
                // A reply code other than 200 or 206 skips the read and counts as failure;
                // otherwise installation follows once the stream ends.
                handler.sendEmptyMessage(accepted ? 3 : 1);
            } catch (FileNotFoundException e) {
                handler.sendEmptyMessage(1);
                e.printStackTrace();
            } catch (ProtocolException e) {
                handler.sendEmptyMessage(1);
                e.printStackTrace();
            } catch (MalformedURLException e) {
                handler.sendEmptyMessage(1);
                e.printStackTrace();
            } catch (IOException e) {
                handler.sendEmptyMessage(1);
                e.printStackTrace();
            } finally {
                try {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (rs != null) {
                        rs.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
