/*
 * A title-less dialog that renders its message from HTML and forwards taps on its cancel and
 * confirm texts to a single OnListener. The constructor installs both click handlers at once, but
 * they read the listener field only when tapped, so setOnListener has to be called before either
 * text can be tapped. setConfirmText changes only the confirm label, and the cancel label keeps
 * its text from the layout.
 */
package com.garmerio.mnwz.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garmerio.mnwz.R;

//提示弹窗，内容为html
public class ToastDialog2 extends Dialog {
    private TextView messageText;
    private TextView cancelText;
    private TextView confirmText;
    private OnListener listener;

    public ToastDialog2(Context context, Activity activity) {
        super(context);
        setOwnerActivity(activity);
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_toast2);
        messageText = findViewById(R.id.dialog_message);
        cancelText = findViewById(R.id.dialog_cancel);
        confirmText = findViewById(R.id.dialog_confirm);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
    }

    public void setMessage(String message) {
        // The message is parsed as HTML markup, so tags style the text and a literal angle bracket
        // has to be escaped to show.
        messageText.setText(Html.fromHtml(message));
    }

    public void setConfirmText(String text) {
        confirmText.setText(text);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onCancel();

        void onConfirm();
    }
}
