/*
 * Builds ACTION_VIEW intents for a local file and shares it through the app's FileProvider
 * authority with a read grant, so the receiving app can open the content Uri.
 */
package com.syrozo.coe_coach.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intents that open a local document in another app.
 */
public class OpenFiles {

    public static Intent getWordFileIntent(Context context, String path) {
        return getFileIntent(context, path, "application/msword");
    }

    public static Intent getPdfFileIntent(Context context, String path) {
        return getFileIntent(context, path, "application/pdf");
    }

    private static Intent getFileIntent(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getUriForFile throws IllegalArgumentException when the path lies outside the directories
        // the provider is set up to share.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.syrozo.coe_coach.fileprovider", new File(path)), type);
        return intent;
    }
}
