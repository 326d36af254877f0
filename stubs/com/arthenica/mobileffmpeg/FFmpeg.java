// Stand-in for mobile-ffmpeg (withdrawn, not served): no transcoding. executeAsync copies the file
// after "-i" unchanged to the output (the last argument) on a background thread, then calls back on
// the main thread with 0, or with 1 when the copy fails (e.g. the input is missing).
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    private static final AtomicLong executions = new AtomicLong();

    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long id = executions.incrementAndGet();
        new Thread(() -> {
            int rc = 0;
            String input = arguments[Arrays.asList(arguments).indexOf("-i") + 1];
            try (InputStream in = new FileInputStream(input);
                 OutputStream out = new FileOutputStream(arguments[arguments.length - 1])) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                rc = 1;
            }
            final int returnCode = rc;
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(id, returnCode));
        }).start();
        return id;
    }
}
