// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the adapter type for rows that are
// MultiItemEntity; the app only names it as a field type.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }
}
