/*
 * Groups downloadable videos under one course total id, with a checked flag for list selection on
 * both the group and each video. equals and hashCode use only totalId, so lists and sets treat two
 * groups with the same totalId as the same entry, whatever their videos.
 */
package com.syrozo.coe_coach.bean;

import com.syrozo.coe_coach.video.utils.download.AliyunDownloadMediaInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ResponseVideoList implements Serializable {


    public String img;
    public int totalCount;
    public String totalName;
    //学习类型
    public int studyType;
    public int downloadType;
    public String totalId;
    public List<Video> videoList;
    //列表使用
    public boolean checked;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ResponseVideoList) {
            ResponseVideoList other = (ResponseVideoList) obj;
            // Two groups with totalId "12" are equal even if their video lists differ. Two groups
            // whose totalId is null are also equal, since Objects.equals(null, null) is true.
            if (Objects.equals(other.totalId, totalId)) {
                return true;
            }
        }
        // When totalIds differ, this falls back to Object identity, so it is true only for the
        // very same instance, which keeps equals consistent with hashCode.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null totalId, which matches the null case in equals.
        return Objects.hashCode(totalId);
    }

    /**
     * Static nested class; its totalId is an int, while the outer group's totalId is a String.
     */
    public static class Video implements Serializable {
        //totalId	总ID	int
        public int totalId;
        //aliyunFileDetailId	视频表ID	int
        public int detailId;
        //fileName	视频名字	String
        public String detailName;
        //fileUrl	视频地址	String
        public String materialUrl;
        public String materialName;
        //coverUrl	封面图片	String
        public String coverUrl;
        //videoId	视频ID	String
        public String videoId;
        /**
         * Download state for this video, which may be null until a download record is attached.
         */
        public AliyunDownloadMediaInfo info;

        public int isEncrypt;

        public String duration;
        public String materialOssName;
        //视频播放时间
        public String durationFormat;

        public boolean checked;
    }
}
