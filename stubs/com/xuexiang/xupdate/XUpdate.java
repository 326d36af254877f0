// Stand-in for XUpdate (not served): the update check finds no update; it only logs the URL.
package com.xuexiang.xupdate;

import android.content.Context;
import android.util.Log;

public class XUpdate {
    public static Builder newBuild(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String updateUrl;

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder promptWidthRatio(float ratio) {
            return this;
        }

        public Builder supportBackgroundUpdate(boolean support) {
            return this;
        }

        public void update() {
            Log.i("XUpdate", "stand-in: no update (" + updateUrl + ")");
        }
    }
}
