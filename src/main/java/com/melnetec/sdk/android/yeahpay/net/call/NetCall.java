package com.melnetec.sdk.android.yeahpay.net.call;

import retrofit2.Call;

/**
 * A wallet request made by NetClient, not yet sent: HttpClient sends it.
 */
public class NetCall<T> {

    private final Call<T> call;

    public NetCall(Call<T> call) {
        this.call = call;
    }

    public Call<T> getCall() {
        return call;
    }
}
