/*
 * Holds a push-click payload as nested objects, extra then test, carrying a camp homework id, a
 * student name and a push type.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;

public class UmengClickBean implements Serializable {

    public class Extra implements Serializable {
        public Test test;
    }

    public class Test implements Serializable {
        public int campHomeworkId;
        public String studentName;
        public int pushType;
    }

    public Extra extra;


}
