package com.syrozo.coe_coach.utils;

import android.content.Context;
import android.os.Environment;

public class FileUtils {

    /**
     * The app's private download folder on external storage (created if missing).
     */
    public static String getExternalFilePath(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
    }
}
