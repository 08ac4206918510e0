/*
 * Shows ticket notes passed in the intent as a list of SpotDetails, rendering the HTML content of
 * up to four entries into fixed text views under a title taken from the "title" extra. A two-tab
 * header stays in step with the ScrollView. Tapping a tab scrolls to the top or to the ticket-info
 * block, and dragging the content highlights the tab that matches the current position. When the
 * list is missing or empty, the header and the scroll area are hidden.
 */
package com.lorvoza.app.payment.module.tickets;

import android.annotation.SuppressLint;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.module.tickets.entity.SpotDetails;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * 海底世界门票
 */

public class SeawaterInforActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.details_time)
    TextView details_time;
    @BindView(R.id.details_buy)
    TextView details_buy;
    @BindView(R.id.details_jie)
    TextView details_jie;
    @BindView(R.id.details_tips)
    TextView details_tips;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_buy_line)
    TextView tv_buy_line;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_info_line)
    TextView tv_info_line;
    @BindView(R.id.details_car)
    TextView details_car;

    @BindView(R.id.layout_buy)
    RelativeLayout layout_buy;
    @BindView(R.id.layout_info)
    RelativeLayout layout_info;
    @BindView(R.id.info_scroll)
    ScrollView scrollView;
    @BindView(R.id.layout_tickets_info)
    RelativeLayout layout_tickets_info;
    @BindView(R.id.info_top)
    LinearLayout info_top;

    private int[] location;
    private String titleName;
    /**
     * Read from the serialized "info" extra. Indexes 0 to 3 feed details_time, details_buy,
     * details_jie and details_tips.
     */
    private List<SpotDetails> list;

    /**
     * Scroll target for the info tab, read again from layout_tickets_info on each tap.
     */
    private int position = 0;

    @Override
    public void init() {
        super.init();

        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("title");
            list = (List<SpotDetails>) getIntent().getSerializableExtra("info");
        }else {
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //状态栏设置
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText(titleName);
        location = new int[2];
    }

    @Override
    public void initData() {
        super.initData();

      // A null or empty list hides the tabs and the content rather than showing blank sections.
      if(list != null && list.size()>0){
          for (int i = 0; i < list.size(); i++) {

              // Each index has a fixed target view. A list of two entries fills only details_time
              // and details_buy, and entries past index 3 are ignored.
              switch (i) {
                  case 0:
                      // LinkMovementMethod makes links inside the rendered HTML respond to taps.
                      details_time.setMovementMethod(LinkMovementMethod.getInstance());
                      RichText.fromHtml(list.get(0).getContent()).into(details_time);
                      break;
                  case 1:
                      details_buy.setMovementMethod(LinkMovementMethod.getInstance());
                      RichText.fromHtml(list.get(1).getContent()).into(details_buy);
                      break;
                  case 2:
                      details_jie.setMovementMethod(LinkMovementMethod.getInstance());
                      RichText.fromHtml(list.get(2).getContent()).into(details_jie);
                      break;
                  case 3:
                      details_tips.setMovementMethod(LinkMovementMethod.getInstance());
                      RichText.fromHtml(list.get(3).getContent()).into(details_tips);
                      break;
              }
          }
      }else {//没有数据隐藏操作
          info_top.setVisibility(View.GONE);
          scrollView.setVisibility(View.GONE);
      }



    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        super.initListener();
        layout_buy.setOnClickListener(this);
        layout_info.setOnClickListener(this);

        // Only ACTION_MOVE updates the tabs, so scrolling that continues after the finger lifts
        // does not change the highlight. Returning false lets the ScrollView still handle the
        // touch and scroll.
        scrollView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    int scrollY = view.getScrollY(); // 安卓提供的获取滚动距离的方法
                    int height = view.getHeight();
                    // At the bottom, or once the scroll passes the top of the ticket-info block,
                    // the info tab is selected; otherwise the buy tab is.
                    if (scrollY + height == scrollView.getChildAt(0).getMeasuredHeight()) {
                        selectInfo();
                    } else if (scrollY > layout_tickets_info.getTop()) { //获取购票须知项距离父容器顶部距离
                        selectInfo();
                    } else {
                        // For example, with layout_tickets_info at top 800 and the view not at its
                        // end, a scrollY of 500 keeps the buy tab selected, while 900 selects the
                        // info tab.
                        selectBuy();
                    }
                    break;
            }
            return false;
        });
    }

    @OnClick({R.id.back, R.id.layout_buy, R.id.layout_info})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_buy:
                selectBuy();
                scrollView.fullScroll(ScrollView.FOCUS_UP); //滚动到顶
                break;
            case R.id.layout_info:
                selectInfo();
                // The block's top is read at tap time, so the target follows any change in the
                // height of the content above it.
                position = layout_tickets_info.getTop();
                scrollView.smoothScrollTo(0, position);//可让某个项目滚动到顶
                break;
        }
    }

    /**
     * selectBuy and selectInfo set opposite states. INVISIBLE keeps the hidden underline's space,
     * so the tab text does not shift when the selection changes.
     */
    private void selectBuy() {
        tv_buy.setTextColor(getResources().getColor(R.color.color_blue_dark));
        tv_buy_line.setVisibility(View.VISIBLE);
        tv_info.setTextColor(getResources().getColor(R.color.color9));
        tv_info_line.setVisibility(View.INVISIBLE);
    }

    private void selectInfo() {
        tv_buy.setTextColor(getResources().getColor(R.color.color9));
        tv_buy_line.setVisibility(View.INVISIBLE);
        tv_info.setTextColor(getResources().getColor(R.color.color_blue_dark));
        tv_info_line.setVisibility(View.VISIBLE);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_seawater_infor;
    }
}
