/*
 * A thread that copies the URL's stream into the target file, then on the main thread re-enables
 * the dialog's confirm button, dismisses it when the file exists and toasts the outcome.
 */
package util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import com.ixtevex.android.tv.App;

import app.util.ToastUtil;
import dialog.X5DownloadDialog;

/** Fetches the X5 core package into its file, then closes the dialog. */
public final class TbsDownloader extends Thread {
    private final String url;
    private final File target;
    private final X5DownloadDialog dialog;

    public TbsDownloader(String url, File target, X5DownloadDialog dialog) {
        this.url = url;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        String message;
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            message = "下载完成";
        } catch (Exception e) {
            // A partial file is removed, so target.exists() below means a finished download.
            target.delete();
            message = "下载失败: " + e.getMessage();
        }
        // An effectively final copy that the lambda can capture.
        String result = message;
        App.runOnMainThread(() -> {
            dialog.downloading = false;
            dialog.binding.confirm.setEnabled(true);
            if (target.exists()) dialog.dialog.dismiss();
            ToastUtil.show(result);
        });
    }
}
