/*
 * Drives a payment screen: it loads a trade's details, then asks the backend for payment
 * parameters for the chosen pay type and hands them to an Alipay web page, the WeChat SDK or the
 * view's Pioneer handler. Each public entry point first checks connectivity and its inputs. Each
 * request runs on the io scheduler, delivers on the main thread and is bound to the activity so
 * that it stops at DESTROY. The progress dialog shown when a request starts is hidden from onError
 * or onComplete rather than from onNext. Results and errors go back through IGxpayAtView and
 * BaseView methods.
 */
package com.lorvoza.app.payment.module.gxpay.presenter;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.gxpay.response.PayInfoResponse;
import com.lorvoza.app.payment.module.gxpay.response.PioneerInfoResponse;
import com.lorvoza.app.payment.module.gxpay.response.TradeInfoResponse;
import com.lorvoza.app.payment.module.gxpay.response.WxpayResponse;
import com.lorvoza.app.payment.module.gxpay.view.IGxpayAtView;
import com.lorvoza.app.payment.module.wxpay.WxPayRequest;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GxpayAtPresenter extends BasePresenter<IGxpayAtView> {


    /**
     * Shared DataManager singleton that supplies the request Observables used below.
     */
    private DataManager dataManager = DataManager.getInstance();
    /**
     * WeChat API handle, replaced on each payWeiXin call with one bound to the app id from the
     * latest payment response.
     */
    private IWXAPI api;

    public GxpayAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    /**
     * 获取交易流水
     */
    public void getTradeInfo(final String tradeId) {
        // With no network the request is skipped and showErroInfo puts the view in its failure
        // state; getPayInfo only toasts in the same case.
        if(!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            getView().showErroInfo();
            return;
        }
        // A null or empty trade id skips the request.
        if (tradeId != null && !tradeId.equals("")) {
            // The dialog shown here is hidden by onError or onComplete, not by onNext.
            getView().showProgressDialog();
            dataManager.getTradeInfo(tradeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getProvider().<TradeInfoResponse>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new DefaultObserver<TradeInfoResponse>() {
                        @Override
                        public void onNext(@NonNull TradeInfoResponse response) {
                            // The view can detach before the response arrives; returning early
                            // avoids touching a view that is gone.
                            if (!isViewAttached()) return;
                            // Only status 200 counts as success; for example, a 404 reply toasts
                            // the server's message and calls showErroInfo.
                            if (response.getStatus() == 200) {
                                getView().showTradeInfo(response);
                            } else {
                                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                                getView().showErroInfo();
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (!isViewAttached()) return;
                            // Transport or parsing failures show the exception message, hide the
                            // dialog and mark the screen as failed, because onComplete never
                            // follows onError.
                            getView().showError(e.getMessage());
                            getView().hideProgressDialog();
                            getView().showErroInfo();
                        }

                        @Override
                        public void onComplete() {
                            getView().hideProgressDialog();
                        }
                    });
        } else {
            // The toast says the order number cannot be empty, and the view is still put in its
            // failure state.
            ToastUtils.show(mContext, "订单号不能为空", 1000);
            getView().showErroInfo();
        }


    }

    /**
     * 获取缴费信息
     */
    public void getPayInfo(final String paytype, String tradeId) {
        if(!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        // The trade id is checked before the pay type, so when both are empty only the
        // order-number toast appears.
        if (tradeId != null && !tradeId.equals("")) {
            if (paytype != null && !paytype.equals("")) {
                // PIONEER_APP uses its own endpoint and response type, and every other pay type
                // goes through the generic pay-info request.
                if (paytype.equals("PIONEER_APP")) {
                    getPooneerPayInfo(tradeId);
                } else {
                    getView().showProgressDialog();
                    dataManager.getPayInfo(paytype, tradeId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(getProvider().<PayInfoResponse>bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new DefaultObserver<PayInfoResponse>() {
                                @Override
                                public void onNext(@NonNull PayInfoResponse response) {
                                    if (!isViewAttached()) return;
                                    // A reply needs status 200 and a data body. data.isSuccess
                                    // then tells a business refusal, whose data message is shown,
                                    // from a usable payment payload carried in that same message
                                    // field.
                                    if (response.getStatus() == 200 && response.getData() != null) {
                                        if (response.getData().isSuccess()) {
                                            // For ALIPAY_PSCAN the message is a URL whose imageUrl
                                            // query parameter is forwarded. For example, a message
                                            // ending in ?imageUrl=abc&x=1 hands abc to
                                            // goAlipayWeb, and a message without that parameter
                                            // hands over null.
                                            if (paytype.equals("ALIPAY_PSCAN")) {
                                                Uri uri = Uri.parse(response.getData().getMessage());
                                                String url = uri.getQueryParameter("imageUrl");
                                                getView().goAlipayWeb(url);
                                            } else {
                                                // Any other pay type is treated as WeChat: the
                                                // message is a JSON object whose fields are copied
                                                // into a WxPayRequest, with packageX becoming the
                                                // package value and paySign the signature.
                                                WxpayResponse wxpayResponse = new Gson().fromJson(response.getData().getMessage(), WxpayResponse.class);
                                                WxPayRequest wxPayRequest = new WxPayRequest();
                                                wxPayRequest.setAppId(wxpayResponse.getAppId());
                                                wxPayRequest.setNonceStr(wxpayResponse.getNonceStr());
                                                wxPayRequest.setPartnerId(wxpayResponse.getPartnerId());
                                                wxPayRequest.setPrepayId(wxpayResponse.getPrepayId());
                                                wxPayRequest.setTimeStamp(wxpayResponse.getTimeStamp());
                                                wxPayRequest.setPackageValue(wxpayResponse.getPackageX());
                                                wxPayRequest.setSign(wxpayResponse.getPaySign());
                                                // The app id is passed separately because payWeiXin
                                                // creates its API handle for that id.
                                                payWeiXin(wxPayRequest, wxpayResponse.getAppId());
                                            }

                                        } else {
                                            getView().showError(response.getData().getMessage());
                                        }
                                    } else {
                                        getView().showError(response.getMessage());
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    getView().showError(e.getMessage());
                                    getView().hideProgressDialog();
                                }

                                @Override
                                public void onComplete() {
                                    getView().hideProgressDialog();
                                }
                            });
                }

            } else
                ToastUtils.show(mContext, "请选择支付方式", 1000);
        } else
            ToastUtils.show(mContext, "订单号不能为空", 1000);
    }

    /**
     * Fetches the Pioneer payment token for the trade. It is called only from getPayInfo after
     * that method's network and input checks, so it repeats neither.
     */
    private void getPooneerPayInfo(String tradeId) {
        getView().showProgressDialog();
        dataManager.getPioneerPayInfo(tradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<PioneerInfoResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<PioneerInfoResponse>() {
                    @Override
                    public void onNext(@NonNull PioneerInfoResponse response) {
                        if (!isViewAttached()) return;
                        // Same status and isSuccess handling as the generic pay-info request.
                        if (response.getStatus() == 200 && response.getData() != null) {
                            if (response.getData().isSuccess()) {
                                // onPioneerPay is called only when a token is present; a
                                // successful reply with a null token changes nothing except the
                                // dialog hidden on completion.
                                if (response.getData() != null)
                                if(response.getData().getReturnObject().getPayToken()!=null)
                                getView().onPioneerPay(response.getData().getReturnObject().getPayToken());
                            } else {
                                getView().showError(response.getData().getMessage());
                            }
                        } else {
                            getView().showError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgressDialog();
                    }
                });
    }

    /**
     * Records the WeChat app id, then sends the payment request to the WeChat app if that app's
     * API level allows payment.
     */
    private void payWeiXin(WxPayRequest req, String appid) {
        api = WXAPIFactory.createWXAPI(mContext, appid);
        UserInfo userInfo = new UserInfo();
        userInfo.setWxAppId(appid);
        // Persists the app id as a UserInfo under the appId_wx key before the version check, so it
        // is stored even when payment is refused.
        SpOpe.saveToSp("appId_wx", userInfo);
        // getWXAppSupportAPI reports the installed WeChat's API level; below PAY_SUPPORTED_SDK_INT
        // a centered toast says this WeChat version cannot pay.
        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            PayReq request = new PayReq();
            request.appId = req.getAppId();
            request.partnerId = req.getPartnerId();
            request.prepayId = req.getPrepayId();
            request.nonceStr = req.getNonceStr();
            request.timeStamp = req.getTimeStamp();
            request.packageValue = req.getPackageValue();
            request.sign = req.getSign();
            // Registration goes through a second handle created with signature checking off, while
            // the request is sent through api; both use the same app id.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, appid, false);
            wxapi.registerApp(appid);
            api.sendReq(request);
        } else {
            ToastUtils.customToastGravity(mContext, "当前微信版本不支持支付", 1000,
                    Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 计算 HMAC-SHA256
     *
     */
    private static String sha256_HMAC(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes());
            hash = byteArrayToHexString(bytes);
        } catch (Exception e) {
            System.out.println("Error HmacSHA256 ===========" + e.getMessage());
        }
        return hash;
    }

    private static String byteArrayToHexString(byte[] bytes) {
        StringBuilder hash = new StringBuilder();
        if (bytes != null)
            for (int i = 0; i < bytes.length; i++) {
                String hex = Integer.toHexString(bytes[i] & 0xFF);
                if (hex.length() == 1) {

                    hash.append('0');
                }

                hash.append(hex);
            }
        return hash.toString().toLowerCase();
    }
}
