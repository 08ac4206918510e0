/*
 * Holds the server base addresses and the endpoint paths that RetrofitService annotations
 * reference, resolved by Retrofit against SERVER_URL. Paths are string constants so annotations
 * can use them, grouped into nested classes for users, faces and orders. Retrofit roots a path
 * starting with "/" at the host, dropping any path segment of the base address, and appends a path
 * without it to the base. With a base address that has no path segment, both forms reach the same
 * URL.
 */
package com.lorvoza.app.payment.base.net;

public class ServiceAPI {
    //服务器地址
    public static final String SERVER_URL = System.getProperty("server.url", "http://appapi.example/");
    /**
     * The server.url and image.url system properties can replace both base addresses, which are
     * read once when the class loads. Because they are not compile-time constants, they can be
     * used only at runtime, as RetrofitHelper does, and not in annotations.
     */
    public static final String IMAGE_URL = System.getProperty("image.url", "http://files.example/");
    public static final String MEDIA_TYPE_JSON = "application/json;charset=utf-8";
    public static final String MEDIA_TYPE_TEXT = "text/plain";

    //事件类型
    public static final String GetHomeData = "/v2/home/index";  //首页
    /**
     * RetrofitService.getHomeData posts to this path, not to GetHomeData.
     */
    public static final String GetHomeDataNew = "/v2/app/home";  //新首页
    public static final String GetBannerData = "v2/activity/ad/list";  //banner数据
    public static final String EditFinish = "/v2/app/appconfig/indexs/get";  //直接编辑完成
    public static final String GetLivingData = "/v2/app/life";  //生活缴费
    public static final String GetHotsDetails = " /v2/content/feed/show";  //爆款-智行事详情数据
    public static final String GetSeawater = "v2/ticket/spot/show";  //爆款-海景房数据
    /**
     * getSeawaterDetailsData posts here with appId as a query parameter.
     */
    public static final String GetSeawaterDetails = "v2/product/goods/show/fields";  //海景房详情数据

    //APPID
    public static final String AppId = "YOUR_APP_ID";

    //Upversion
    public static final String getUpversionUrl = "/v2/upversion";

    //三方授权
    public static final String getThreeAppUrl = "/v2/user/account/authorize";
    //获取订单信息
    public static final String getPayInfoAppUrl = "/v2/melnetec/melnetec/trade";
    //获取下单信息
    public static final String getTradeInfoAppUrl = "/v2/tradeCenter/trade/show";

    //获取PioSign信息
    public static final String getPioneerSignAppUrl = "/v2/yeahpay/fornt/sign";
    /**
     * getPioneerPayInfo posts here, while getPioneerSignInfo uses the sign path above.
     */
    public static final String getPioneerInfoAppUrl = "/v2/yeahpay/yeah/create";

    //获取JinWeath URL
    public static final String JinWeathUrl = "v2/jlcf/jlcf/url";

    //跳三方（电）URL
    public static final String getElecBankUrl = "v2/ceblink/cebCompany/elec";
    //跳三方（燃气）URL
    public static final String getGasBankUrl = "v2/ceblink/cebCompany/gas";
    //跳三方（供热）URL
    public static final String getWarmBankUrl = "v2/ceblink/cebCompany/warm";
    //跳三方（自来水）URL
    public static final String getWaterBankUrl = "v2/ceblink/cebCompany/water";
    //社保外链接
    public static final String SOCIAL_SECURITY = "http://zhrs.qingdao.gov.cn/zfbApp/";
    //生活缴费外链接
    public static final String LIFEPAY_SECURITY = "http://ceblink.example/?";
    //跳三方（epass）URL
    public static final String getEtunnelUrl = "v2/epass/epass/url";
    //跳三方（建行）URL
    public static final String getCCBUrl = "v2/ccblink/ccblink/url";
    //跳三方（GD）URL
    public static final String getGDBankBaseUrl = "";
    /**
     * getGDBankUrl posts here.
     */
    public static final String getGDBankUrl = "v2/ceblink/ceblink/url";
    //跳三方（社保）URL
    public static final String getEsocialUrl = "/v2/essc/essc/sign";

    /**
     * Paths for login, verification code, registration, password and profile calls; only
     * EditUserEAvatar starts with "/".
     */
    public static class UserAPI {
        //用户
        //密码登录
        public static final String PasswordLogin = "v2/user/account/login/account";
        //验证码登录
        public static final String VerifyCodeLogin = "v2/user/account/login/phone";
        //获取验证码
        public static final String GetVerifyCode = "v2/user/account/authcode/phone";
        //注册
        public static final String RegisterUserInfo = "v2/user/account/register";
        //设置密码
        public static final String SettingPassword = "v2/user/account/password/newChange";
        //忘记密码
        public static final String ForgetPassword = "v2/user/account/password/find";
        //编辑个人信息
        public static final String EditUserInfo = "v2/user/account/change/user";
        //编辑个人头像
        public static final String EditUserEAvatar = "/v2/user/account/change/avatar";
        //编辑个人密码
        public static final String EditPassword = "v2/user/account/password/change";
        //编辑个人手机号
        public static final String EditPhoneNumber = "v2/user/account/change/phone";
    }

    //证件
    //获取证件信息
    public static final String getIdCard = "v2/user/idnumber/fetch";
    //创建证件信息
    public static final String createIdCard = "v2/user/idnumber/create";
    //编辑证件信息
    public static final String editIdCard = "v2/user/idnumber/change";
    /**
     * Paths for face data; inputFaceInfo serves three RetrofitService methods: inputFaceInfo,
     * upLoad and updateImage.
     */
    public static class FaceAPI {
        //获取人脸
        public static final String getFaceInfo = "v2/user/face/fetch";
        //人脸
        public static final String getFaceInfoDetails = "v2/user/face/show/id";
        //编辑人脸
        public static final String editFaceInfo = "v2/user/face/change";
        //录入人脸
        public static final String inputFaceInfo = "v2/user/face/create";
    }

    /**
     * Order paths. getOrderDetails holds the same string as getTradeInfoAppUrl, so getOrderDetails
     * and getTradeInfo reach one endpoint with different request and response types.
     */
    public static class OrderAPI {
        //下单
        public static final String orderBuy = "v2/buy/trade/create";
        //货到付款
        public static final String createOrder = "v2/buy/trade/zhcreate";
        //混合支付
        public static final String createOrderPay = "v2/mixpay/mixpay/create";
        //发起退款
        public static final String refundMoney = "v2/sale/refund/create";
        //查询退款
        public static final String getRefundOrder = "v2/sale/refund/list";
        //订单列表
        public static final String getOrderList = "v2/tradeCenter/trade/list";
        //订单详情
        public static final String getOrderDetails = "v2/tradeCenter/trade/show";
    }
}
