/*
 * Lets the user reorder CommentModel rows of a RecyclerView by long-pressing and dragging them up
 * or down; swiping is turned off. The list and adapter passed in must be the ones that back the
 * RecyclerView: onMove reorders the list in place and then reports the move to the adapter, which
 * keeps data and rows in step. A short vibration marks the moment a row is picked up.
 */
package com.syrozo.coe_coach.utils.widgets.widget;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.adapter.CommentModelAdapter;
import com.syrozo.coe_coach.bean.CommentModel;
import com.syrozo.coe_coach.homework.CommentModelActivity;

import java.util.Collections;
import java.util.List;

public class MyItemTouchHelper extends ItemTouchHelper.Callback {
    private List<CommentModel> dataBeans;
    private CommentModelAdapter recycleViewAdapter;
    CommentModelActivity activity;
    private final Vibrator mVibrator;

    public MyItemTouchHelper(CommentModelActivity activity, List<CommentModel> dataBeans, CommentModelAdapter recycleViewAdapter) {
        Log.d("dddd", "into MyItemTouchHelper");
        this.dataBeans = dataBeans;
        this.recycleViewAdapter = recycleViewAdapter;
        this.activity = activity;

        mVibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //上下拖动
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Drag flags allow up and down; the swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //得到当拖拽的viewHolder的Position
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        int fromPosition = viewHolder.getAdapterPosition();
        //拿到当前拖拽到的item的Position

        int toPosition = target.getAdapterPosition();
        // Adjacent swaps shift the row instead of exchanging the two ends: moving 1 to 3 in [A, B,
        // C, D] swaps (1,2) then (2,3) and gives [A, C, D, B], which matches what
        // notifyItemMoved(1, 3) shows.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(dataBeans, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(dataBeans, i, i - 1);
            }
        }
        recycleViewAdapter.notifyItemMoved(fromPosition, toPosition);

        Log.d("dddd", " fromPosition = " + fromPosition + " toPosition" + toPosition);

        // Returning true tells ItemTouchHelper that the move was applied, so dragging can continue
        // from the new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        //设置长按可以拖动
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            // Any state other than idle means a row has just been selected for dragging.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {//开始拖拽时震动
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and later this vibrates for 60 ms at amplitude 10 (on a 1 to 255
                    // scale); older APIs accept only a duration.
                    mVibrator.vibrate(VibrationEffect.createOneShot(60, 10));
                } else {
                    mVibrator.vibrate(60);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }


}
