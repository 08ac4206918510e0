/*
 * Drives the ID card screen. getIdCardInfo fetches any saved name and ID number and, when data
 * comes back, fills and locks the inputs and shows the success text. createIdCardInfo checks the
 * typed values locally, then submits them and either applies the same locked state or shows the
 * server's message. Both requests run on the io scheduler, deliver results on the main thread and
 * are disposed when the activity is destroyed. Either path sets isHaveInfo once data exists, and
 * nothing here resets it.
 */
package com.lorvoza.app.payment.module.personal.card.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.personal.card.IDCardActivity;
import com.lorvoza.app.payment.module.personal.card.response.IDCardInfo;
import com.lorvoza.app.payment.module.personal.card.response.ResponseIDCard;
import com.lorvoza.app.payment.module.personal.card.view.IDCardAtView;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.RegexUtil;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class IDCardAtPresenter extends BasePresenter<IDCardAtView> {

    private DataManager dataManager;

    /**
     * Written only from onNext on the main thread; stays false if both requests fail or return no
     * data.
     */
    public boolean isHaveInfo  = false;

    private Activity context;
    public IDCardAtPresenter(LifecycleProvider<ActivityEvent> provider, IDCardActivity context) {
        super(provider, context);
        this.context = context;
        dataManager = DataManager.getInstance();
    }

    public void getIdCardInfo(){
        // Returns before the progress dialog is shown, so being offline never leaves a dialog
        // open.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        getView().showProgressDialog();
        dataManager.getIDCardInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new DefaultObserver<ResponseIDCard>() {
              @Override
              public void onNext(@NonNull ResponseIDCard responseIDCard) {
                if(responseIDCard.getStatus() == 200){
                  IDCardInfo mInfo = responseIDCard.getData();
                  // Status 200 with null data leaves every view as it is, so the create button
                  // keeps its current visibility.
                  if (mInfo != null) {
                    isHaveInfo = true;
                    getView().getEtNameView().setText(mInfo.getRealName());
                    getView().getEtIDCardView().setText(mInfo.getIdNo());
                    getView().getEtNameView().setEnabled(false);
                    getView().getEtIDCardView().setEnabled(false);
                    getView().getBtnCreateView().setVisibility(View.GONE);
                    getView().getTvWarnVIew().setVisibility(View.GONE);
                    getView().getTvExplainView().setVisibility(View.GONE);
                    getView().getTvSuccessVIew().setVisibility(View.VISIBLE);
                  }
                } else {
                  // Any status other than 200 reopens the create form; the inputs stay enabled and
                  // onComplete closes the dialog.
                  getView().getBtnCreateView().setVisibility(View.VISIBLE);
                  getView().getTvWarnVIew().setVisibility(View.VISIBLE);
                  getView().getTvExplainView().setVisibility(View.VISIBLE);
                }
              }

              @Override
              public void onError(@NonNull Throwable e) {
                // onComplete does not run after an error, so the dialog is hidden here too, and
                // the create button is shown so the user can still submit.
                getView().hideProgressDialog();
                getView().getBtnCreateView().setVisibility(View.VISIBLE);
              }

              @Override
              public void onComplete() {
                getView().hideProgressDialog();

              }
            });
  }

  public void createIdCardInfo(){

    if (!NetworkUtils.isNetAvailable(mContext)) {
      ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
      return;
    }
    // Hides an error left from an earlier attempt before the checks below run.
    getView().getTvErrorView().setVisibility(View.GONE);
    // Both values are trimmed, so input made only of spaces counts as empty and is caught by the
    // checks below.
    String realName = getView().getEtNameView().getText().toString().trim();
    String idCardNo = getView().getEtIDCardView().getText().toString().trim();
    if (TextUtils.isEmpty(realName)) {//姓名不能为空
      UIUtils.showToast(UIUtils.getString(R.string.edit_real_name_not_empty));
      return;
    }
    if (TextUtils.isEmpty(idCardNo)) {//身份证号码不能为空
      UIUtils.showToast(UIUtils.getString(R.string.edit_id_card_not_empty));
      return;
    }

    // Checks run in a fixed order: network, empty name, empty ID number, then this format check;
    // each failure returns before any request is made.
    if(RegexUtil.isRealIDCard(idCardNo)){
      //调用接口
      getView().getBtnCreateView().setClickable(false);
      // The button was made unclickable just above so a second submit cannot start while this one
      // runs; onError and onComplete turn it back on.
      getView().showProgressDialog();
      dataManager.createIDCardInfo(realName,idCardNo)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new DefaultObserver<ResponseIDCard>() {
            @Override
            public void onNext(@NonNull ResponseIDCard responseIDCard) {
              // Skips all UI work if the view has detached before the response arrives.
              if (!isViewAttached())
                return;
              if(responseIDCard.getStatus() == 200){
                IDCardInfo mInfo = responseIDCard.getData();
                // Status 200 alone is not enough; the data must also report success. For example,
                // status 200 with isSuccess false puts getMessage() in the error text.
                if (mInfo != null && mInfo.isSuccess()){
                  isHaveInfo = true;
                  // The fields are only disabled, not rewritten, since they already hold the
                  // values just submitted.
                  getView().getEtNameView().setEnabled(false);
                  getView().getEtIDCardView().setEnabled(false);
                  getView().getBtnCreateView().setVisibility(View.GONE);
                  getView().getTvWarnVIew().setVisibility(View.GONE);
                  getView().getTvExplainView().setVisibility(View.GONE);
                  getView().getTvSuccessVIew().setVisibility(View.VISIBLE);
                }else{
                  getView().getTvErrorView().setVisibility(View.VISIBLE);
                  getView().getTvErrorView().setText(responseIDCard.getMessage());
                }
              }else{
                getView().getTvErrorView().setVisibility(View.VISIBLE);
                getView().getTvErrorView().setText(responseIDCard.getMessage());
              }
            }

            @Override
            public void onError(@NonNull Throwable e) {
              // An error ends the stream without onComplete, so the button and dialog are restored
              // here as well.
              getView().showError(e.getMessage());
              getView().getBtnCreateView().setClickable(true);
              getView().hideProgressDialog();
            }

            @Override
            public void onComplete() {
              if (!isViewAttached()) {
                return;
              }
              // Runs after onNext whatever the result, so the button is clickable again even after
              // a failed check, letting the user correct the input and retry.
              getView().getBtnCreateView().setClickable(true);
              getView().hideProgressDialog();
            }
          });
    }else{
      // A bad format is shown in the error text instead of a toast, no request is made, and the
      // button stays clickable.
      getView().getTvErrorView().setVisibility(View.VISIBLE);
      getView().getTvErrorView().setText("身份证号格式有误，请重新输入");
    }
  }
}
