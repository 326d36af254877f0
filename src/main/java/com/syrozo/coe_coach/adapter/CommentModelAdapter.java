package com.syrozo.coe_coach.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommentModel;

/**
 * Editable comment templates, numbered from 1 by adapter position.
 */
public class CommentModelAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {

    public CommentModelAdapter() {
        super(R.layout.item_comment_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        helper.setText(R.id.tv_title, "点评模板" + (helper.getAdapterPosition() + 1) + ":");
        EditText etContent = helper.getView(R.id.et_content);

        // Writes edits straight into item.content, so the bound list holds the edited text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.content = s.toString();
            }
        };

        // A recycled row may still carry the watcher of the item it showed before; it is removed so
        // that filling in this item's content does not write into that one.
        etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
        etContent.setTag(textWatcher);

        // 仅在获得焦点时监听输入，避免复用的条目回填内容时改写数据
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etContent.addTextChangedListener(textWatcher);
                } else {
                    etContent.removeTextChangedListener(textWatcher);
                }
            }
        });

        // The text is filled in before this bind's watcher is attached, so loading an item's
        // content does not write back into it.
        helper.setText(R.id.et_content, item.content);
        // A row that keeps the focus through the rebind gets no focus change, so it listens now.
        if (etContent.hasFocus()) {
            etContent.addTextChangedListener(textWatcher);
        }
        helper.addOnClickListener(R.id.tv_save);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
