/*
 * Holds counts of tasks, new tasks, task records and gradable comments as boxed Integers, each
 * null when absent, so unboxing one that is missing throws.
 */
package com.syrozo.coe_coach.bean;

public class TaskCount {
    public Integer taskCount;
    public Integer newTaskCount;
    public Integer taskRecordCount;
    //可评价作业数
    public Integer commentsCount;
}
