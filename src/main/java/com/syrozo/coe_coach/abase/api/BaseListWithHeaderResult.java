/*
 * Four alternative paged-list fields plus an int key, drawn from the four KEY_ constants, that
 * defaults to KEY_DATA.
 */
package com.syrozo.coe_coach.abase.api;

public class BaseListWithHeaderResult<T> {
    static public final int KEY_DATA = 1;
    static public final int KEY_LIST = 2;
    static public final int KEY_TRAINING = 3;
    static public final int KEY_HOME_MINE = 4;

    public int key = KEY_DATA;
    public BaseListResult<T> list;
    public BaseListResult<T> data;
    public BaseListResult<T> training;
    public BaseListResult<T> homeworkCommitList;
}
