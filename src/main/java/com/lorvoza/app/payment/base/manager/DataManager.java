/*
 * Builds the request bodies for the app's server calls and passes each one to a single
 * RetrofitService, returning that service's RxJava Observable to the caller without subscribing to
 * it. Callers reach it through the lazily created singleton from getInstance, whose private
 * constructor fetches the service from RetrofitHelper once. Every method adds the static appId
 * held here, and most also add userId or accessToken, which are statically imported from
 * BaseActivity. Those two values are read when a method runs, so a request built before they are
 * set carries whatever they held at that moment. No state is kept between calls beyond these
 * static fields.
 */
package com.lorvoza.app.payment.base.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorvoza.app.payment.base.RequestBase;
import com.lorvoza.app.payment.base.ResponseBase;
import com.lorvoza.app.payment.base.net.RetrofitHelper;
import com.lorvoza.app.payment.base.net.RetrofitService;
import com.lorvoza.app.payment.module.article.request.RequestHots;
import com.lorvoza.app.payment.module.article.response.ResponseHots;
import com.lorvoza.app.payment.module.esocialcard.entity.EsocialRequest;
import com.lorvoza.app.payment.module.esocialcard.entity.EsocialResponse;
import com.lorvoza.app.payment.module.gxpay.request.PayInfoRequest;
import com.lorvoza.app.payment.module.gxpay.request.PioneerInfoRequest;
import com.lorvoza.app.payment.module.gxpay.request.TradeInfoRequest;
import com.lorvoza.app.payment.module.gxpay.response.PayInfoResponse;
import com.lorvoza.app.payment.module.gxpay.response.PioneerInfoResponse;
import com.lorvoza.app.payment.module.gxpay.response.TradeInfoResponse;
import com.lorvoza.app.payment.module.home.entity.BannerInfoResponse;
import com.lorvoza.app.payment.module.home.mymenu.entity.MenusTab;
import com.lorvoza.app.payment.module.home.mymenu.request.RequestEditfinish;
import com.lorvoza.app.payment.module.home.mymenu.response.ResponseEditfinish;
import com.lorvoza.app.payment.module.home.request.RequestCCBank;
import com.lorvoza.app.payment.module.home.request.RequestHome;
import com.lorvoza.app.payment.module.home.response.HomeResponse;
import com.lorvoza.app.payment.module.home.response.ResponseCCBank;
import com.lorvoza.app.payment.module.living.response.LivingResponse;
import com.lorvoza.app.payment.module.login.RequestLogin;
import com.lorvoza.app.payment.module.login.RequestVerifyCode;
import com.lorvoza.app.payment.module.login.response.ResponseGetVerifyCode;
import com.lorvoza.app.payment.module.login.response.ResponseLogin;
import com.lorvoza.app.payment.module.order.request.RequestOrderDetails;
import com.lorvoza.app.payment.module.order.request.RequestRefund;
import com.lorvoza.app.payment.module.order.response.ResponseOrderDetails;
import com.lorvoza.app.payment.module.order.response.ResponseOrderList;
import com.lorvoza.app.payment.module.order.response.ResponseRefund;
import com.lorvoza.app.payment.module.personal.card.RequestIDCard;
import com.lorvoza.app.payment.module.personal.card.response.ResponseIDCard;
import com.lorvoza.app.payment.module.personal.face_recognition.FaceRequest;
import com.lorvoza.app.payment.module.personal.face_recognition.response.FaceInfoResponse;
import com.lorvoza.app.payment.module.personal.face_recognition.response.FaceResponse;
import com.lorvoza.app.payment.module.personal.password.RequestPassword;
import com.lorvoza.app.payment.module.personal.response.PioneerSignResponse;
import com.lorvoza.app.payment.module.personal.setting.RequestPhone;
import com.lorvoza.app.payment.module.personal.setting.entity.ApkUpdateResponse;
import com.lorvoza.app.payment.module.personal.userinfo.request.RequestUserInfo;
import com.lorvoza.app.payment.module.personal.userinfo.response.ResponseUserInfo;
import com.lorvoza.app.payment.module.service.request.RequestGDBank;
import com.lorvoza.app.payment.module.service.response.ResponseGDBank;
import com.lorvoza.app.payment.module.tickets.request.RequestCreate;
import com.lorvoza.app.payment.module.tickets.request.RequestOrder;
import com.lorvoza.app.payment.module.tickets.request.RequestSeawater;
import com.lorvoza.app.payment.module.tickets.response.ResponseOrder;
import com.lorvoza.app.payment.module.tickets.response.ResponseSeawater;
import com.lorvoza.app.payment.module.webpay.entity.JinWeathRequest;
import com.lorvoza.app.payment.module.webpay.entity.JinWeathResponse;
import com.lorvoza.app.payment.module.webpay.entity.ThreetokenRequest;
import com.lorvoza.app.payment.module.webpay.entity.ThreetokenResponse;
import com.lorvoza.app.payment.module.wxpay.ResponsePay;
import com.lorvoza.app.payment.utils.CommonUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import static com.lorvoza.app.payment.base.BaseActivity.accessToken;
import static com.lorvoza.app.payment.base.BaseActivity.userId;

