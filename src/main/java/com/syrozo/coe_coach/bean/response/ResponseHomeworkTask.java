/*
 * Holds one task's homework status: the task and homework text, committed and uncommitted counts,
 * and lists of students who committed, who did not, and who were commented on. CommitList serves
 * both commitList and commentsList. Both nested classes can travel by Java serialization or by an
 * Android Parcel, and the Parcel path carries only the fields written in writeToParcel.
 */
package com.syrozo.coe_coach.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseHomeworkTask implements Serializable{

    public String taskContent;
    public String homeworkContent;
    public int commitHomework;
    public int unCommitHomework;
    public int campTaskId;
    public ArrayList<CommitList> commitList;
    public ArrayList<UnCommitList> unCommitList;
    public ArrayList<CommitList> commentsList;

    public static class UnCommitList implements Parcelable,Serializable {


        public float campHomeworkScore;
        public String campStudentName;
        public int del;
        public int userId;

        public String touxiang;
        /**
         * Reads the fields in exactly the order writeToParcel writes them (float, String, int,
         * int); a change to one side must be mirrored in the other, or the values shift. touxiang
         * is not parcelled, so it comes back null.
         */
        protected UnCommitList(Parcel in) {
            campHomeworkScore = in.readFloat();
            campStudentName = in.readString();
            del = in.readInt();
            userId = in.readInt();
        }

        /**
         * CREATOR is the static field Android looks up to rebuild instances from a Parcel;
         * newArray returns an array of nulls of the given size.
         */
        public static final Parcelable.Creator<UnCommitList> CREATOR = new Parcelable.Creator<UnCommitList>() {
            @Override
            public UnCommitList createFromParcel(Parcel in) {
                return new UnCommitList(in);
            }

            @Override
            public UnCommitList[] newArray(int size) {
                return new UnCommitList[size];
            }
        };

        /**
         * Returns 0 because neither class holds special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(campHomeworkScore);
            dest.writeString(campStudentName);
            dest.writeInt(del);
            dest.writeInt(userId);
        }
    }

    public static class CommitList implements Parcelable,Serializable {

        public int userId;
        public int campHomeworkId;
        public int del;
        public int homeworkIsGreat;
        public float campHomeworkScore;
        public String campStudentName;
        public String touxiang;
        public String homeworkName;
        public String homeworkUrl;
        public String homeworkCommitTime;
        public int campTaskId;
        /**
         * Restores the seven parcelled fields in writeToParcel order; touxiang, homeworkName,
         * homeworkUrl and campTaskId are not written, so after a Parcel round trip they are null
         * or 0.
         */
        protected CommitList(Parcel in) {
            userId = in.readInt();
            campHomeworkId = in.readInt();
            del = in.readInt();
            homeworkIsGreat = in.readInt();
            campHomeworkScore = in.readFloat();
            campStudentName = in.readString();
            homeworkCommitTime = in.readString();
        }

        public static final Parcelable.Creator<CommitList> CREATOR = new Parcelable.Creator<CommitList>() {
            @Override
            public CommitList createFromParcel(Parcel in) {
                return new CommitList(in);
            }

            @Override
            public CommitList[] newArray(int size) {
                return new CommitList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeInt(campHomeworkId);
            dest.writeInt(del);
            dest.writeInt(homeworkIsGreat);
            dest.writeFloat(campHomeworkScore);
            dest.writeString(campStudentName);
            dest.writeString(homeworkCommitTime);
        }
    }
}
