/*
 * Holds a task's homework for correction: the task name, sort and camp details, a flat list of
 * MList submissions, and a childList of ChildList groups that each hold their own HomeworkList
 * entries. ResponseTaskHomework reuses HomeworkList and ChildList, so changing them changes that
 * response too.
 */
package com.syrozo.coe_coach.bean.response;

import java.io.Serializable;
import java.util.List;

public class ResponseHomeworkCorrection {

    public String taskSortName;
    public int campTaskId;
    public int sort;
    public String campName;
    public String campStudentName;
    public List<ChildList> childList;
    public List<MList> list;

    /**
     * MList carries one submission with its comment and score; the score is a String, so parse it
     * before any arithmetic.
     */
    public class MList implements
            Serializable {

        public String homeworkCommitTime;
        public String homeworkName;
        public String homeworkUrl;
        public String commentsTime;
        public int sort;
        public String comments;
        public int campHomeworkId;
        public int homeworkId;
        public int homeworkIsGreat;
        public int userId;
        public String campHomeworkScore;
    }

    /**
     * HomeworkList adds commit and comment counters to a submission; isComments and
     * homeworkIsGreat are int flags.
     */
    public class HomeworkList implements Serializable {

        public int campId;
        public int del;
        public int unCommentCount;
        public int homeworkIsGreat;
        public int unCommitHomework;
        public int homeworkId;
        public int campHomeworkId;
        public int commitHomework;
        public int isComments;
        public int userId;
        public String comments;
        public String commentsTime;
        public String homeworkName;
        public String campHomeworkScore;
        public String homeworkContent;
        public String homeworkUrl;
        public String homeworkCommitTime;
        public int sort;
    }

    public class ChildList implements Serializable {


        public int sort;
        public String taskSortName;
        public String childTaskSortName;
        public List<HomeworkList> homeworkList;
    }
}
