/*
 * Shows the personal tab: a logged-in user's nickname, formatted phone and avatar, or a
 * not-logged-in prompt whose clicks lead to the login screen. Login state comes from
 * BaseActivity.userId and from the user object re-read from SpOpe storage. EventBus
 * DataRefreshEvent messages redraw either the whole header or a single field after edits made
 * elsewhere. Menu clicks open the order, face, settings, profile and ID card screens, but only for
 * a logged-in user. The notice entry instead asks PersonalAtPresenter for signing data, which
 * comes back through onPaineerSign and opens the payment SDK's home screen.
 */
package com.lorvoza.app.payment.module.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BaseFragment;
import com.lorvoza.app.payment.base.net.ServiceAPI;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.login.EditUserActivity;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.order.OrderActivity;
import com.lorvoza.app.payment.module.personal.card.IDCardActivity;
import com.lorvoza.app.payment.module.personal.face_recognition.FaceRecognitionActivity;
import com.lorvoza.app.payment.module.personal.setting.SettingActivity;
import com.lorvoza.app.payment.utils.CommonUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.melnetec.sdk.android.yeahpay.UPYeahPayInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
@SuppressWarnings("unchecked")
public class PersonalFragment extends BaseFragment<IPersonalAtView, PersonalAtPresenter> implements IPersonalAtView, View.OnClickListener {
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.llt_username)
    LinearLayout mLltUsername;
    @BindView(R.id.tv_telphone)
    TextView mTvTelphone;
    @BindView(R.id.llt_telphone)
    LinearLayout mLltTelphone;
    @BindView(R.id.tv_nologin)
    TextView mTvNologin;
    /**
     * Reused for every navigation from this fragment and reassigned on each click.
     */
    private Intent intent;
    /**
     * Holds the last user read from storage. It is refreshed by loginInitView, by the refresh
     * event and by every click, and onPaineerSign reads it later.
     */
    private UserInfo userInfo;
    private Context context;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.circleiv_head)
    CircleImageView circleiv_head;
    protected ImmersionBar mImmersionBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected PersonalAtPresenter createPresenter() {
        // Passes the host MainActivity as both the lifecycle provider and the context, so this
        // fragment works only inside MainActivity; any other host fails the cast.
        return new PersonalAtPresenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化沉浸式
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
            mImmersionBar.titleBar(R.id.tlt_title).init();
            mImmersionBar.statusBarDarkFont(true, 0.2f)//指定状态栏字体颜色
                    .navigationBarColor(R.color.black)
                    .init();  //底部导航栏颜色

        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        context = getActivity();
        // Registered here and unregistered in onDestroyView, so the subscription lives as long as
        // the fragment's view.
        EventBus.getDefault().register(this);
        loginInitView();
    }

    private void loginInitView() {
        // An empty or null userId means logged out, and both the prompt and the avatar then lead
        // to login.
        if (TextUtils.isEmpty(BaseActivity.userId)) {
            mLltTelphone.setVisibility(View.GONE);
            mLltUsername.setVisibility(View.GONE);
            mTvNologin.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.no_login).into(circleiv_head);
            mTvNologin.setOnClickListener(v -> gotoLogin());
            circleiv_head.setOnClickListener(v -> gotoLogin());
        } else {
            userInfo = (UserInfo) SpOpe.querySp("user", new UserInfo());
            mLltTelphone.setVisibility(View.VISIBLE);
            mLltUsername.setVisibility(View.VISIBLE);
            mTvNologin.setVisibility(View.GONE);
            mTvUsername.setText(userInfo.getUserNick());
            mTvTelphone.setText(CommonUtils.settingPhone(userInfo.getPhone()));
            // The avatar URL is IMAGE_URL, then the stored avatar path, then a fixed suffix; for
            // example, path a.png gives IMAGE_URL + "a.png@!0". A failed load shows the no_login
            // image.
            Glide.with(context).load(ServiceAPI.IMAGE_URL + userInfo.getUserAvatar() + "@!0")
                    .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.no_login)
                    .into(circleiv_head);
        }
    }

    @Subscribe
    public void onOrderRefreshEvent(DataRefreshEvent event) {
        // Type 0 rebuilds the whole header from the login state, type 3 updates one field, and
        // other types are ignored.
        switch (event.type) {
            case 0:
                loginInitView();
                break;
            case 3:
                // position selects which piece of the user info changed: 1 avatar, 2 nickname, 3 phone
                userInfo = (UserInfo) SpOpe.querySp("user", new UserInfo());
                if (event.position == 1) {
                    Glide.with(context).load(ServiceAPI.IMAGE_URL + userInfo.getUserAvatar() + "@!0")
                            .error(R.mipmap.no_login)
                            .into(circleiv_head);
                } else if (event.position == 2) {
                    mTvUsername.setText(userInfo.getUserNick());
                } else if (event.position == 3) {
                    mTvTelphone.setText(CommonUtils.settingPhone(userInfo.getPhone()));
                }
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.llt_order, R.id.llt_swipeface, R.id.iv_seeting, R.id.llt_notice, R.id.iv_edituser, R.id.llt_idcard})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Login is judged here by the stored user's isLogin flag, while gotoLogin checks
        // BaseActivity.userId. So if the flag says logged out but userId is non-empty, the click
        // leads nowhere.
        userInfo = (UserInfo) SpOpe.querySp("user", new UserInfo());
        if (userInfo != null && userInfo.isLogin()) {
            intent = new Intent();
            switch (v.getId()) {

                case R.id.llt_order:
                    intent.setClass(context, OrderActivity.class);
                    break;
                case R.id.llt_swipeface:
                    intent.setClass(context, FaceRecognitionActivity.class);
                    intent.putExtra("from", "personal");
                    break;
                case R.id.iv_seeting:
                    intent.setClass(context, SettingActivity.class);
                    intent.putExtra("phone", userInfo.getPhone());
                    break;
                case R.id.iv_edituser:
                    intent.setClass(context, EditUserActivity.class);
                    intent.putExtra("user", userInfo);
                    break;
                case R.id.llt_notice:
                    // The notice entry starts no activity. It requests signing data and returns
                    // early, calling the instrumentation exit itself so enter and exit stay
                    // paired.
                    mPresenter.getPioneerSignInfo();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                case R.id.llt_idcard:
                    intent.setClass(context, IDCardActivity.class);
                    intent.putExtra("from", "personal");
                    break;
                default:
                    break;
            }
            // For example, tapping llt_order while logged in starts OrderActivity with no extras.
            startActivity(intent);

        } else {
            gotoLogin();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void gotoLogin() {
        // Does nothing when a userId is already set.
        if (TextUtils.isEmpty(BaseActivity.userId)) {
            intent = new Intent(context, LoginPasswordActivity.class);
            intent.putExtra("from", "mine");
            startActivity(intent);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The presenter's error and progress callbacks are empty here, so this fragment does not show
     * fetch failures or loading state.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void onPaineerSign(String sign, String userId, String merchantId) {
        // refUserId is taken from the stored user set by the click that started the request, not
        // from the userId argument; sign and merchantId come from the response.
        Bundle upPayParams = new Bundle();
        upPayParams.putString("merchantId", merchantId);
        upPayParams.putString("refUserId",userInfo.getUserId());
        upPayParams.putString("sign", sign);
        // The result receiver posts on a Handler bound to the main thread's looper and only logs
        // the callback.
        UPYeahPayInterface.gotoHome(getActivity(), upPayParams, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                Log.d("melnetec-demo", EventBus.TAG + "---gotoHome onReceiveResult()---");
            }
        });
    }
}
