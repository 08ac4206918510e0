// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a one-level picker,
// shown as a dialog with a single-choice list; OK hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int selectOption;
    private final boolean outSideCancelable;
    private List<?> items = Collections.emptyList();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.selectOption = selectOption;
        this.outSideCancelable = outSideCancelable;
    }

    public void setPicker(List<?> items) {
        this.items = items;
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        final int[] chosen = {Math.min(selectOption, labels.length - 1)};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, chosen[0], (d, which) -> chosen[0] = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (chosen[0] >= 0) {
                        // The real picker passes the clicked confirm button as the view; this stub
                        // passes the dialog's list view.
                        listener.onOptionsSelect(chosen[0], 0, 0, ((AlertDialog) d).getListView());
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}
