/*
 * Loads one attraction's data, fills the screen's widgets through the view interface, and turns a
 * ticket row's button into a one-ticket order that opens payment. getSeawaterInfo has to succeed
 * first. It stores the title, position and introduction that toDetails and toMap later put into
 * intents, and it builds the adapter whose button callback leads to btnBuy. btnBuy checks the
 * network, the stored login and, for face tickets, the face flag before orderBuy places the order.
 * Both requests subscribe on the IO scheduler, deliver on the main thread and are cut off when the
 * activity is destroyed.
 */
package com.lorvoza.app.payment.module.tickets.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.gxpay.GxpayActivity;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.personal.face_recognition.FaceRecognitionActivity;
import com.lorvoza.app.payment.module.tickets.MapWaterActivity;
import com.lorvoza.app.payment.module.tickets.SeawaterActivity;
import com.lorvoza.app.payment.module.tickets.SeawaterInforActivity;
import com.lorvoza.app.payment.module.tickets.adapter.TicketsDataAdapter;
import com.lorvoza.app.payment.module.tickets.entity.SeawaterInfo;
import com.lorvoza.app.payment.module.tickets.entity.SpotDetails;
import com.lorvoza.app.payment.module.tickets.entity.Tickets;
import com.lorvoza.app.payment.module.tickets.response.ResponseOrder;
import com.lorvoza.app.payment.module.tickets.response.ResponseSeawater;
import com.lorvoza.app.payment.module.tickets.view.ISeawaterAtView;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.lorvoza.app.payment.widget.PopSelfDialog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SeawaterAtPresenter extends BasePresenter<ISeawaterAtView> {
    private DataManager dataManager;
    /**
     * Both stay null until a successful load; toMap reads them without a check, so calling it
     * earlier puts null extras in the intent.
     */
    String title, position;
    /**
     * Section name to text, taken from the response contents and turned into a SpotDetails list
     * only when toDetails runs.
     */
    Map<String, String> introduction;
    /**
     * Replaced by a new adapter on each successful load that has at least one ticket.
     */
    TicketsDataAdapter mTicketsAdapter;

    public SeawaterAtPresenter(LifecycleProvider<ActivityEvent> provider, SeawaterActivity activity) {
        super(provider, activity);
        dataManager = DataManager.getInstance();
    }

    public void getSeawaterInfo() {
        // Returns before the progress dialog is shown, so no dialog is left open when offline.
        if (!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        // Hidden again in onError or onComplete; RxJava ends a stream with exactly one of them, so
        // the dialog is closed once.
        getView().showProgressDialog();
        dataManager.getSeawaterData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ResponseSeawater>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseSeawater>() {
                    @Override
                    public void onNext(@NonNull ResponseSeawater response) {
                        // Any status other than 200 shows the server message and closes the
                        // screen. A 200 with null data leaves the screen as it was.
                        if (response.getStatus() == 200) {
                            SeawaterInfo data = response.getData();
                            if (null != data) {
                                introduction = data.getContents();
                                title = data.getName();
                                // Joins the first two position entries with a comma, e.g. [a, b]
                                // gives "a,b". The list must hold at least two entries.
                                position = data.getPosition().get(0) + "," + data.getPosition().get(1);
                                getView().getTopTitleTextView().setText(title);
                                getView().getTitleTextView().setText(title);
                                getView().getTipsTextView().setText(data.getSelling());
                                getView().getAddressTextView().setText(data.getAddress());

                                // The content is revealed only here, after data has arrived.
                                getView().getNestedScrollView().setVisibility(View.VISIBLE);
                                SeawaterInfo.BannerImg bannerData = response.getData().getImages();
                                // The banner is set only for a non-empty main image list. Autoplay
                                // is on only when there are two or more images, e.g. 1 URL gives a
                                // static banner.
                                if(bannerData != null && bannerData.getMain() != null && bannerData.getMain().size() > 0){
                                    List<String> bannerUrls = bannerData.getMain();
                                    ArrayList<String> bannerTips = new ArrayList<>();
                                    getView().getBannerView().setAutoPlayAble(bannerUrls.size() > 1);
                                    // Relies on the context being a SeawaterActivity, which the
                                    // constructor's parameter type ensures.
                                    getView().getBannerView().setAdapter((SeawaterActivity)mContext);
                                    getView().getBannerView().setData(bannerUrls, bannerTips);
                                }
                                // Each tag becomes an orange, bold TextView appended after
                                // whatever the layout already holds. With no tags, the row is
                                // hidden.
                                if(data.getTags() != null && data.getTags().size()>0){
                                    getView().getLabelLinearLayout().setVisibility(View.VISIBLE);
                                    for (int i = 0; i < data.getTags().size(); i++) {
                                        TextView textView = new TextView(mContext);
                                        textView.setText(data.getTags().get(i));
                                        textView.setTextColor(mContext.getResources().getColor(R.color.orange));
                                        textView.getPaint().setFakeBoldText(true);
                                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.seawater_tab_bg));
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        // setMargins takes pixels, so the 30 px gap between tags
                                        // is not scaled by screen density.
                                        params.setMargins(30, 0, 0, 0);
                                        textView.setLayoutParams(params);
                                        getView().getLabelLinearLayout().addView(textView);
                                    }
                                }else {
                                    getView().getLabelLinearLayout().setVisibility(View.GONE);
                                }

                                // Final so the click lambda below can capture the same list the
                                // adapter shows.
                                final List<Tickets> tickets = data.getItems();
                                if(tickets != null && tickets.size() > 0){
                                    mTicketsAdapter = new TicketsDataAdapter(mContext, tickets);
                                    mTicketsAdapter.notifyDataSetChanged();
                                    getView().getTicketsListView().setAdapter(mTicketsAdapter);

                                    // The row index from the adapter is used as the index into
                                    // this list in btnBuy.
                                    mTicketsAdapter.setOnButtonClickListener((addCarBtn, itemPosition) -> btnBuy(tickets, itemPosition));
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, response.getMessage(), 1000);
                            mContext.finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors show the throwable's message. The screen is not closed as it is
                        // for a non-200 status.
                        getView().showError(e.getMessage());
                        hideProgressForSeawater();
                    }

                    @Override
                    public void onComplete() {
                        hideProgressForSeawater();
                    }
                });
    }

    private void hideProgressForSeawater() {
        getView().hideProgressDialog();
    }

    /**
     * Routes a purchase for items[position]. A logged-out user is sent to login with from=buy. A
     * face ticket without face data gets an enrolment dialog. Every other case orders one ticket
     * under the user's nickname and phone. position must be a valid index into items.
     */
    final void btnBuy(List<Tickets> items, int position){
        if (!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        //判断登录
        UserInfo user = SpOpe.querySp("user",new UserInfo());
        // A null result and a user who is not logged in are treated the same: both go to login.
        if (user!= null && user.isLogin()){
            //判断人脸
            if(items.get(position).isFace()){
                //判断是否录取脸
                if (user.isFaceFlag()){
                    orderBuy(items.get(position).getItemId(),items.get(position).getGoodsId(),1,user.getUserNick(),user.getPhone());
                }else{
                    // The dialog asks the user to enroll face data. Its confirm button opens face
                    // recognition for a result with request code 200, then dismisses the dialog.
                    PopSelfDialog popSelfDialog = new PopSelfDialog(mContext, 1,"您还未录入人脸识别信息，请录入",1);
                    popSelfDialog.show();
                    popSelfDialog.setConfirmOnclickListener("马上录入",()->{
                        Intent intent=new Intent();
                        intent.setClass(mContext, FaceRecognitionActivity.class);
                        intent.putExtra("from","personal");
                        // Uses request code 200, the same code orderBuy uses for the payment
                        // screen.
                        mContext.startActivityForResult(intent,200);
                        popSelfDialog.dismiss();
                    });
                }
            }else {
                orderBuy(items.get(position).getItemId(),items.get(position).getGoodsId(),1,user.getUserNick(),user.getPhone());
            }
        }else {
            Intent intent = new Intent(mContext, LoginPasswordActivity.class);
            intent.putExtra("from", "buy");
            mContext.startActivity(intent);
        }
    }

    /**
     * Builds the list in the map's own iteration order. A null introduction gives an empty list,
     * which is still sent. Every key and value must be non-null, or toString fails.
     */
    public void toDetails(){
        if (!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        List<SpotDetails> listData = new ArrayList<>();
        if (introduction != null){
            SpotDetails spotDetails;
            for (Map.Entry<String, String> entry : introduction.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                spotDetails = new SpotDetails(key.toString(),value.toString());
                listData.add(spotDetails);
            }
        }
        Intent intent = new Intent();
        intent.setClass(mContext, SeawaterInforActivity.class);
        intent.putExtra("title",title);
        // ArrayList is Serializable, so the cast holds for the list built above.
        intent.putExtra("info", (Serializable) listData);
        mContext.jumpToActivity(intent);
    }

    /**
     * Unlike the other actions, this opens the bundled map page without checking the network. It
     * passes the stored title and the comma-joined position.
     */
    public void toMap(){
        Intent intent = new Intent();
        intent.putExtra("url","file:///android_asset/map/map.html");
        intent.putExtra("title",title);
        intent.putExtra("position",position);
        intent.setClass(mContext, MapWaterActivity.class);
        mContext.jumpToActivity(intent);
    }

    //下单
    private void orderBuy(String item, String scenicCode, int ticketCount, String name, String mobile){
        getView().showProgressDialog();
        dataManager.orderBuy(item,scenicCode,ticketCount,name, mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ResponseOrder>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseOrder>() {
                    @Override
                    public void onNext(@NonNull ResponseOrder response) {
                        // Status 200 opens payment only when data reports success. Otherwise
                        // the data's message tells why.
                        if (response.getStatus() == 200) {
                            if (response.getData() != null && response.getData().isSuccess()){
                                Intent intent=new Intent();
                                intent.setClass(mContext, GxpayActivity.class);
                                intent.putExtra("TradeId",response.getData().getId());
                                // The returned id is passed on as TradeId so the payment screen
                                // can pay for this order.
                                mContext.startActivityForResult(intent, 200);
                            } else if (response.getData() != null) {
                                ToastUtils.show(mContext, response.getData().getMessage(), 1000);
                            }
                        } else if(response.getMessage() == null){
                            if (response.getData() != null) {
                                ToastUtils.show(mContext, response.getData().getMessage(), 1000);
                            }
                        }else {
                            ToastUtils.show(mContext, response.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showError(e.getMessage());
                        hideProgressForOrderBuy();
                    }

                    @Override
                    public void onComplete() {
                        hideProgressForOrderBuy();
                    }
                });
    }
    /**
     * Same body as hideProgressForSeawater; each request's callbacks use their own helper.
     */
    private void hideProgressForOrderBuy() {
        getView().hideProgressDialog();
    }
}
