// Stand-in for Bugly's upgrade service (com.tencent.bugly.beta.Beta; served, but its update check asks
// Bugly's own server, which cannot be had): like an update server with no newer version, a manual check
// tells the user that this version is the newest; a silent or automatic check shows nothing.
package com.tencent.bugly.beta;

import android.content.Context;
import android.widget.Toast;

public class Beta {
    /** An automatic check would be silent and find nothing, so init starts none either way. */
    public static boolean autoCheckUpgrade = true;
    private static Context sContext;

    public static void init(Context context, boolean isDebug) {
        sContext = context.getApplicationContext();
    }

    /** Nothing is shown before init. */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (sContext != null && isManual && !isSilence) {
            Toast.makeText(sContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
