// Stand-in for Android-PickerView 4.x (not served): one wheel (tag "options1") listing the items given
// to setPicker; returnData() reports the selected index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;
    private final OnOptionsSelectListener listener;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        // Found by tag, while the library looks its wheels up by the view id options1, so a layout
        // that only sets that id leaves this null.
        wheel = contentView.findViewWithTag("options1");
        for (String tag : new String[]{"options2", "options3"}) {
            View other = contentView.findViewWithTag(tag);
            if (other != null) other.setVisibility(View.GONE);
        }
    }

    public void setPicker(List<T> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        fill(wheel, texts, 0);
    }

    public void returnData() {
        listener.onOptionsSelect(wheel.getValue(), 0, 0, contentView);
    }
}
