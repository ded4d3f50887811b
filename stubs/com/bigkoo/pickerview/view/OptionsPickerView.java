/** Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): up to three linked NumberPicker wheels with cancel/confirm buttons, shown at the bottom of the decor view; confirm reports the picked indexes. View stand-in. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int cancelColor, int submitColor,
                             ViewGroup decorView) {
        this.context = context;
        this.listener = listener;
        if (decorView == null && context instanceof Activity) {
            decorView = ((Activity) context).findViewById(android.R.id.content);
        }
        this.decorView = decorView;

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTextColor(submitColor);
        submit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionsSelect(selected(0), selected(1), selected(2), v);
            }
            dismiss();
        });
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        panel.addView(bar);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setVisibility(View.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(wheels[1], options2Items == null ? null : options2Items.get(newVal));
            refreshThird();
        });
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> refreshThird());
        panel.addView(wheelRow);

        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Two linked levels: options2Items.get(i) belongs to options1Items.get(i). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** Three linked levels. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheels[0], options1Items);
        fill(wheels[1], options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
        refreshThird();
    }

    private void refreshThird() {
        if (options3Items == null || options3Items.isEmpty()) {
            fill(wheels[2], null);
            return;
        }
        List<List<T>> level = options3Items.get(selected(0));
        fill(wheels[2], level == null || level.isEmpty() ? null : level.get(Math.min(selected(1), level.size() - 1)));
    }

    private void fill(NumberPicker wheel, List<T> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setValue(0);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels here always come from String.valueOf. The library's picker instead shows
            // getPickerViewText() for items that implement IPickerViewData, and this stub ignores
            // that interface.
            labels[i] = String.valueOf(items.get(i));
        }
        // Displayed values must be cleared before the range shrinks below their length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setVisibility(View.VISIBLE);
    }

    private int selected(int level) {
        return wheels[level].getVisibility() == View.VISIBLE ? wheels[level].getValue() : 0;
    }

    public void show() {
        if (decorView == null || isShowing()) return;
        // The panel is added at once, while the library's picker slides it in from the bottom with
        // an animation; this stub has no animation.
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
