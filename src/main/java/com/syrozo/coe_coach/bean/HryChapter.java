/*
 * Represents one node of a course directory tree and is Parcelable, so whole trees can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, then the children
 * list, then isPreview; the Parcel constructor reads them back in exactly that order. Children are
 * rebuilt through CREATOR, so each child chapter carries its own subtree down to any depth.
 */
package com.syrozo.coe_coach.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 课程目录
 */
public class HryChapter implements Parcelable {
    public int audiototalId;//音频总ID
    public String chapterName;//章节名称
    public String coverUrl;//封面图片
    public String createTime;//创建时间
    public String creater;//创建者
    /**
     * del is a boolean here, though its comment gives values 0 and 1; in a parcel it travels as a
     * single byte.
     */
    public boolean del;//是否删除 0:正常 1删除
    public String description;//描述
    public int detailId;//课程目录ID

    //Aliyun数据
    public String duration;

    public String durationFormat;
    public int isEncrypt;
    public String longtime;
    public String num;
    public int pId;//课程目录父ID
    public int sort;//书序
    public String status;//状态 0.停用 1 启用
    public String updateTime;
    public String updater;//更新者
    public String videoId;//阿里云视频Id
    /**
     * fileName and fileUrl are not written by writeToParcel or read by the Parcel constructor, so
     * they are null on any copy rebuilt from a parcel.
     */
    public String fileName;
    public String fileUrl;
    public List<HryChapter> children;
    //0 不可以预览，1,可以预览
    public int isPreview;


    /**
     * The reads must match the types and order of writeToParcel exactly. Adding, removing or
     * swapping a field on one side only shifts every later read, so children and isPreview would
     * be read from the wrong bytes.
     */
    protected HryChapter(Parcel in) {
        audiototalId = in.readInt();
        chapterName = in.readString();
        coverUrl = in.readString();
        createTime = in.readString();
        creater = in.readString();
        // Any non-zero byte becomes true; writeToParcel only ever writes 1 or 0.
        del = in.readByte() != 0;
        description = in.readString();
        detailId = in.readInt();
        duration = in.readString();
        durationFormat = in.readString();
        isEncrypt = in.readInt();
        longtime = in.readString();
        num = in.readString();
        pId = in.readInt();
        sort = in.readInt();
        status = in.readString();
        updateTime = in.readString();
        updater = in.readString();
        videoId = in.readString();
        // createTypedArrayList builds each element with CREATOR, which recurses into nested
        // chapters. A children list that was null when written comes back as null, not as an empty
        // list.
        children = in.createTypedArrayList(CREATOR);
        isPreview=in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild parcelled chapters, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<HryChapter> CREATOR = new Creator<HryChapter>() {
        @Override
        public HryChapter createFromParcel(Parcel in) {
            return new HryChapter(in);
        }

        @Override
        public HryChapter[] newArray(int size) {
            return new HryChapter[size];
        }
    };

    /**
     * Leaves every field at its Java default: null references, 0 ints and false for del.
     */
    public HryChapter() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(audiototalId);
        dest.writeString(chapterName);
        dest.writeString(coverUrl);
        dest.writeString(createTime);
        dest.writeString(creater);
        dest.writeByte((byte) (del ? 1 : 0));
        dest.writeString(description);
        dest.writeInt(detailId);
        dest.writeString(duration);
        dest.writeString(durationFormat);
        dest.writeInt(isEncrypt);
        dest.writeString(longtime);
        dest.writeString(num);
        dest.writeInt(pId);
        dest.writeInt(sort);
        dest.writeString(status);
        dest.writeString(updateTime);
        dest.writeString(updater);
        dest.writeString(videoId);
        // Written after videoId and before isPreview so it mirrors the read order in the Parcel
        // constructor.
        dest.writeTypedList(children);
        dest.writeInt(isPreview);
    }
}
