/*
 * Shows, in a two-column grid, the apps with appId 1001 to 1004 taken from the basic data stored
 * under "basic_data". A background LoadTask parses that data and collects the matching entries. It
 * then posts back to the UI thread, which refills dataList and builds the layout manager, spacing
 * and adapter on mRecyclerView. A click on an entry goes to the password login screen if the entry
 * needs login and no userId is set. Otherwise the entry's own page opens.
 */
package com.lorvoza.app.payment.module.home.xi_hai;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.bean.BasicAllData;
import com.lorvoza.app.payment.bean.PageClassData;
import com.lorvoza.app.payment.module.home.entity.HotsInfo;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.utils.ActivityGoPageUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.widget.GridSpacingItemDecoration;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 西海岸：首页缓存的基础数据中 appId 为 1001~1004 的应用，两列显示，点击打开对应页面
 */
public class XiHaiAnActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView mRecyclerView;
    List<HotsInfo> dataList = new ArrayList<>();
    Context context;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_xi_hai_an;
    }

    @Override
    public void initView() {
        super.initView();
        context = this;
        titleText.setText(R.string.xihaian_title);
    }

    @Override
    public void initData() {
        super.initData();
        // Reading and parsing the stored data runs off the main thread; LoadTask posts every view
        // change back through runOnUiThread.
        new Thread(new LoadTask(this)).start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @NBSInstrumented
    static class LoadTask implements Runnable {
        /**
         * LoadTask is static, so this field is its only link to the activity.
         */
        final XiHaiAnActivity activity;

        LoadTask(XiHaiAnActivity activity) {
            this.activity = activity;
        }

        public void run() {
            BasicAllData basicAllData = SpOpe.querySp("basic_data", new BasicAllData());
            Gson gson = new Gson();
            String jsonData = basicAllData.getData();
            Type type = new TypeToken<List<PageClassData>>() {
            }.getType();

            // gson is always a Gson here, so parsing always goes through
            // NBSGsonInstrumentation.fromJson, producing one PageClassData per group.
            List<PageClassData> xihaiansAll = (List) (!(gson instanceof Gson) ? gson.fromJson(jsonData, type) : NBSGsonInstrumentation.fromJson(gson, jsonData, type));
            List<HotsInfo> xihais = new ArrayList<>();

            // Groups and their entries are walked in stored order. A matching entry in two groups
            // is added twice.
            for (int i = 0; i < xihaiansAll.size(); ++i) {
                List<HotsInfo> xihai = xihaiansAll.get(i).getData();
                if (xihai != null && xihai.size() > 0) {
                    for (int j = 0; j < xihai.size(); ++j) {
                        // The cases 1001 to 1004 all add the entry; the fall-through from 1004
                        // reaches only the break.
                        switch (xihai.get(j).getAppId()) {
                            case "1001":
                                xihais.add(xihai.get(j));
                                break;
                            case "1002":
                                xihais.add(xihai.get(j));
                                break;
                            case "1003":
                                xihais.add(xihai.get(j));
                                break;
                            case "1004":
                                xihais.add(xihai.get(j));
                            default:
                                break;
                        }
                    }
                }
            }

            // With no match, the screen is left exactly as it was; nothing is posted.
            if (xihais.size() > 0) {
                this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Clearing first leaves dataList holding only this load's entries, which
                        // click positions index into.
                        if (activity.dataList.size() > 0) {
                            activity.dataList.clear();
                        }

                        activity.dataList.addAll(xihais);
                        XiHaiAnAdapter adapter = new XiHaiAnAdapter(activity.dataList);
                        // Two spans, laid out vertically.
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        activity.mRecyclerView.setLayoutManager(layoutManager);
                        // 14 dp with two spans. At density 2 that is 28 px: column 0 gets 28 left
                        // and 14 right, column 1 gets 14 left and 28 right.
                        GridSpacingItemDecoration linedecoration = new GridSpacingItemDecoration(activity.context, 2, 14);
                        activity.mRecyclerView.addItemDecoration(linedecoration);
                        activity.mRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener((view, position) -> {
                            HotsInfo info = activity.dataList.get(position);
                            // A login value of 1 with an empty userId sends the user to log in,
                            // tagged with from "home", instead of opening the entry.
                            if (info.getLogin() == 1 && TextUtils.isEmpty(BaseActivity.userId)) {
                                Intent intent = new Intent(activity.context, LoginPasswordActivity.class);
                                intent.putExtra("from", "home");
                                activity.startActivity(intent);
                            } else {
                                ActivityGoPageUtils.goActivityPage(activity.context, info);
                            }

                        });
                    }
                });
            }

        }
    }
}
