// Stand-in for Sophix hot-fix (not served): there is never a patch to load; it only logs.
package com.taobao.sophix;

import android.util.Log;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
        Log.i("Sophix", "stand-in: no patch");
    }
}
