/*
 * Profile editor that fills its fields from the "user" extra and then chains activity results: a
 * picked image goes to the cropper, the cropped file is encoded by CommonUtils.getImageStr and
 * passed to the presenter, and an edited nickname replaces the field text. The request codes 1, 2
 * and 3 let onActivityResult tell each step apart.
 */
package com.lorvoza.app.payment.module.login;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.net.ServiceAPI;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.login.presenter.EditUserAtPresenter;
import com.lorvoza.app.payment.module.login.view.IEditUserAtView;
import com.lorvoza.app.payment.module.personal.userinfo.ClipImageActivity;
import com.lorvoza.app.payment.module.personal.userinfo.EditUserInfoActivity;
import com.lorvoza.app.payment.utils.CommonUtils;
import com.lorvoza.app.payment.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Profile screen, opened from the personal tab with the stored user as extra "user". A tap on the
 * avatar picks an image, ClipImageActivity crops it and the presenter uploads it; a tap on the
 * nickname opens EditUserInfoActivity, which answers with result 400 and the new "nickname".
 */
public class EditUserActivity extends BaseActivity<IEditUserAtView, EditUserAtPresenter> implements IEditUserAtView, View.OnClickListener {

    /**
     * onActivityResult routes each result by these codes, so they must stay distinct.
     */
    private static final int PICK_IMAGE = 1, CLIP_IMAGE = 2, EDIT_NICKNAME = 3;

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.nickname)
    EditText nickname;

    private UserInfo user;

    @Override
    public void init() {
        super.init();
        // Null when the extra is absent; initView then leaves the fields as laid out.
        user = (UserInfo) getIntent().getSerializableExtra("user");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("个人资料");
        if (user != null) {
            nickname.setText(user.getUserNick());
            // The URL is IMAGE_URL, then the stored avatar path, then the suffix "@!0"; if loading
            // fails, no_login is shown.
            Glide.with(this).load(ServiceAPI.IMAGE_URL + user.getUserAvatar() + "@!0")
                    .error(R.mipmap.no_login)
                    .into(head);
        }
    }

    @Override
    protected EditUserAtPresenter createPresenter() {
        return new EditUserAtPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_user;
    }

    @OnClick({R.id.head, R.id.nickname, R.id.back})
    @Override
    public void onClick(View v) {
        // Ids come from the three views bound to this method; any other id does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.head:
                // The chosen image URI comes back in data under PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
                break;
            case R.id.nickname:
                startActivityForResult(new Intent(this, EditUserInfoActivity.class), EDIT_NICKNAME);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick or null data ends the avatar flow here.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Intent clip = new Intent(this, ClipImageActivity.class);
            // Forwards the picked image URI unchanged to the cropper along with the type extra 1.
            clip.setData(data.getData());
            clip.putExtra("type", 1);
            startActivityForResult(clip, CLIP_IMAGE);
        } else if (requestCode == CLIP_IMAGE && resultCode == RESULT_OK && data != null) {
            // The cropped result's URI path is turned into an image string and handed to
            // editUserAvatar.
            mPresenter.editUserAvatar(CommonUtils.getImageStr(data.getData().getPath()));
        } else if (requestCode == EDIT_NICKNAME && resultCode == 400) {
            // Only the shown text changes; user itself is not updated here.
            nickname.setText(data.getStringExtra("nickname"));
        }
    }

    @Override
    public ImageView getCircleImageView() {
        // Lets the presenter reach the avatar view through IEditUserAtView.
        return head;
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        // Errors appear as a toast, with 1000 passed as its duration.
        ToastUtils.show(this, msg, 1000);
    }
}
