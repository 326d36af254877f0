/*
 * Holds one student's camp task record; its TaskList reuses the HomeworkList and ChildList of
 * ResponseHomeworkCorrection, so edits there reshape this response, and campStudentScore is a
 * float.
 */
package com.syrozo.coe_coach.bean.response;

import java.io.Serializable;
import java.util.List;

public class ResponseTaskHomework {


    public String campEndTime;
    public String joinTime;
    public String campName;
    public String campStartTime;
    public String campStudentName;
    public String campCoach;
    public float campStudentScore;
    public int studentCount;
    public int greatHomework;
    public int campStudentId;
    public int certificateType;
    public int userId;
    public int countHomework;
    public int campId;
    public int commitHomework;
    public List<TaskList> taskList;

    /**
     * Each task holds direct homework and child groups, and each group has its own homework list.
     */
    public class TaskList implements Serializable {

        public String taskSortName;
        public int campTaskId;
        public int sort;
        public List<ResponseHomeworkCorrection.HomeworkList> homeworkList;
        public List<ResponseHomeworkCorrection.ChildList> childList;

    }

}
