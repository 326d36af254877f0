package com.syrozo.coe_coach.video.utils.download;

import java.io.Serializable;

/**
 * Download state of one video. It travels inside the Serializable ResponseVideoList.Video.
 */
public class AliyunDownloadMediaInfo implements Serializable {

    public enum Status {
        Idle,
        Complete
    }

    private Status status = Status.Idle;

    public Status getStatus() {
        return status;
    }
}
