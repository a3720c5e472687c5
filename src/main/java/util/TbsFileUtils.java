package util;

import java.io.File;

import com.ixtevex.android.tv.App;

/** Where the X5 core package is kept. */
public final class TbsFileUtils {
    public static File getApkFile() {
        return new File(App.instance.getFilesDir(), "x5.tbs.apk");
    }
}
