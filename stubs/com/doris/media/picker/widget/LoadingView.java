// Stand-in for the media-picker library: a small working replacement written for this app, only the members the app calls.
package com.doris.media.picker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Overlay that shows a spinner, a tip text, or a "permission needed" message with a button. */
public class LoadingView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView tip;
    private final Button permissionBtn;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        permissionBtn = new Button(context);
        permissionBtn.setText("去授权");
        box.addView(progress);
        box.addView(tip);
        box.addView(permissionBtn);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        showLoading();
    }

    public void showLoading() {
        show(true, null, false);
    }

    public void showTip(String text) {
        show(false, text, false);
    }

    public void showPermission() {
        show(false, "需要存储权限才能查看作品，请前往授权", true);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void setPermissionBtnClickListener(View.OnClickListener listener) {
        permissionBtn.setOnClickListener(listener);
    }

    private void show(boolean loading, String text, boolean button) {
        setVisibility(View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        tip.setVisibility(text == null ? View.GONE : View.VISIBLE);
        tip.setText(text);
        permissionBtn.setVisibility(button ? View.VISIBLE : View.GONE);
    }
}
