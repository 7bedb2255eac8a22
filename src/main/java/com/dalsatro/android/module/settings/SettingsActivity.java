/*
 * Shows the signed-in member's settings screen. It reloads member info through SettingsPresenter
 * on every resume, fills in the name and avatar, and keeps the auth state for the real-name row.
 * Every tap goes through the one onViewClicked method that ButterKnife binds. That method either
 * opens the address, auth, account, profile, feedback, disclaimer or agreement screen, or shows a
 * confirm dialog for logout or for clearing the cache. initView measures the cache size once for
 * its label, and showMemberInfo writes authState, which onViewClicked reads later.
 */
package com.dalsatro.android.module.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.module.address.AddressListActivity;
import com.dalsatro.android.module.main.MainActivity;
import com.dalsatro.android.module.register.agreement.UserAgreementActivity;
import com.dalsatro.android.module.settings.accountsettings.AccountSettingsActivity;
import com.dalsatro.android.module.settings.advice.AdviceActivity;
import com.dalsatro.android.module.settings.disclaimer.DisClaimerActivity;
import com.dalsatro.android.module.settings.editoruserinfo.EditorUserInfoActivity;
import com.dalsatro.android.module.settings.realnameauth.RealNameAuthActivity;
import com.dalsatro.android.util.ActivityUtil;
import com.dalsatro.android.util.DataCleanManager;
import com.dalsatro.android.util.SpUtil;
import com.dalsatro.android.util.ToastUtil;
import com.dalsatro.android.widget.CommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import app.core.mvp.module.settings.SettingsPresenter;
import app.core.mvp.module.settings.SettingsView;

