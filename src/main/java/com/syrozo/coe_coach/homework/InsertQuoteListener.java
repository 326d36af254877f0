/*
 * Confirms quoting a comment template. When refreshPriorityUI runs, it appends the template text
 * at the stored position to the owner's text box, if the box exists, which also fires the owner's
 * text watcher.
 */
package com.syrozo.coe_coach.homework;

import com.syrozo.coe_coach.dialog.CommonDialog;

class InsertQuoteListener implements CommonDialog.PriorityListener {
    final VoiceFragment owner;
    final int position;

    InsertQuoteListener(VoiceFragment fragment, int itemPosition) {
        owner = fragment;
        position = itemPosition;
    }

    @Override
    public void refreshPriorityUI() {
        if (owner.etContent != null) {
            owner.etContent.setText(owner.etContent.getText().toString() + owner.commentModelAdapter.getItem(position).content);
        }
    }
}
