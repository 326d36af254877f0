/*
 * Describes one post option for the PickerView wheel; getPickerViewText returns postName, so an
 * item whose postName is unset shows null as its label.
 */
package com.syrozo.coe_coach.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ResponsePostName implements IPickerViewData {

    /**
     * postName : 加油加油
     * postId : 333
     */
    public String postId;
    public String postName;

    @Override
    public String getPickerViewText() {
        return postName;
    }
}
