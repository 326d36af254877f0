// Stand-in for mobile-ffmpeg (withdrawn, not served): the result callback of FFmpeg.executeAsync.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
