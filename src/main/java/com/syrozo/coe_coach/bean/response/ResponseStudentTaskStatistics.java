/*
 * Holds one student's task record in a camp: camp and student details, score and homework counts,
 * and a taskList in which each task has both direct homework and ChildList groups of homework.
 */
package com.syrozo.coe_coach.bean.response;

import java.io.Serializable;
import java.util.List;

public class ResponseStudentTaskStatistics {

    public String campEndTime;
    public String joinTime;
    public String campName;
    public String campStartTime;
    public String campStudentName;
    public String campCoach;
    /**
     * campStudentScore is a String here but a float in ResponseTaskHomework, which otherwise has
     * the same top-level fields.
     */
    public String campStudentScore;
    public int studentCount;
    public int greatHomework;
    public int campStudentId;
    public int certificateType;
    public int userId;
    public int countHomework;
    public int campId;
    public int commitHomework;
    public List<TaskList> taskList;
    public class TaskList implements Serializable {

        public String taskSortName;
        public int sort;
        public int campTaskId;
        public List<ChildList> childList;
        public List<HomeworkList> homeworkList;
    }
    public class HomeworkList implements Serializable {

        public float campHomeworkScore;
        public int unCommitHomework;
        public int homeworkId;
        public int homeworkIsGreat;
        public int campId;
        public int sort;
        public int del;
        /**
         * campHomeworkId and userId are Strings here but ints in
         * ResponseHomeworkCorrection.HomeworkList, so these nested classes are not
         * interchangeable.
         */
        public String campHomeworkId;
        public int commitHomework;
        public String userId;
        public String homeworkName;
        public String commentsTime;
        public String comments;
        public String homeworkCommitTime;
        public int isComments;
        public String homeworkContent;
    }
    public class ChildList implements Serializable {

        public int sort;
        public String taskSortName;
        public List<HomeworkList> homeworkList;
    }
}
