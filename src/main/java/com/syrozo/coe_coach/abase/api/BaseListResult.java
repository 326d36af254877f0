/*
 * One page of a server list: the items plus paging counters and first/last-page flags.
 */
package com.syrozo.coe_coach.abase.api;

import java.util.List;

public class BaseListResult<T> {
    public int total;
    public int pageSize;
    public int pages;
    public int currentPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public List<T> list;
}
