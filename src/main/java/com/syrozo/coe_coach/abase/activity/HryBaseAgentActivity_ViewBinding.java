/*
 * Extends the header binding with the linearLayout field of HryBaseAgentActivity, taken from the
 * view with id web; unbind clears that field before the superclass detaches the header listeners.
 */
package com.syrozo.coe_coach.abase.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syrozo.coe_coach.R;

public class HryBaseAgentActivity_ViewBinding extends HryBaseActivity_ViewBinding{
    private HryBaseAgentActivity target;

    public HryBaseAgentActivity_ViewBinding(HryBaseAgentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HryBaseAgentActivity_ViewBinding(HryBaseAgentActivity target, View source) {
        super(target, source);
        this.target = target;

        // Runs after super, so the header listeners are already attached; a missing web view, or
        // one that is not a LinearLayout, throws.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.web, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy, because the field is cleared before linearLayout is reset.
        HryBaseAgentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;

        super.unbind();
    }
}
