/*
 * Describes one selectable title tab: its text, whether it is selected, and a camp id and source
 * type kept as strings.
 */
package com.syrozo.coe_coach.bean;

public class TitleBean {
    public String title;
    public boolean isSelected;

    public String campId;
    public String sourceType;
}