/**
 * @desc :数据管理类
 */
public class DataManager {

    /**
     * Sent with every request built in this class, either as a request field, a direct service
     * argument or a URL query parameter; nothing here reassigns it.
     */
    private static String appId = "YOUR_APP_ID";
    private static String secret = "YOUR_APP_SECRET";
    /**
     * The lazily created singleton; only getInstance assigns it.
     */
    private static DataManager dataManager;
    /**
     * Set once in the constructor, so all calls from the singleton share the same RetrofitService
     * instance.
     */
    private RetrofitService retrofitService;

    public static DataManager getInstance() {

        // The first call creates the instance and every later call returns that same object, so
        // the RetrofitHelper lookup in the constructor happens once.
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    private DataManager() {
        retrofitService = RetrofitHelper.getInstance().getRetrofitService();
    }

    //获取验证码
    public Observable<ResponseGetVerifyCode> getVerifyCode(String phone, String flag) {

        // The caller chooses the flag. The other methods that send a flag fix it themselves: login
        // for code login and registration, password for a reset, and profile for a phone change.
        RequestVerifyCode requestVerifyCode = new RequestVerifyCode();
        requestVerifyCode.setPhone(phone);
        requestVerifyCode.setFlag(flag);
        requestVerifyCode.setAppId(appId);
        return retrofitService.getVerifyCode(requestVerifyCode);
    }

    //验证码登录
    public Observable<ResponseLogin> verifyCodeLogin(String phone, String authCode) {

        RequestLogin requestLogin = new RequestLogin();
        requestLogin.setPhone(phone);
        // Fixed to the same login flag that registerUserInfo sends, so the code checked here is
        // presumably the one requested with that flag.
        requestLogin.setFlag("login");
        requestLogin.setAuthcode(authCode);
        requestLogin.setAppId(appId);
        return retrofitService.verifyCodeLogin(requestLogin);
    }

    //密码登录
    public Observable<ResponseLogin> passwordLogin(String phone, String password) {

        // Only phone, password and appId are sent. There is no flag, userId or accessToken, unlike
        // the signed-in account methods further down.
        RequestLogin requestLogin = new RequestLogin();
        requestLogin.setPhone(phone);
        requestLogin.setPassword(password);
        requestLogin.setAppId(appId);
        return retrofitService.passwordLogin(requestLogin);
    }

    //修改登录密码
    public Observable<ResponseBase> editPassword(String oldPassword, String newPassword) {

        RequestPassword requestPassword = new RequestPassword();
        requestPassword.setOldPassword(oldPassword);
        requestPassword.setNewPassword(newPassword);
        // Works on the signed-in account, so it needs userId and accessToken from BaseActivity as
        // well as the old password for the server to compare.
        requestPassword.setUserId(userId);
        requestPassword.setAppId(appId);
        requestPassword.setAccessToken(accessToken);
        return retrofitService.editPassword(requestPassword);
    }

    //忘记密码
    public Observable<ResponseBase> forgetPassword(String phone, String authCode, String newPassword) {

        // Identifies the user by phone plus verification code rather than by userId or
        // accessToken, neither of which is set here.
        RequestPassword requestPassword = new RequestPassword();
        requestPassword.setPhone(phone);
        requestPassword.setAuthcode(authCode);
        requestPassword.setNewPassword(newPassword);
        requestPassword.setFlag("password");
        requestPassword.setAppId(appId);
        return retrofitService.forgetPassword(requestPassword);
    }

    //注册用户信息
    public Observable<ResponseLogin> registerUserInfo(String phone, String authCode, String newPassword) {

        // Carries the same fields as forgetPassword but with the login flag, goes to a different
        // endpoint, and returns a ResponseLogin instead of a ResponseBase.
        RequestPassword requestPassword = new RequestPassword();
        requestPassword.setPhone(phone);
        requestPassword.setAuthcode(authCode);
        requestPassword.setNewPassword(newPassword);
        requestPassword.setFlag("login");
        requestPassword.setAppId(appId);
        return retrofitService.registerUserInfo(requestPassword);
    }

    //修改手机号
    public Observable<ResponseBase> editPhoneNumber(String phone, String authCode) {

        // The new phone number and its code are sent with the token, but no userId.
        RequestPhone requestPhone = new RequestPhone();
        requestPhone.setPhone(phone);
        requestPhone.setAuthcode(authCode);
        requestPhone.setFlag("profile");
        requestPhone.setAccessToken(accessToken);
        requestPhone.setAppId(appId);
        return retrofitService.editPhoneNumber(requestPhone);
    }

    //设置登录密码
    public Observable<ResponseBase> settingPassword(String newPassword) {

        // Unlike editPassword, this sends no old password and no userId. Only the new password
        // travels with the token.
        RequestPassword requestPassword = new RequestPassword();
        requestPassword.setNewPassword(newPassword);
        requestPassword.setAppId(appId);
        requestPassword.setAccessToken(accessToken);
        return retrofitService.settingPassword(requestPassword);
    }

    //获取banner数据
    public Observable<BannerInfoResponse> getBannerData() {

        // Only appId is filled in, so the banner request is the same for every user.
        RequestBase requestBase = new RequestBase();
        requestBase.setAppId(appId);
        return retrofitService.getBannerData(requestBase);
    }

    //获取首页数据
    public Observable<HomeResponse> getHomeData() {

        // Sends userId without accessToken. getLivingData builds the same pair of fields for a
        // different endpoint.
        RequestHome requestHome = new RequestHome();
        requestHome.setAppId(appId);
        requestHome.setUserId(userId);
        return retrofitService.getHomeData(requestHome);
    }

    //获取Seawater数据
    public Observable<ResponseSeawater> getSeawaterData() {

        // The only field set is appId.
        RequestSeawater requestSeawater = new RequestSeawater();
        requestSeawater.setAppId(appId);
        return retrofitService.getSeawaterData(requestSeawater);
    }

    //获取Seawater数据 -- 详情
    public Observable<HomeResponse> getSeawaterDetailsData() {

        // Passes appId to the service as a plain argument rather than wrapping it in a request
        // object.
        return retrofitService.getSeawaterDetailsData(appId);
    }

    //提交人脸信息
    public Observable<FaceResponse> inputFaceInfo(String imagePath) {

        // The image at imagePath is turned into a string by CommonUtils, and the next line strips
        // every newline so the value sent has no line breaks. If getImageStr returns null, the
        // replace call throws NullPointerException before any request is built.
        String imageStr = CommonUtils.getImageStr(imagePath);
        imageStr = imageStr.replace("\n", "");
        FaceRequest faceRequest = new FaceRequest();
        faceRequest.setUserId(userId);
        faceRequest.setAccessToken(accessToken);
        faceRequest.setAppId(appId);
        faceRequest.setFace(imageStr);
        return retrofitService.inputFaceInfo(faceRequest);
    }

    //获取人脸信息
    public Observable<FaceInfoResponse> getFaceInfo() {

        // Sends identity fields only; no face data or faceId is included.
        FaceRequest faceRequest = new FaceRequest();
        faceRequest.setUserId(userId);
        faceRequest.setAccessToken(accessToken);
        faceRequest.setAppId(appId);
        return retrofitService.getFaceInfo(faceRequest);
    }

    //修改人脸信息
    public Observable<FaceResponse> editFaceInfo(String imagePath) {

        // Uses the same image-to-string steps as inputFaceInfo, including newline removal. Only
        // the service method called differs.
        String imageStr = CommonUtils.getImageStr(imagePath);
        imageStr = imageStr.replace("\n", "");
        FaceRequest faceRequest = new FaceRequest();
        faceRequest.setUserId(userId);
        faceRequest.setAccessToken(accessToken);
        faceRequest.setAppId(appId);
        faceRequest.setFace(imageStr);
        return retrofitService.editFaceInfo(faceRequest);
    }

    //获取人脸信息明细
    public Observable<FaceInfoResponse> getFaceInfoDetails(String faceId) {

        // Same identity fields as getFaceInfo, plus faceId to pick one stored record.
        FaceRequest faceRequest = new FaceRequest();
        faceRequest.setUserId(userId);
        faceRequest.setAccessToken(accessToken);
        faceRequest.setAppId(appId);
        faceRequest.setFaceId(faceId);
        return retrofitService.getFaceInfoDetails(faceRequest);
    }

    //订单预览
    public Observable<ResponseOrder> orderBuy(String itemIds,
                                              String goodsids,
                                              int qtys,
                                              String receiver,
                                              String receiverPhone) {

        // Previews a single line item: one itemId, one goodsId and one quantity are set directly
        // on the request.
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setItemId(itemIds);
        requestOrder.setGoodsId(goodsids);
        requestOrder.setQuantity(qtys);
        requestOrder.setReceiver(receiver);
        // The address is a constant here rather than a caller value. createOrder uses a different
        // constant for the same field.
        requestOrder.setReceiverAddress("AndroidApp");
        requestOrder.setReceiverPhone(receiverPhone);
        requestOrder.setAccessToken(accessToken);
        requestOrder.setAppId(appId);
        return retrofitService.orderBuy(requestOrder);
    }

    //创建订单
    public Observable<ResponsePay> createOrder(String itemIds,
                                               String goodsids,
                                               int qtys,
                                               String receiver,
                                               String receiverPhone,
                                               String payType) {

        // Creates the order itself. Payment type and receiver go on the outer request, while the
        // item sits inside a nested orders list.
        RequestCreate requestCreate = new RequestCreate();
        requestCreate.setPayType(payType);
        requestCreate.setReceiver(receiver);
        requestCreate.setReceiverAddress("青岛");
        requestCreate.setReceiverPhone(receiverPhone);
        // Builds a list holding exactly one RequestOrder, so a single call always submits one item
        // line.
        List<RequestOrder> orders = new ArrayList<>();
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setItemId(itemIds);
        requestOrder.setGoodsId(goodsids);
        requestOrder.setQuantity(qtys);
        orders.add(requestOrder);
        // The list is serialized by fastjson into a one-element JSON array string, because the
        // orders field holds text rather than objects.
        requestCreate.setOrders(JSONObject.toJSONString(orders));
        requestCreate.setAccessToken(accessToken);
        requestCreate.setAppId(appId);
        return retrofitService.createOrder(requestCreate);
    }

    //订单支付界面
    public Observable<ResponsePay> createOrderPay(String tradeId, String payType) {

        // Pays for an order that already exists, identified by tradeId, without resending any item
        // or receiver details.
        RequestCreate requestCreate = new RequestCreate();
        requestCreate.setPayType(payType);
        requestCreate.setTradeId(tradeId);
        requestCreate.setAccessToken(accessToken);
        requestCreate.setAppId(appId);
        return retrofitService.createOrderPay(requestCreate);
    }

    //获取订单列表
    public Observable<ResponseOrderList> getOrderList(String state, int page, int pageSize) {

        // Both page and pageSize are passed through without checks, so the caller chooses the
        // numbering and size.
        RequestOrderDetails requestOrderDetails = new RequestOrderDetails();
        // TextUtils.isEmpty is true for both null and "", and in either case the state field keeps
        // its default. For example, state "" leaves it unset, while "1" sets it to "1".
        if (!TextUtils.isEmpty(state)) {
            requestOrderDetails.setState(state);
        }
        requestOrderDetails.setPage(page);
        requestOrderDetails.setPageSize(pageSize);
        requestOrderDetails.setUserId(userId);
        requestOrderDetails.setAccessToken(accessToken);
        requestOrderDetails.setAppId(appId);
        return retrofitService.getOrderList(requestOrderDetails);
    }

    //获取订单详情
    public Observable<ResponseOrderDetails> getOrderDetails(String tradeId) {

        RequestOrderDetails requestOrderDetails = new RequestOrderDetails();
        requestOrderDetails.setTradeId(tradeId);
        requestOrderDetails.setAccessToken(accessToken);
        requestOrderDetails.setAppId(appId);
        return retrofitService.getOrderDetails(requestOrderDetails);
    }

    //订单申请退款
    public Observable<ResponseRefund> refundMoney(String tradeId) {

        RequestRefund requestRefund = new RequestRefund();
        // Wraps the one tradeId in a one-element array, since the request takes an array of order
        // ids.
        String[] orderIds = {tradeId};
        requestRefund.setOrderIds(orderIds);
        requestRefund.setAccessToken(accessToken);
        requestRefund.setAppId(appId);
        return retrofitService.refundMoney(requestRefund);
    }

    //建行scheme
    public Observable<ResponseCCBank> getCCBUrl(String pyfClCd, boolean isFeePaidByPayer) {

        RequestCCBank requestCCBank = new RequestCCBank();
        // The boolean picks the fee method code. true sends "01" and false sends "00"; no other
        // value can be produced here.
        if (isFeePaidByPayer) {
            requestCCBank.setFeeItmPyfMtdCd("01");
        } else {
            requestCCBank.setFeeItmPyfMtdCd("00");
        }
        // Always sends "1" for isMobile, whatever the caller passes.
        requestCCBank.setIsMobile("1");
        requestCCBank.setPyfClCd(pyfClCd);
        requestCCBank.setUserId(userId);
        requestCCBank.setAccessToken(accessToken);
        requestCCBank.setAppId(appId);
        return retrofitService.getCCBUrl(requestCCBank);
    }

    //设置用户头像
    public Observable<ResponseUserInfo> editUserAvatar(String userAvatar) {

        // The avatar string is sent exactly as given, with the token and appId.
        RequestUserInfo requestUserInfo = new RequestUserInfo();
        requestUserInfo.setUserAvatar(userAvatar);
        requestUserInfo.setAccessToken(accessToken);
        requestUserInfo.setAppId(appId);
        return retrofitService.editUserAvatar(requestUserInfo);
    }

    //设置用户昵称
    public Observable<ResponseUserInfo> editUserInfo(String nick) {

        // The nickname is sent the same way editUserAvatar sends the avatar, to a separate
        // endpoint.
        RequestUserInfo requestUserInfo = new RequestUserInfo();
        requestUserInfo.setNick(nick);
        requestUserInfo.setAccessToken(accessToken);
        requestUserInfo.setAppId(appId);
        return retrofitService.editUserInfo(requestUserInfo);
    }

    //获取退款订单列表
    public Observable<ResponseOrderList> getRefundOrder(int page, int pageSize) {

        // Pages through refund orders using only the token and appId; unlike getOrderList, it sets
        // no userId or state.
        RequestOrderDetails requestOrderDetails = new RequestOrderDetails();
        requestOrderDetails.setAccessToken(accessToken);
        requestOrderDetails.setAppId(appId);
        requestOrderDetails.setPage(page);
        requestOrderDetails.setPageSize(pageSize);
        return retrofitService.getRefundOrder(requestOrderDetails);
    }

    //获取热点数据
    public Observable<ResponseHots> getHotsDetails(String feedId) {

        // Looks up one item by feedId; no user fields are sent.
        RequestHots requestHots = new RequestHots();
        requestHots.setFeedId(feedId);
        requestHots.setAppId(appId);
        return retrofitService.getHotsDetails(requestHots);
    }

    //获取光大银行链接（companyId、userNo）
    public Observable<ResponseGDBank> getGuangDayhUrl(String companyId, String userNo) {

        // Puts userId in the uid field and adds the caller's companyId and userNo. No accessToken
        // is set.
        RequestGDBank requestGDBank = new RequestGDBank();
        requestGDBank.setUid(userId);
        requestGDBank.setCompanyId(companyId);
        requestGDBank.setUserNo(userNo);
        requestGDBank.setAppId(appId);
        return retrofitService.getGDBankUrl(requestGDBank);
    }

    //获取光大银行链接
    public Observable<ResponseGDBank> getGuangDaUrl(String orderId) {

        // Sends uid, accessToken and appId to the same endpoint as getGuangDayhUrl, leaving
        // companyId and userNo unset.
        RequestGDBank requestGDBank = new RequestGDBank();
        requestGDBank.setUid(userId);
        requestGDBank.setAccessToken(accessToken);
        requestGDBank.setAppId(appId);
        return retrofitService.getGDBankUrl(requestGDBank);
    }

    //获取光大银行网页数据
    public Observable<ResponseBody> getGuangDaData(String jumpUrl, String uid) {

        RequestBase requestBase = new RequestBase();
        requestBase.setAccessToken(accessToken);
        requestBase.setAppId(appId);
        // Adds appId and uid to the caller's path as query parameters. For example, "bank/page"
        // with uid "42" becomes "bank/page?appId=" plus appId plus "&uid=42".
        jumpUrl = jumpUrl + "?" + "appId=" + appId + "&" + "uid=" + uid;
        // Returns the raw ResponseBody, so the caller must read and parse the page content itself.
        return retrofitService.getGDBankData(jumpUrl);
    }

    //获取生活服务数据
    public Observable<LivingResponse> getLivingData() {

        // Builds the same appId and userId pair as getHomeData.
        RequestHome requestHome = new RequestHome();
        requestHome.setAppId(appId);
        requestHome.setUserId(userId);
        return retrofitService.getLivingData(requestHome);
    }

    //提交编辑后的菜单数据
    public Observable<ResponseEditfinish> getEditMenuData(List<MenusTab> menusTabs) {

        // Sends the caller's edited menu list as it is, with userId identifying whose menu it is.
        RequestEditfinish requestEditfinish = new RequestEditfinish();
        requestEditfinish.setAppId(appId);
        requestEditfinish.setUserId(userId);
        requestEditfinish.setData(menusTabs);
        return retrofitService.editMenuFinish(requestEditfinish);
    }

    //获取第三方token
    public Observable<ThreetokenResponse> getThreeToken(String thirdAppId) {
        // Two ids travel together here. appId identifies this app, and thirdAppId names the other
        // app the token is requested for.
        ThreetokenRequest threetokenRequest = new ThreetokenRequest();
        threetokenRequest.setAppId(appId);
        threetokenRequest.setThirdAppId(thirdAppId);
        threetokenRequest.setAccessToken(accessToken);
        return retrofitService.getThreeToken(threetokenRequest);
    }

    //获取身份证信息
    public Observable<ResponseIDCard> getIDCardInfo() {
        // A plain RequestBase with the three identity fields is enough, because the lookup needs
        // no other input.
        RequestBase requestBase = new RequestBase();
        requestBase.setUserId(userId);
        requestBase.setAccessToken(accessToken);
        requestBase.setAppId(appId);
        return retrofitService.getIDCardInfo(requestBase);
    }

    //创建身份证信息
    public Observable<ResponseIDCard> createIDCardInfo(String realName, String idNo) {
        // Carries the name and id number with the identity fields. editIDCardInfo builds exactly
        // the same request but calls a different endpoint.
        RequestIDCard requestIDCard = new RequestIDCard();
        requestIDCard.setRealName(realName);
        requestIDCard.setIdNo(idNo);
        requestIDCard.setUserId(userId);
        requestIDCard.setAccessToken(accessToken);
        requestIDCard.setAppId(appId);
        return retrofitService.getCreateIDCardInfo(requestIDCard);
    }

    //修改身份证信息
    public Observable<ResponseIDCard> editIDCardInfo(String realName, String idNo) {
        // Builds the same fields as createIDCardInfo, so the service method called is the only
        // thing that decides between create and edit.
        RequestIDCard requestIDCard = new RequestIDCard();
        requestIDCard.setRealName(realName);
        requestIDCard.setIdNo(idNo);
        requestIDCard.setUserId(userId);
        requestIDCard.setAccessToken(accessToken);
        requestIDCard.setAppId(appId);
        return retrofitService.getEditIDCardInfo(requestIDCard);
    }

    //获取订单信息
    public Observable<TradeInfoResponse> getTradeInfo(String tradeId) {
        // Looks up one trade by tradeId for the signed-in user.
        TradeInfoRequest request = new TradeInfoRequest();
        request.setUserId(userId);
        request.setAccessToken(accessToken);
        request.setAppId(appId);
        request.setTradeId(tradeId);
        return retrofitService.getTradeInfo(request);
    }

    //获取支付信息
    public Observable<PayInfoResponse> getPayInfo(String payWay,String tradeId) {
        // Same identity fields and tradeId as getTradeInfo, plus the payWay chosen by the caller.
        PayInfoRequest request = new PayInfoRequest();
        request.setUserId(userId);
        request.setAccessToken(accessToken);
        request.setAppId(appId);
        request.setTradeId(tradeId);
        request.setPayWay(payWay);
        return retrofitService.getPayInfo(request);
    }

    //获取Pioneer支付信息
    public Observable<PioneerInfoResponse> getPioneerPayInfo(String tradeId) {
        // Carries the same fields as getTradeInfo, in a PioneerInfoRequest.
        PioneerInfoRequest request = new PioneerInfoRequest();
        request.setUserId(userId);
        request.setAccessToken(accessToken);
        request.setAppId(appId);
        request.setTradeId(tradeId);
        return retrofitService.getPioneerPayInfo(request);
    }

    /*
    * 获取签约信息
    * */
    public Observable<PioneerSignResponse> getPioneerSignInfo() {
        // Reuses PayInfoRequest but leaves tradeId and payWay unset, so only the user's identity
        // is sent.
        PayInfoRequest request = new PayInfoRequest();
        request.setUserId(userId);
        request.setAccessToken(accessToken);
        request.setAppId(appId);
        return retrofitService.getPioneerSignInfo(request);
    }

    //获取升级信息
    public Observable<ApkUpdateResponse> getApkUpdateInfo() {
        // Sends accessToken and appId but no userId.
        RequestBase request = new RequestBase();
        request.setAccessToken(accessToken);
        request.setAppId(appId);
        return retrofitService.getApkUpdateInfo(request);
    }

    //获取JinWeath URL
    public Observable<JinWeathResponse> getJinWeathUrl(String phone) {
        // Adds the caller's phone to the user's identity fields.
        JinWeathRequest request = new JinWeathRequest();
        request.setUserId(userId);
        request.setAppId(appId);
        request.setAccessToken(accessToken);
        request.setPhone(phone);
        return retrofitService.getJinWeathUrl(request);
    }

    //获取社保卡url
    public Observable<EsocialResponse> getEsocialUrl(String idNo, String realName, String mobileNumber) {
        // The caller's id number, real name and mobile number go into the request's three
        // Aac-named fields. No other personal details are added beyond userId, appId and
        // accessToken.
        EsocialRequest request = new EsocialRequest();
        request.setUserId(userId);
        request.setAppId(appId);
        request.setAccessToken(accessToken);
        request.setAac002(idNo);
        request.setAac003(realName);
        request.setAac067(mobileNumber);
        return retrofitService.getEsocialUrl(request);
    }
}
