/*
 * Confirms deletion of one document row. When refreshPriorityUI runs, it reads the row's id from
 * the owner's document adapter at the stored position and asks the owner to delete it.
 */
package com.syrozo.coe_coach.homework;

import com.syrozo.coe_coach.dialog.CommonDialog;

class DeleteDocumentListener implements CommonDialog.PriorityListener {
    final VoiceFragment owner;
    final int position;

    DeleteDocumentListener(VoiceFragment fragment, int itemPosition) {
        owner = fragment;
        position = itemPosition;
    }

    @Override
    public void refreshPriorityUI() {
        owner.deleteDocument(owner.commentDocumentAdapter.getItem(position).id, position);
    }
}
