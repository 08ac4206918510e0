/*
 * Lets the user pick a biller for one utility category and enter an account number before going on
 * to payment. The category comes from the "ModeName" intent extra (WATER, WRAM, ElECT, GAS or TV).
 * initView fills that category's label list, and the JFtype click shows the list in a picker that
 * is paired by index with a code array. Picking an entry stores its code in ConpanyId and in the
 * "spMode" preferences under "ConPanyId" plus the mode, and onResume restores it. The next button
 * checks the network, the entered number and the chosen code, and passes both to IntentH5Webview
 * only when neither is empty.
 */
package com.lorvoza.app.payment.module.home.functionmoudle;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.home.adapter.SpinnerAdapter;
import com.lorvoza.app.payment.module.service.presenter.ServiceAtPresenter;
import com.lorvoza.app.payment.module.service.view.IServiceAtView;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SharedPreferencesHelper;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

//在服务业务的缴费功能中 通过modename辨别是那一类业务
public class Electricity_fees extends BaseActivity<IServiceAtView, ServiceAtPresenter> implements IServiceAtView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.JFtype)
    TextView JFtype;
    @BindView(R.id.edID)
    EditText edID;
    @BindView(R.id.Btxiayibu)
    Button Btxiayibu;
    @BindView(R.id.linner)
    LinearLayout linner;
    private SpinnerAdapter spinnerAdapter;
    private PopupWindow popupWindow;
    /**
     * Created in onResume, so the picker callback that writes to it depends on onResume having run
     * before the user opens the picker.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Category key from the intent. It is also the suffix of the preference key, so each category
     * remembers its own last biller.
     */
    private String modeName;

    private String[] KEY = {"青岛市电费", "胶州市电费", "黄岛区电费", "即墨市电费"};
    /**
     * Biller codes matched by position to the label lists built in initView, so WaterVALUE[i] is
     * the code for WaterlistData.get(i), and the same holds for each other pair. Both sides of a
     * pair must keep the same length and order, or a pick stores another biller's code or runs
     * past the array.
     */
    private String[] WaterVALUE = {"532000007", "532000023", "532000031", "532000035", "532000051", "532000052","532000033"};
    private String[] WramVALUE = {"532000015", "532000019", "532000045", "532000016", "532000022"};
    private String[] VALUE = {"532001301", "532000021", "532000020", "532000026"};
    private String[] GasVALUE = {"532000010"};
    private String[] TvVALUE = {"532000006"};
    private ArrayList<String> list = new ArrayList<String>();
    /**
     * Picker labels per category, filled in initView for the current mode only.
     */
    private List<String> WaterlistData = new ArrayList<String>();
    private List<String> WramlistData = new ArrayList<String>();
    private List<String> ElectlistData = new ArrayList<String>();
    private List<String> GaslistData = new ArrayList<String>();
    private List<String> TvlistData = new ArrayList<String>();


    /**
     * Code of the chosen biller. Empty means none has been chosen yet, which blocks the next
     * button.
     */
    private String ConpanyId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "spMode");
        // The key joins "ConPanyId" with modeName, for example "ConPanyIdWATER", so it needs
        // modeName already set by initView; a null modeName would make the key "ConPanyIdnull". An
        // empty stored value leaves the current ConpanyId unchanged.
        String savedCompanyId = sharedPreferencesHelper.getSharedPreference("ConPanyId" + modeName, "").toString().trim();
        if (!"".equals(savedCompanyId)) {
            ConpanyId = savedCompanyId;
        }
    }

    @Override
    protected ServiceAtPresenter createPresenter() {
        return new ServiceAtPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_ectrocity;
    }

    @Override
    public void initView() {
        super.initView();
        // This extra must be present, since each branch below and in onViewClicked calls equals on
        // it. Only the exact strings tested here, including the mixed-case "ElECT", get a title
        // and a list.
        modeName = getIntent().getStringExtra("ModeName");
        if (modeName.equals("WATER")) {
            title.setText("水费");
            // Filled only when empty, so a repeated initView does not add duplicate entries that
            // would push the labels out of line with WaterVALUE.
            if (WaterlistData.size() == 0) {
                WaterlistData.add("公用事业便民卡充值");
                WaterlistData.add("青岛即墨自来水费");
                WaterlistData.add("青岛海润自来水费");
                WaterlistData.add("胶州自来水费");
                WaterlistData.add("即东自来水费");
                WaterlistData.add("即东海润自来水费");
                WaterlistData.add("高新海润自来水费");

            }
        }
        if (modeName.equals("WRAM")) {
            title.setText("暖气");
            if (WramlistData.size() == 0) {
                WramlistData.add("青岛热电供暖费");
                WramlistData.add("青岛泰能热电供暖费");
                WramlistData.add("胶州家盛热力供暖费");
                WramlistData.add("青岛开源热电供暖费");
                WramlistData.add("青岛东亿热电");
            }
        }
        if (modeName.equals("ElECT")) {
            title.setText("电费");
            if (ElectlistData.size() == 0) {
                ElectlistData.add("青岛市电费");
                ElectlistData.add("胶州市电费");
                ElectlistData.add("黄岛区电费");
                ElectlistData.add("即墨市电费");
            }
        }
        if (modeName.equals("GAS")) {
            title.setText("燃气");
            if (GaslistData.size() == 0) {
                GaslistData.add("公用事业便民卡充值");
            }
        }
        if (modeName.equals("TV")) {
            title.setText("电视");
            if (TvlistData.size() == 0) {
                TvlistData.add("青岛市有线电视");
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.back, R.id.Btxiayibu, R.id.JFtype})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Btxiayibu:
                // Checked first, so with no network neither input is validated and only the error
                // toast appears.
                if (!NetworkUtils.isNetAvailable(this)) {           // 网络不可用
                    ToastUtils.show(this, UIUtils.getString(R.string.error_net), 1000);
                    return;
                }
                String IDNo = edID.getText().toString();
                Log.d("ConpanyId==", "" + ConpanyId);
                Log.d("IDNo==", "" + IDNo);
                // The number is checked before the code, so when both are empty only the number
                // prompt appears.
                if ("".equals(ConpanyId) || "".equals(IDNo)) {
                    if ("".equals(IDNo)) {
                        Toast.makeText(this, "请输入便民号", Toast.LENGTH_SHORT).show();
                    } else if ("".equals(ConpanyId)) {
                        Toast.makeText(this, "请选择缴费项", Toast.LENGTH_SHORT).show();
                    }

                }
                // Launches only when both values are non-empty. The prompt branch above does not
                // return, so the check is repeated here.
                if (!"".equals(IDNo) && !"".equals(ConpanyId)) {
                    IntentH5Webview(ConpanyId, IDNo);
                }
                break;
                case R.id.JFtype:
                // Each category opens the picker with its own label list and code array. A mode
                // not listed here opens nothing.
                if (modeName.equals("WATER")) {
                   showPickerView(WaterlistData, WaterVALUE);
                }
                if (modeName.equals("WRAM")) {
                    showPickerView(WramlistData,WramVALUE);
                }
                if (modeName.equals("ElECT")) {
                    showPickerView(ElectlistData,VALUE);
                }
                if (modeName.equals("GAS")) {
                    showPickerView(GaslistData,GasVALUE);
                }
                if (modeName.equals("TV")) {
                    showPickerView(TvlistData,TvVALUE);
                }
                break;
        }
    }

    private void IntentH5Webview(String company, String id) {
        String phone = edID.getText().toString();
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("正在进入...", true);

    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void toPeoplePayAcitivity(String payUrl) {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg, 1000);
    }

    private void showPickerView(final List<String> data,final String []VALUE) { // 弹出选择器
        // Starts on row 0 and ignores taps outside the picker, so tapping outside does not dismiss
        // it.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the chosen row index and is used for both the label and the code.
                // For example, the third water row gives WaterVALUE[2], "532000031", shown as
                // "青岛海润自来水费". The code is saved under the same key that onResume reads, so the
                // choice survives leaving and reopening the screen.
                ConpanyId = VALUE[options1];
                JFtype.setText(data.get(options1));
                sharedPreferencesHelper.put("ConPanyId" + modeName, VALUE[options1]);
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(data);//一级选择器
        pvOptions.show();
    }

}
