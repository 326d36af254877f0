/*
 * Wraps one row for a multi-type RecyclerView adapter from BaseRecyclerViewAdapterHelper.
 * getItemType returns the view type fixed at construction. Each row carries either a typed data
 * object or an int key with an optional String value, and the three constructors choose which.
 * Fields a constructor does not set stay null or 0, so a row built with a key returns null from
 * getData, and a row built with data returns 0 from getKey.
 */
package com.syrozo.coe_coach.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @description 多类型RecyclerView
 */
public class HryMultiItem<T> implements MultiItemEntity {

    /**
     * The type constants form separate groups for different lists and share values: ITEM_STUDY and
     * ITEM_HOMEWORK_LABEL are both 3, and DATE and ITEM_EMPTY are both 1. An adapter tells types
     * apart only by the int, so use one group per list.
     */
    public static final int ITEM_TYPE = 0;
    public static final int DATE = 1;
    //有header的课程列表
    public static final int ITEM_CLASS = 2;
    public static final int ITEM_STUDY = 3;
    public static final int ITEM_HOMEWORK_LABEL = 3;
    //更多
    public static final int ITEM_MORE = 4;
    //数据为空
    public static final int ITEM_EMPTY = 1;

    public static final int ITEM_TYPE_TITLE = 1;
    public static final int ITEM_TYPE_SUB = 4;
    //跟踪计划的标题
    public static final int ITEM_TYPE_MISSION = 1;
    public static final int ITEM_TYPE_HOMEWORK = 2;

    public static final int ITEM_TYPE_CAMP_CONTENT = 2;
    public static final int ITEM_TYPE_CAMP_PLAN_CONTENT = 2;
    public static final int ITEM_TYPE_COURSE_CONTENT = 3;

    public static final int ITEM_TYPE_CAMP_PLAN_TITLE = 1;
    //课程内容开头padding
    public static final int STUDY_TOP = 3;
    //课程内容底部padding
    public static final int STUDY_BOTTOM = 4;
    public static final int STUDY_BOTH = 5;
    //课程不要padding
    public static final int STUDY_NONE = 2;


    /**
     * All four fields are private with getters only, so a row's type, key, value and data
     * reference cannot change after construction.
     */
    private int mItemType;
    private int mKey;
    private T mData;
    private String mValue;

    public HryMultiItem(int itemType, T data) {
        this.mItemType = itemType;
        this.mData = data;
    }

    public int getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    public T getData() {
        return mData;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    /**
     * Key-only row: mValue and mData stay null.
     */
    public HryMultiItem(int itemType, int key) {
        this.mKey = key;
        this.mItemType = itemType;
    }

    /**
     * Key-and-value row for entries that need a label; mData stays null.
     */
    public HryMultiItem(int itemType, int key, String value) {
        this.mItemType = itemType;
        this.mKey = key;
        this.mValue = value;
    }
}
