// Stand-in for the channel SDK's float view: a small label on the activity's content.
package com.pengyouwan.sdk.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class FloatViewTool {

    private static final Map<Activity, FloatViewTool> tools = new WeakHashMap<>();
    private final TextView label;

    private FloatViewTool(Activity act) {
        label = new TextView(act);
        label.setText("Account");
        label.setVisibility(View.GONE);
        act.addContentView(label, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static synchronized FloatViewTool instance(Activity act) {
        FloatViewTool tool = tools.get(act);
        if (tool == null) {
            tool = new FloatViewTool(act);
            tools.put(act, tool);
        }
        return tool;
    }

    public void showFloatView() {
        label.setVisibility(View.VISIBLE);
    }

    public void hideFloatView() {
        label.setVisibility(View.GONE);
    }
}
