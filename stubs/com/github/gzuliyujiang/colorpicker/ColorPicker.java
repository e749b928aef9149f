// Stand-in for the AndroidPicker ColorPicker library: a small working replacement written for this app, only the members the app calls.
package com.github.gzuliyujiang.colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** Dialog with hue / saturation / value sliders, a preview swatch and an OK button. */
public class ColorPicker extends Dialog {
    private final float[] hsv = {0f, 1f, 1f};
    private final SeekBar[] bars = new SeekBar[3];
    private final View swatch;
    private OnColorPickedListener listener;

    public ColorPicker(Activity activity) {
        super(activity);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        swatch = new View(activity);
        root.addView(swatch, new LinearLayout.LayoutParams(-1, pad * 4));
        String[] labels = {"色相", "饱和度", "亮度"};
        int[] max = {360, 100, 100};
        for (int i = 0; i < 3; i++) {
            TextView label = new TextView(activity);
            label.setText(labels[i]);
            root.addView(label);
            final int index = i;
            bars[i] = new SeekBar(activity);
            bars[i].setMax(max[i]);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (!fromUser) return;
                    hsv[index] = index == 0 ? progress : progress / 100f;
                    swatch.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
            root.addView(bars[i], new LinearLayout.LayoutParams(-1, -2));
        }
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (listener != null) listener.onColorPicked(getColor());
            dismiss();
        });
        root.addView(ok, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        setInitColor(Color.RED);
    }

    public void setInitColor(int color) {
        Color.colorToHSV(color, hsv);
        bars[0].setProgress(Math.round(hsv[0]));
        bars[1].setProgress(Math.round(hsv[1] * 100));
        bars[2].setProgress(Math.round(hsv[2] * 100));
        swatch.setBackgroundColor(getColor());
    }

    public void setOnColorPickListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    private int getColor() {
        return Color.HSVToColor(hsv);
    }
}
