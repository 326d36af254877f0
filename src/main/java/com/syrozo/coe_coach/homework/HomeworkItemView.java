/*
 * Wraps an adapter in a freshly inflated RecyclerView with a vertical LinearLayoutManager, so a
 * screen can add or remove the whole list as a single view.
 */
package com.syrozo.coe_coach.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrozo.coe_coach.R;

public class HomeworkItemView {
    Context context;
    View item;
    RecyclerView.LayoutManager manager;
    RecyclerView recyclerView;

    public HomeworkItemView(BaseQuickAdapter adapter, ViewGroup viewGroup, Context context) {
        this.context = context;
        // Inflated against viewGroup for its layout params but not attached. The caller must add
        // getItemView to a parent itself.
        item = LayoutInflater.from(context).inflate(R.layout.item_recyclerview, viewGroup, false);
        recyclerView = item.findViewById(R.id.recyclerView);
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public View getItemView() {
        return item;
    }
}
