/*
 * Exercises two widgets on a bare Activity, without their host screens. LoadMoreWrapper's footer
 * row is created and bound by hand through the wrapper's own adapter calls for each load state.
 * SelfDialog is shown first and only then given its label and listener, and its message size is
 * checked.
 */
package com.lorvoza.app.payment.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.wrapper.LoadMoreWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void loadMoreFooterFollowsLoadState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The wrapped adapter reports two plain rows and binds nothing. Only the footer matters
        // here.
        LoadMoreWrapper wrapper = new LoadMoreWrapper(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // Two rows plus one footer give 3, and the footer sits at position 2.
        assertEquals(3, wrapper.getItemCount());
        // The footer view type comes from position 2, so this holder carries the footer_text and
        // footer_progress views.
        RecyclerView.ViewHolder footer = wrapper.onCreateViewHolder(list, wrapper.getItemViewType(2));
        TextView text = footer.itemView.findViewById(R.id.footer_text);
        View progress = footer.itemView.findViewById(R.id.footer_progress);

        wrapper.setLoadState(LoadMoreWrapper.LOADING);
        // Each state is applied by rebinding the same holder at position 2, as the wrapper would
        // on a refresh.
        wrapper.onBindViewHolder(footer, 2);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("正在加载...", text.getText().toString());

        wrapper.setLoadState(LoadMoreWrapper.LOADING_END);
        wrapper.onBindViewHolder(footer, 2);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("没有更多了", text.getText().toString());

        wrapper.setLoadState(LoadMoreWrapper.LOADING_COMPLETE);
        wrapper.onBindViewHolder(footer, 2);
        assertEquals(View.GONE, progress.getVisibility());
        // After a completed load the text is INVISIBLE rather than GONE, so the footer keeps its
        // height while showing nothing.
        assertEquals(View.INVISIBLE, text.getVisibility());
    }

    @Test
    public void selfDialogTakesLabelsAndMessageSizeAfterShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelfDialog dialog = new SelfDialog(activity, "提 示", "退款完成后您所支付的钱款将退回至您支付时的账户", 2);
        dialog.show();
        AtomicBoolean clicked = new AtomicBoolean();
        // The label and listener are set after show() and must still reach the yes button.
        dialog.setYesOnclickListener("确认", () -> clicked.set(true));
        Button yes = (Button) dialog.findViewById(R.id.yes);
        assertEquals("确认", yes.getText().toString());
        yes.performClick();
        assertTrue(clicked.get());
        TextView message = (TextView) dialog.findViewById(R.id.tv_message);
        // With 2 as the last constructor argument, the message is 14 sp. It is checked in pixels
        // as 14 × scaledDensity, within 0.01.
        assertEquals(14f * activity.getResources().getDisplayMetrics().scaledDensity, message.getTextSize(), 0.01f);
    }
}
