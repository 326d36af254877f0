/*
 * Shows the terms and privacy notice as a dialog that cannot be cancelled. The two bracketed
 * titles in the text become links that open HryWebActivity. Agree writes the flag to the "config"
 * preferences and dismisses; disagree finishes the host activity. A listener registered by the
 * host beforehand is called from onDismiss. Because setCancelable(false) blocks back presses and
 * outside taps, one of the two buttons has to decide.
 */
package com.syrozo.coe_coach;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 用户协议与隐私政策. Agreeing stores config.is_agreed=true and closes the dialog; disagreeing
 * closes the app's screen. Either way the dismiss listener runs when it closes.
 */
public class PrivateServiceFragment extends DialogFragment {
    /**
     * Held only in memory, so it must be set before the dialog is shown.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_private_service, container, false);
        String text = "欢迎使用！我们非常重视您的个人信息和隐私保护。在使用我们的服务前，请您仔细阅读《服务条款》和《隐私政策》，"
                + "了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意以上条款。";
        SpannableString span = new SpannableString(text);
        // Each link covers exactly its bracketed title. For example, 《服务条款》 is six characters, so
        // its span runs from its index to index + 6.
        addLink(span, text, "《服务条款》", "https://web.coach.example/mobile/termsService.html#/", "服务条款");
        addLink(span, text, "《隐私政策》", "https://web.coach.example/mobile/privacyInfo.html#/", "隐私政策");
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(span);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // apply writes to disk asynchronously, but the new value is readable from the
            // preferences at once.
            requireActivity().getSharedPreferences("config", Context.MODE_PRIVATE)
                    .edit().putBoolean("is_agreed", true).apply();
            dismiss();
        });
        // Finishing the host leaves is_agreed unset.
        view.findViewById(R.id.tv_disagree).setOnClickListener(v -> requireActivity().finish());
        return view;
    }

    private void addLink(SpannableString span, String text, String word, final String url, final String title) {
        // start is the first match of word in text; span holds the same characters, so the index
        // fits both.
        int start = text.indexOf(word);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the page in HryWebActivity with the link's title shown in its header.
                startActivity(ActivityUtil.getWebIntent(getContext(), url, title));
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Forwards every dismissal, including the one caused by agree.
        super.onDismiss(dialog);
        // Null after the fragment is restored by the system, since the listener is not saved.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
