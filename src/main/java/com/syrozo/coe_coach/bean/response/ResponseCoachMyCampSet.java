/*
 * Describes one camp as seen by its coach: a CampLog header and a list of TaskList entries. Each
 * TaskList has a task record plus interaction items, courseware, homework templates, homework
 * infos, sub-detail logs and nested VoList groups, and each VoList repeats the task, detail,
 * template and homework shape one level down. CampLog.state is compared against the STATE_
 * constants. Most ids are Strings, but ConnectInfoList and CoursewareList use ints, so matching
 * ids across them needs a conversion.
 */
package com.syrozo.coe_coach.bean.response;

import java.io.Serializable;
import java.util.List;

public class ResponseCoachMyCampSet {

    public CampLog campLog;
    public List<TaskList> taskList;

    public class CampLog implements Serializable {
        /**
         * The five states run from 0 to 4 in this order; the value sits in state as an int, and
         * any other number matches none of these constants.
         */
        public static final int STATE_NONE = 0;//未开始
        public static final int STATE_BAOBEI = 1;//报备
        public static final int STATE_BAOBEIED = 2;//结营
        public static final int STATE_ZHENGSHU =3;//证书
        public static final int STATE_DONE =4;//完成

        
        public String campId;
        public String editorTime;
        public String createTime;
        public String del;
        public String campLogId;
        public int state;
        public String campName;
        public int campCategory;
        public String assistantName;
        public String campImage;
        public String assistantUserId;
        public String campCoach;
        public String campStatus;
        public String campSummary;
        public String userId;
        public String studentCount;
        public String campTypeId;
        public String campIsDiscount;
        public String isTemplate;
        public String campDiscountPrice;
        public String campIsMessage;
        public String classNo;
        public String campClasshour;
        public String countHomework;
        public String organizationId;
        public String campStartTime;
        public String campEndTime;
        public String isFree;
        public String campPrice;
        /**
         * isSummary and campCategory are ints, while other flags such as isFree and campIsDiscount
         * are Strings, so the two kinds are checked differently.
         */
        public int isSummary;
    }

    public class CampTask {
        public String commentsTime;
        public String campTaskId;
        public String taskContent;
        public String taskTime;
        public String commitTime;
        public String sort;
        public String campLogId;
    }

    /**
     * CampDetailLog serves both as the head task of TaskList and VoList and as each entry of their
     * campDetailLog lists, so one shape covers a task and its sub-details; unlockType is its only
     * int field.
     */
    public class CampDetailLog implements Serializable {
        public String del;
        public String createTime;
        public String remark;
        public String editorTime;
        public String taskLogId;
        public int unlockType;
        public String taskTime;
        public String campDetailLogId;
        public String campTaskId;
        public String commentsTime;
        public String sort;
        public String campLogId;
        public String taskContent;
        public String campId;
        public String campDetailName;
        public String parentId;
        public String homeworkIsAssign;
        public String commitTime;
        public String campDetailSort;
        public String videoId;
        public String campDetailId;
    }

    public class HomeworkTemplateList implements Serializable {
        public String del;
        public String homeworkId;
        public String templateId;
        public String createTime;
        public String editorTime;
        public String templateName;
        public String remark;
        public String templateUrl;
    }

    public class HomeworkInfoList implements Serializable {
        public String sort;
        public String campTaskId;
        public String campId;
        public String homeworkContent;
        public String beginTime;
        public String editorTime;
        public String endTime;
        public String createTime;
        public String del;
        public String parentId;
        public String homeworkTemplateUrl;
        public String homeworkTemplateName;
        public String commitHomework;
        public String campLogId;
        public String homeworkId;
    }

    /**
     * VoList holds the same four kinds of content as TaskList but lacks interactions, courseware
     * and further nesting, so nesting stops at one level.
     */
    public class VoList implements Serializable {
        public CampDetailLog task;
        public List<CampDetailLog> campDetailLog;
        public List<HomeworkTemplateList> homeworkTemplateList;
        public List<HomeworkInfoList> homeworkInfoList;
    }

    /**
     * None of these lists is initialised here, so any list that is never set stays null.
     */
    public class TaskList implements Serializable {
        public CampDetailLog task;
        public List<ConnectInfoList> connectInfoList;
        public List<CoursewareList> coursewareList;
        public List<VoList> voList;
   
        public List<HomeworkTemplateList> homeworkTemplateList;
        public List<CampDetailLog> campDetailLog;
        public List<HomeworkInfoList> homeworkInfoList;
    }


//    课程互动（session）
public static class ConnectInfoList implements Serializable {
    /**
     * ConnectInfoList and CoursewareList are static nested classes, so unlike the inner classes
     * above they can be created without a ResponseCoachMyCampSet instance.
     */
    public String title;
    public String sort;
    /**
     * campId, campLogId, homeworkId and templateId are ints here but Strings in HomeworkInfoList
     * and HomeworkTemplateList, so convert before comparing them.
     */
    public int campId;
    public String sign;
    public int connectId;
    public int campLogId;
    public String del;
    public String createTime;
    public String label;
    public String content;
    public int homeworkId;
    public int templateId;
}
    //   课件列表
    public static class CoursewareList implements Serializable {
        /**
         * sort is still a String, so ordering by it compares text, and "10" sorts before "9".
         */
        public int campId;
        public int campLogId;
        public int campTaskId;
        public int coursewareId;
        public int coursewareLogId;
        public String del;
        public String sort;
        public String coursewareUrl;
        public String createTime;
        public String editorTime;
        public String coursewareName;
        public String remark;
        public String sourceUrl;
    }
}
