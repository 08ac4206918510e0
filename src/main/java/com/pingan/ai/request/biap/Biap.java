/*
 * Builds portal page addresses and posts face photos for checking, all against one base address
 * held by a shared singleton. setConfig must run first, since every getter and checkPhoto prepend
 * mUrl; while it is unset, results start with "null". checkPhoto picks an endpoint and service
 * header by face type, fills the photo fields on the bean, and post sends it as JSON, returning
 * the raw response text or "{}" on any failure.
 */
package com.pingan.ai.request.biap;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.pingan.ai.request.biap.bean.CheckPhotoBean;
import com.pingan.ai.request.biap.common.ApiConstants;
import com.pingan.ai.request.biap.net.LogUtils;
import com.pingan.ai.request.biap.net.OkHttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Biap {
	private static Biap instance;

	/**
	 * Lazily creates the single instance, taking the class lock only while it is still null.
	 */
	public static Biap getInstance()
	{
		if (instance == null) {
			synchronized (Biap.class)
			{
				if (instance == null) {
					instance = new Biap();
				}
			}
		}
		return instance;
	}

	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	private String mUrl;

	public void setConfig(String url) {
		mUrl = url;
	}
	public String getIndexUrl() {
		return mUrl + "/portal/#/base/info";
	}
	public String getLoginUrl()
	{
		return mUrl + "/portal/#/login";
	}
	public String getSetPwd() {
		return mUrl+ "/portal/#/step/setpwd";
	}

	public String getCheckCard() {
		return mUrl + "/portal/#/sign/checkcard";
	}
	public String getLogoutValidatePwd() {
		return mUrl + "/portal/#/pwd/validate";
	}
	public String getValidateOpt() {
		return mUrl + "/portal/#/otp/validate";
	}
	public String getChangePwd() {
		return mUrl + "/portal/#/changepwd";
	}
	public String getResetOpt() {
		return mUrl + "/portal/#/reset/otp";
	}

	public String getQr() {
		return mUrl + "/portal/#/qr";
	}

	public String getQrCode() {
		return mUrl + "/portal/#/qrcode";
	}

	public String getFaceValidate() {
		return mUrl + "/portal/#/face/validate";
	}
	public String getRealPerson() {
		return mUrl + "/portal/#/auth/face";
	}

	public String getImpowerLogin() {
		return mUrl + "/portal/#/auth/login";
	}

	public String getOwnCard() {
		return mUrl + "/portal/#/Independentcard";
	}

	public String getSignUrl() {
		return mUrl + ApiConstants.SIGN;
	}

	public String getPayUrl() {
		return mUrl + "/portal/#/pay/cashier";
	}







	public String checkPhoto(CheckPhotoBean checkPhotoBean, byte[] photo) {
		String url;
		String header;
		// Face type 1 selects the sign photo check, 3 the face auth check, and any other value the
		// photo validation endpoint.
		if (checkPhotoBean.getFaceType()==1) {
			url = mUrl + ApiConstants.CHECK_PHOTO;
			header = ApiConstants.CHECK_PHOTO_HEAD;
		} else if (checkPhotoBean.getFaceType()==3){
			url = mUrl + ApiConstants.RP_CHECK_PHOTO;
			header = ApiConstants.RP_CHECK_PHOTO_HEAD;
			LogUtils.e("face","实人活体");
		}else {
			url = mUrl + ApiConstants.VALID_PHOTO;
			header = ApiConstants.VALID_PHOTO_HEAD;
		}

		// Mutates the caller's bean: the same object comes back with its photo fields set.
		CheckPhotoBean checkPhotoBean1 = initBodyCheck(checkPhotoBean,photo);
		try {
			return post(url,header,checkPhotoBean1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "{}";
	}

	private String post(String url,String server,CheckPhotoBean param) throws Exception {
		try {
			LogUtils.e("url",server);
			// fastjson serialises the whole bean, including its token and the Base64 photo.
			RequestBody body = RequestBody.create(JSON, JSONObject.toJSONString(param));
			Request request = new Request.Builder()
					.addHeader("X-TOKEN",param.getToken())
					.addHeader("SERVICE",server)
					.url(url)
					.post(body)
					.build();

			// execute is synchronous, so the calling thread blocks until the response arrives.
			Response response = OkHttpUtils.getInstance().newCall(request)
					.execute();
			return response.body().string();
		}catch (Exception e) {
			// checkPhoto prints it and answers its fallback JSON.
			throw e;
		}
	}

	private CheckPhotoBean initBodyCheck(CheckPhotoBean body,byte[] bit){
		// Base64.DEFAULT inserts line breaks into the encoded photo.
		body.setAac201(Base64.encodeToString(bit, Base64.DEFAULT));
		body.setAae586("JPEG");
		return body;
	}
}
