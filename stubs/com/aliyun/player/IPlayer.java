// Stand-in for the Aliyun VOD player SDK's IPlayer (com.aliyun.player, not served): the listener
// types of the video player device.
package com.aliyun.player;

public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(int code, String msg);
    }
}
