/*
 * Drives payment on the confirm-order screen: it asks DataManager to create an order (createOrder)
 * or a payment for an existing trade (createPayOrder), then, by channel id, hands the returned
 * PayInfo to the WeChat SDK or to Alipay. Each request runs on the io scheduler, is observed on
 * the main thread and is bound to the activity until DESTROY, with a progress dialog shown before
 * it and hidden on completion or error. Alipay runs on its own thread and posts its result map to
 * mHandler, which on success clears ConfirmOrderActivity.tradeId, posts a DataRefreshEvent, opens
 * OrderFinishActivity and finishes the screen with result 400. The static tradeId is state shared
 * with the activity: createOrder sets it and a successful Alipay payment clears it.
 */
package com.lorvoza.app.payment.module.tickets.presenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.alipay.AlipayPayResult;
import com.lorvoza.app.payment.module.alipay.AuthResult;
import com.lorvoza.app.payment.module.order.OrderFinishActivity;
import com.lorvoza.app.payment.module.tickets.ConfirmOrderActivity;
import com.lorvoza.app.payment.module.tickets.view.IConfirmOrderAtView;
import com.lorvoza.app.payment.module.wxpay.PayInfo;
import com.lorvoza.app.payment.module.wxpay.ResponsePay;
import com.lorvoza.app.payment.module.wxpay.WxPayRequest;
import com.lorvoza.app.payment.utils.ActivityCollector;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderAtPresenter extends BasePresenter<IConfirmOrderAtView>{
    private DataManager dataManager = DataManager.getInstance();
    /**
     * Replaced with a fresh instance on every payWeiXin call.
     */
    private IWXAPI api;//支付api
    /**
     * Values of msg.what that tell mHandler whether msg.obj is a payment result or an
     * authorization result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * presenter, so results posted from the Alipay thread are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                     {

                        //判断是否支付成功
                        AlipayPayResult alipayPayResult = new AlipayPayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = alipayPayResult.getResult();// 同步返回需要验证的信息
                        // Only resultStatus decides the branch below; the result string is read
                        // but not checked here.
                        String resultStatus = alipayPayResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            ConfirmOrderActivity.tradeId = "";
                            //发送一个通知
                            EventBus.getDefault().post(new DataRefreshEvent(1, 0,"支付宝支付成功", "pay"));
                            //支付成功进入订单完成
                            Intent intent=new Intent(mContext, OrderFinishActivity.class);
                            mContext.startActivity(intent);
                            // The result is set before finish() because a result set after
                            // finishing is not delivered to the caller.
                            mContext.setResult(400);
                            mContext.finish();
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtils.customToastGravity(mContext,"支付失败",1000,Gravity.CENTER,0,0);
                        }
                        break;
                    }
                case SDK_AUTH_FLAG:
                     {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            Toast.makeText(mContext,
                                    "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                    .show();

                        } else {
                            // 其他状态值则为授权失败
                            Toast.makeText(mContext,
                                    "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                        }
                        break;
                    }
                default:
                    break;
            }
        };
    };
    public ConfirmOrderAtPresenter(LifecycleProvider<ActivityEvent> provider, ConfirmOrderActivity context) {
        super(provider, context);
    }

    /**
     * 创建订单
     *
     * @param itemId
     * @param goodsId
     * @param ticketCount
     * @param contactName
     * @param mobile
     * @param channelId
     */
    public void createOrder(String itemId, String goodsId, int ticketCount, String contactName, String mobile,final String channelId) {
        // The dialog is hidden again in onComplete or onError, whichever ends the stream.
        getView().showProgressDialog();
        dataManager.createOrder(itemId, goodsId, ticketCount, contactName, mobile, channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponsePay>() {
                    // 返回一个通知
                    @Override
                    public void onNext(@NonNull ResponsePay responsePay) {
                        //判断请求是否成功
                        if (responsePay.getStatus() == 200) {
                            PayInfo payInfo = responsePay.getData();
                            // Stored in a static field of the activity so other code can reach the
                            // pending trade; the Alipay success branch of mHandler clears it.
                            ConfirmOrderActivity.tradeId = payInfo.getTradeId();
                            // channelId must not be null here; an id other than "14" or "24"
                            // stores tradeId and launches nothing, and the dialog is still hidden
                            // in onComplete.
                            if(channelId.equals("14")) {
                                //微信支付
                                WxPayRequest wxPayRequest = new WxPayRequest();
                                wxPayRequest.setAppId(payInfo.getAppId());
                                wxPayRequest.setNonceStr(payInfo.getNonceStr());
                                wxPayRequest.setPartnerId(payInfo.getPartnerid());
                                wxPayRequest.setPrepayId(payInfo.getPrepayid());
                                wxPayRequest.setTimeStamp(payInfo.getTimeStamp());
                                wxPayRequest.setPackageValue(payInfo.getPayPackage());
                                wxPayRequest.setSign(payInfo.getPaySign());
                                // The WxPayRequest only carries the fields across; payWeiXin
                                // copies them into the SDK's PayReq.
                                payWeiXin(wxPayRequest, payInfo.getAppId());
                            }else if(channelId.equals("24")) {

                                //支付宝支付
                                String payInfo_str = payInfo.getOrderStr();
                                // An empty order string launches nothing and shows no message.
                                if (!TextUtils.isEmpty(payInfo_str)) {
                                    payZhiFuBao(payInfo_str);
                                }
                             }
                        } else {
                            // Message precedence is data message, then response message, then the
                            // fixed fallback; for example, an empty data message with a response
                            // message of "x" shows "x".
                            if(TextUtils.isEmpty(responsePay.getData().getMessage())){
                                ToastUtils.show(mContext, TextUtils.isEmpty(responsePay.getMessage()) ? "请求错误" : responsePay.getMessage(), 1000);
                            }else{
                                ToastUtils.show(mContext,responsePay.getData().getMessage(), 1000);
                            }                        }
                    }

                    //完成
                    @Override
                    public void onComplete() {
                        // This covers only the network request; a WeChat or Alipay payment started
                        // in onNext may still be running when the dialog closes.
                        getView().hideProgressDialog();
                    }

                    //请求错误
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error text is shown before the dialog is hidden.
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                    }

                });
    }


    //订单生成到时候，页面数据操作到
    private void onOrderCreated() {
        // Hides the dialog, confirms creation, passes 400 to the caller and closes every activity
        // tracked by ActivityCollector.
        getView().hideProgressDialog();
        ToastUtils.show(mContext, "订单创建成功", 1000);
        mContext.setResult(400);
        ActivityCollector.finishAll();
    }
    //支付订单
    public void createPayOrder(String ticketID,final  String channelID){
        // The dialog is shown before validation, so the early-return branch must hide it again.
        getView().showProgressDialog();
        // A null or empty ticket id stops here, before any request is made.
        if(TextUtils.isEmpty(ticketID)){
            getView().hideProgressDialog();
            ToastUtils.show(mContext, "内部参数错误", 1000);
            return;
        }

        // Follows the same flow as createOrder, except that the returned trade id is not stored.
        dataManager.createOrderPay(ticketID, channelID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponsePay>() {
                    @Override
                    public void onNext(@NonNull ResponsePay responsePay) {
                        if (responsePay.getStatus() == 200) {
                            PayInfo payInfo = responsePay.getData();
                            if(channelID.equals("14")) {
                                //微信支付
                                WxPayRequest wxPayRequest = new WxPayRequest();
                                wxPayRequest.setAppId(payInfo.getAppId());
                                wxPayRequest.setNonceStr(payInfo.getNonceStr());
                                wxPayRequest.setPartnerId(payInfo.getPartnerid());
                                wxPayRequest.setPrepayId(payInfo.getPrepayid());
                                wxPayRequest.setTimeStamp(payInfo.getTimeStamp());
                                wxPayRequest.setPackageValue(payInfo.getPayPackage());
                                wxPayRequest.setSign(payInfo.getPaySign());
                                payWeiXin(wxPayRequest, payInfo.getAppId());
                            }else if(channelID.equals("24")) {
                                //支付宝支付
                                String payInfo_str = payInfo.getOrderStr();
                                if (!TextUtils.isEmpty(payInfo_str)) {
                                    payZhiFuBao(payInfo_str);
                                }
                            }
                        } else {
                            // On a non-200 status the dialog is hidden at once, before the message
                            // is chosen.
                            getView().hideProgressDialog();
                            if(TextUtils.isEmpty(responsePay.getData().getMessage())){
                                ToastUtils.show(mContext, TextUtils.isEmpty(responsePay.getMessage()) ? "请求错误" : responsePay.getMessage(), 1000);
                            }else{
                                ToastUtils.show(mContext,responsePay.getData().getMessage(), 1000);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgressDialog();

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                    }

                });
    }
    //订单生成到时候，页面数据操作到
    private void onPayOrderCreated() {
        // Does the same steps as onOrderCreated.
        getView().hideProgressDialog();
        ToastUtils.show(mContext, "订单创建成功", 1000);
        mContext.setResult(400);
        ActivityCollector.finishAll();
    }

    /**
     * 微信支付
     */

    private void payWeiXin(WxPayRequest wxPayRequest, String appId) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, appId);
        // The app id is saved under "appId_wx" before the version check, so it is stored even when
        // the installed WeChat cannot pay.
        UserInfo userInfo = new UserInfo();
        userInfo.setWxAppId(appId);
        SpOpe.saveToSp("appId_wx", userInfo);
        // 微信版本需支持支付接口
        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            // Each signed field of the server's response is copied into the SDK request unchanged.
            PayReq request = new PayReq();
            request.appId = wxPayRequest.getAppId();
            request.partnerId = wxPayRequest.getPartnerId();
            request.prepayId = wxPayRequest.getPrepayId();
            request.nonceStr = wxPayRequest.getNonceStr();
            request.timeStamp = wxPayRequest.getTimeStamp();
            request.packageValue = wxPayRequest.getPackageValue();
            request.sign = wxPayRequest.getSign();
            // A second instance, created with signature checking off, registers the app id; the
            // request itself is sent through api.
            IWXAPI iwxpi = WXAPIFactory.createWXAPI(mContext, appId, false);
            iwxpi.registerApp(appId);
            api.sendReq(request);
        } else {
            // Only a toast reports this case; nothing is signalled to the view beyond it.
            ToastUtils.customToastGravity(mContext, "当前微信版本不支持支付", 1000, Gravity.CENTER, 0, 0);
        }

    }
    /**
     * 支付宝支付业务
     *
     */
    public void payZhiFuBao(final String orderInfo) {
        // payV2 blocks until the Alipay flow returns, which is why the call runs on a separate
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // Logs the full result map under the tag "msp".
                Log.i("msp", result.toString());
                // The result map travels to mHandler as msg.obj, tagged SDK_PAY_FLAG so the
                // handler parses it as a payment result.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // A new thread is started for each payment, and its outcome reaches the screen only
        // through mHandler.
        payThread.start();
    }

}
