/*
 * Declares the app's backend calls as a Retrofit interface, which RetrofitHelper turns into a
 * working proxy bound to the server base address. Most methods POST a request object that Gson
 * writes as a JSON body. They return an RxJava Observable whose JSON reply Gson maps to the
 * declared type, and the request is sent only when the Observable is subscribed. The few methods
 * returning Call send nothing until execute or enqueue is called on it. Paths come from ServiceAPI
 * constants, except the two literal paths below, which are resolved against the same base address.
 */
package com.lorvoza.app.payment.base.net;

import com.lorvoza.app.payment.base.RequestBase;
import com.lorvoza.app.payment.base.ResponseBase;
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
import com.lorvoza.app.payment.module.home.mymenu.request.RequestEditfinish;
import com.lorvoza.app.payment.module.home.mymenu.response.ResponseEditfinish;
import com.lorvoza.app.payment.module.home.request.RequestCCBank;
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitService {

    /*----------------------爆款秒杀---------------------*/
    //首页参数获取
    @POST(ServiceAPI.GetHomeDataNew)
    Observable<HomeResponse> getHomeData(@Body RequestBase homeRequest);

    //首页banner数据获取
    @POST(ServiceAPI.GetBannerData)
    Observable<BannerInfoResponse> getBannerData(@Body RequestBase bannerRequest);

    //直接编辑完成参数获取
    @POST(ServiceAPI.EditFinish)
    Observable<ResponseEditfinish> editMenuFinish(@Body RequestEditfinish requestEditfinish);

    //生活缴费页面数据获取
    @POST(ServiceAPI.GetLivingData)
    Observable<LivingResponse> getLivingData(@Body RequestBase requestBase);

    //爆款秒杀-智行事详情页面数据获取
    @POST(ServiceAPI.GetHotsDetails)
    Observable<ResponseHots> getHotsDetails(@Body RequestHots requestHots);


    /*----------------------海景房---------------------*/
    //爆款秒杀-海景房列表页面数据获取
    @POST(ServiceAPI.GetSeawater)
    Observable<ResponseSeawater> getSeawaterData(@Body RequestSeawater requestSeawater);

    //海景房详情数据获取
    @POST(ServiceAPI.GetSeawaterDetails)
    Observable<HomeResponse> getSeawaterDetailsData(@Query("appId") String appId);


    /*----------------------购票中心---------------------*/
    //下单
    @POST(ServiceAPI.OrderAPI.orderBuy)
    Observable<ResponseOrder> orderBuy(@Body RequestOrder requestOrder);


    /*----------------------用户相关---------------------*/
    //密码登录
    @POST(ServiceAPI.UserAPI.PasswordLogin)
    Observable<ResponseLogin> passwordLogin(@Body RequestLogin requestLogin);

    //验证码登录
    @POST(ServiceAPI.UserAPI.VerifyCodeLogin)
    Observable<ResponseLogin> verifyCodeLogin(@Body RequestLogin requestLogin);

    //获取验证码
    @POST(ServiceAPI.UserAPI.GetVerifyCode)
    Observable<ResponseGetVerifyCode> getVerifyCode(@Body RequestVerifyCode requestVerifyCode);

    //注册
    @POST(ServiceAPI.UserAPI.RegisterUserInfo)
    Observable<ResponseLogin> registerUserInfo(@Body RequestPassword requestPassword);

    //设置密码
    @POST(ServiceAPI.UserAPI.SettingPassword)
    Observable<ResponseBase> settingPassword(@Body RequestPassword requestPassword);

    //忘记密码
    @POST(ServiceAPI.UserAPI.ForgetPassword)
    Observable<ResponseBase> forgetPassword(@Body RequestPassword requestPassword);

    //编辑个人信息
    @POST(ServiceAPI.UserAPI.EditUserInfo)
    Observable<ResponseUserInfo> editUserInfo(@Body RequestUserInfo requestUserInfo);

    //编辑个人头像
    @POST(ServiceAPI.UserAPI.EditUserEAvatar)
    Observable<ResponseUserInfo> editUserAvatar(@Body RequestUserInfo requestUserInfo);

    //编辑个人密码
    @POST(ServiceAPI.UserAPI.EditPassword)
    Observable<ResponseBase> editPassword(@Body RequestPassword requestPassword);

    //编辑个人手机号
    @POST(ServiceAPI.UserAPI.EditPhoneNumber)
    Observable<ResponseBase> editPhoneNumber(@Body RequestPhone requestPhone);

    /*----------------------证件相关---------------------*/
    //获取证件信息
    @POST(ServiceAPI.getIdCard)
    Observable<ResponseIDCard> getIDCardInfo(@Body RequestBase requestBase);

    //创建证件信息
    @POST(ServiceAPI.createIdCard)
    Observable<ResponseIDCard> getCreateIDCardInfo(@Body RequestIDCard requestIDCard);

    //编辑证件信息
    @POST(ServiceAPI.editIdCard)
    Observable<ResponseIDCard> getEditIDCardInfo(@Body RequestIDCard requestIDCard);


    //获取人脸信息
    @POST(ServiceAPI.FaceAPI.getFaceInfo)
    Observable<FaceInfoResponse> getFaceInfo(@Body FaceRequest faceRequest);

    //人脸
    @POST(ServiceAPI.FaceAPI.getFaceInfoDetails)
    Observable<FaceInfoResponse> getFaceInfoDetails(@Body FaceRequest faceRequest);

    //编辑人脸信息
    @POST(ServiceAPI.FaceAPI.editFaceInfo)
    Observable<FaceResponse> editFaceInfo(@Body FaceRequest faceRequest);

    //录入人脸信息
    @POST(ServiceAPI.FaceAPI.inputFaceInfo)
    Observable<FaceResponse> inputFaceInfo(@Body FaceRequest faceRequest);

    //检测更新
    @POST(ServiceAPI.getUpversionUrl)
    Observable<ApkUpdateResponse> getApkUpdateInfo(@Body RequestBase requestBase);

    //社保外链接地址
    @POST(ServiceAPI.getEsocialUrl)
    Observable<EsocialResponse> getEsocialUrl(@Body EsocialRequest esocialRequest);

    //CCBank外链接地址
    @POST(ServiceAPI.getCCBUrl)
    Observable<ResponseCCBank> getCCBUrl(@Body RequestCCBank CCBRequest);

    //GD外链接地址
    @POST(ServiceAPI.getGDBankUrl)
    Observable<ResponseGDBank> getGDBankUrl(@Body RequestGDBank GDBRequest);


    //上传人脸图片
    @POST(ServiceAPI.FaceAPI.inputFaceInfo)
    Observable<FaceResponse> upLoad(@Query("accessToken") String token, @Query("userId") String userId, @Query("appId") String appId, @Body RequestBody file);

    @Multipart
    @POST(ServiceAPI.FaceAPI.inputFaceInfo)
    Call<FaceResponse> updateImage(@Part("face\"; filename=\"0.jpg") RequestBody avatar);

    //用于下载较大的文件
    @Streaming
    @GET("SenseID_Liveness_Interactive.lic")
    Call<ResponseBody> downloadLargeFile();


    //上传多个文件
    @Multipart
    @POST("addPaster.html")
    Call<String> updateImages(@Part MultipartBody.Part[] avatar);


    //获取订单信息
    @POST(ServiceAPI.getPayInfoAppUrl)
    Observable<PayInfoResponse> getPayInfo(@Body PayInfoRequest payInfoRequest);

    //货到付款
    @POST(ServiceAPI.OrderAPI.createOrder)
    Observable<ResponsePay> createOrder(@Body RequestCreate requestCreate);

    //获取订单详细信息
    @POST(ServiceAPI.getTradeInfoAppUrl)
    Observable<TradeInfoResponse> getTradeInfo(@Body TradeInfoRequest tradeInfoRequest);

    //获取PioSign信息
    @POST(ServiceAPI.getPioneerSignAppUrl)
    Observable<PioneerSignResponse> getPioneerSignInfo(@Body PayInfoRequest payInfoRequest);

    //获取PioInfo信息
    @POST(ServiceAPI.getPioneerInfoAppUrl)
    Observable<PioneerInfoResponse> getPioneerPayInfo(@Body PioneerInfoRequest pioneerInfoRequest);

    //三方授权token
    @POST(ServiceAPI.getThreeAppUrl)
    Observable<ThreetokenResponse> getThreeToken(@Body ThreetokenRequest threetokenRequest);


    //JinWeath外链接地址
    @POST(ServiceAPI.JinWeathUrl)
    Observable<JinWeathResponse> getJinWeathUrl(@Body JinWeathRequest jinWeathRequest);

    //混合支付
    @POST(ServiceAPI.OrderAPI.createOrderPay)
    Observable<ResponsePay> createOrderPay(@Body RequestCreate requestCreate);


    //退款
    @POST(ServiceAPI.OrderAPI.refundMoney)
    Observable<ResponseRefund> refundMoney(@Body RequestRefund requestRefund);

    //退款查询
    @POST(ServiceAPI.OrderAPI.getRefundOrder)
    Observable<ResponseOrderList> getRefundOrder(@Body RequestOrderDetails requestOrderDetails);

    //订单列表
    @POST(ServiceAPI.OrderAPI.getOrderList)
    Observable<ResponseOrderList> getOrderList(@Body RequestOrderDetails requestOrderDetails);

    //订单详情
    @POST(ServiceAPI.OrderAPI.getOrderDetails)
    Observable<ResponseOrderDetails> getOrderDetails(@Body RequestOrderDetails requestOrderDetails);


    //电话费，水，电，气支付地址
    @GET
    Observable<ResponseBody> getGDBankData(@Url String url);
}