public class SettingsActivity extends BaseActivity<SettingsPresenter> implements
        SettingsView {
    /**
     * Member auth state from the last showMemberInfo call. It stays 0 until the first response
     * arrives, so a tap before then takes the 0 branch in onViewClicked.
     */
    public int authState;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.rela_address)
    public RelativeLayout rela_address;
    @BindView(R.id.rela_renzheng)
    public RelativeLayout rela_renzheng;
    @BindView(R.id.rela_amount_safe)
    public RelativeLayout rela_amount_safe;
    @BindView(R.id.img_user_avator)
    public CircleImageView img_user_avator;
    @BindView(R.id.text_user_name)
    public TextView text_user_name;
    @BindView(R.id.text_editor)
    public TextView text_editor;
    @BindView(R.id.text_logout)
    public TextView text_logout;
    @BindView(R.id.rela_mianze)
    public RelativeLayout rela_mianze;
    @BindView(R.id.rela_zhengce)
    public RelativeLayout rela_zhengce;
    @BindView(R.id.text_cache)
    public TextView textCache;
    @BindView(R.id.rela_cache)
    public RelativeLayout relaCache;
    @BindView(R.id.rela_reason)
    public RelativeLayout rela_reason;

    /**
     * Last measured cache size text; it is reset to "0MB" when measuring fails in initView.
     */
    public String cacheSize = "0MB";//缓存大小

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Each hideLoading call starts another member-info request through the presenter.
        presenter.getMemberInfo();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void showMemberInfo(BaseBean<MemberInfoData> baseBean) {
        // Stored for the real-name row click, where values 0 through 3 open the auth screen and
        // any other value does nothing.
        authState = baseBean.result.getMember_info().getMember_auth_state();
        // TextUtils.isEmpty is true for both null and "", so a missing or blank nickname falls
        // back to the member name: nickname "" with name "user01" shows "user01".
        if (!TextUtils.isEmpty(baseBean.result.getMember_info().getMember_nickname())) {
            text_user_name.setText(baseBean.result.getMember_info().getMember_nickname());
        } else {
            text_user_name.setText(baseBean.result.getMember_info().getMember_name());
        }
        // The same default drawable shows while the avatar loads and when loading fails.
        Glide.with(this)
                .load(baseBean.result.getMember_info().getMember_avatar())
                .placeholder(R.drawable.img_my_avatar_default)
                .error(R.drawable.img_my_avatar_default)
                .into(img_user_avator);
    }

    @Override
    public void initView() {
        // A white status bar needs dark icons and text to stay readable.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Any exception while measuring or showing the size leaves the label as it was and resets
        // cacheSize to "0MB".
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
            textCache.setText(cacheSize);
        } catch (Exception e) {
            cacheSize = "0MB";
        }
    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showCenterToast(errorMsg);
    }

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the @BindView views up under the window's decor view; every bound field
        // stays null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the front, so the name, avatar and auth state reflect changes
        // made on screens opened from here without recreating this activity.
        presenter.getMemberInfo();
    }

    @OnClick({R.id.iv_back, R.id.rela_address, R.id.rela_renzheng, R.id.rela_amount_safe, R.id.text_editor, R.id.text_logout, R.id.rela_mianze, R.id.rela_zhengce, R.id.rela_cache,R.id.rela_reason})
    public void onViewClicked(View view) {

        // The cases must match the ids in the @OnClick list; a listed id with no case here is
        // ignored silently.
        switch (view.getId()) {
            case R.id.rela_reason:
                startActivity(new Intent(this, AdviceActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rela_address:
                startActivity(new Intent(this, AddressListActivity.class));
                break;
            case R.id.rela_renzheng:
                Log.i("onviewclick", "onViewClicked: " + authState);
                // States 0 to 3 all open the same auth screen; any other value, e.g. 4, leaves the
                // tap with no effect.
                if (authState == 0) {
                    startActivity(new Intent(this, RealNameAuthActivity.class));
                } else if (authState == 1) {
                    startActivity(new Intent(this, RealNameAuthActivity.class));
                } else if (authState == 2) {
                    startActivity(new Intent(this, RealNameAuthActivity.class));
                } else if (authState == 3) {
                    startActivity(new Intent(this, RealNameAuthActivity.class));
                }
                break;
            case R.id.rela_amount_safe:
                startActivity(new Intent(this, AccountSettingsActivity.class));
                break;
            case R.id.text_editor:
                startActivity(new Intent(this, EditorUserInfoActivity.class));
                break;
            case R.id.text_logout:
                // Nothing happens until the user confirms; cancel only dismisses the dialog.
                final CommonDialog logoutDialog = new CommonDialog(SettingsActivity.this, "提示", "你确定要退出登录吗?");
                logoutDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
                    @Override
                    public void cancel() {
                        if (logoutDialog != null) {
                            logoutDialog.dismiss();
                        }
                    }

                    @Override
                    public void confirm() {
                        // The presenter's logout request is issued first. The token and login flag
                        // are then removed from SpUtil storage, the activities ActivityUtil tracks
                        // are closed, and MainActivity is started.
                        presenter.logout();
                        SpUtil.removeByKey("token");
                        SpUtil.removeByKey("isLogin");

                        ActivityUtil.closeAllActivity();
                        Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                        startActivity(intent);
                        if (logoutDialog != null) {
                            logoutDialog.dismiss();
                        }
                    }
                });
                logoutDialog.show();
                break;
            case R.id.rela_mianze:
                startActivity(new Intent(this, DisClaimerActivity.class));
                break;
            case R.id.rela_zhengce:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.rela_cache:
                showClearCacheDialog();
                break;

        }
    }

    /**
     * 显示清除缓存弹窗
     */
    private void showClearCacheDialog() {
        final CommonDialog commonDialog = new CommonDialog(SettingsActivity.this, "提示", "你确定要清除缓存吗?");
        commonDialog.setOnDialogListener(new CommonDialog.OnDialogListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void confirm() {
                //清除数据缓存
                DataCleanManager.clearAllCache(SettingsActivity.this);
                // Set to the fixed text instead of measuring the cache size again after clearing.
                textCache.setText("0MB");
                ToastUtil.showCenterToast("缓存已清空");
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        // The cache is cleared only in confirm; cancel just dismisses the dialog.
        commonDialog.show();

    }
}
