/*
 * Serializable result type that declares no fields beyond its serialization id.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 卡bin查询结果
 */
public class QueryCardBinBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = -5077421390465148722L;
}
