/*
 * Confirms deletion of one audio row. When refreshPriorityUI runs, it reads that row's id from the
 * owner's voice adapter at the stored position and asks the owner to delete it.
 */
package com.syrozo.coe_coach.homework;

import com.syrozo.coe_coach.dialog.CommonDialog;

class DeleteVoiceListener implements CommonDialog.PriorityListener {
    final VoiceFragment owner;
    final int position;

    DeleteVoiceListener(VoiceFragment fragment, int itemPosition) {
        owner = fragment;
        position = itemPosition;
    }

    @Override
    public void refreshPriorityUI() {
        owner.deleteVoice(owner.voiceAdapter.getItem(position).id, position);
    }
}
