/*
 * Shows the promoter summary. initData runs the inviter check, and only the onInviterChecked
 * callback asks for the agent figures, so the three text fields stay unset by this code until both
 * replies arrive. showAgentList fills in the invite code, member count and commission total when
 * the reply code is 10000, and reports the message otherwise. Two buttons open the invited-member
 * list and the commission list as separate screens.
 */
package com.dalsatro.android.module.recommend.recomanager;

import android.content.Intent;
import android.widget.TextView;

import com.dalsatro.android.R;
import com.dalsatro.android.base.BaseActivity;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RecomageagerBean;
import com.dalsatro.android.module.recommend.recomember.RecommendMemberActivity;
import com.dalsatro.android.module.recommend.recommission.RecommissionActivity;
import com.dalsatro.android.util.ToastUtil;

import g.w.a.k.recommend.agent.RecommendAgentPresenter;
import g.w.a.k.recommend.agent.RecommendAgentView;

/**
 * The promoter's page: after the inviter check passes it shows the invite code, the number of
 * invited members and the commission total, and opens the member and commission lists.
 */
public class RecomanagerActivity extends BaseActivity<RecommendAgentPresenter> implements RecommendAgentView {

    public TextView tvInviterCode;
    public TextView tvMemberNum;
    public TextView tvTotalCommission;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recomanager;
    }

    @Override
    public RecommendAgentPresenter createPresenter() {
        return new RecommendAgentPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("推广中心");
        tvInviterCode = findViewById(R.id.tv_inviter_code);
        tvMemberNum = findViewById(R.id.tv_member_num);
        tvTotalCommission = findViewById(R.id.tv_total_commission);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_members).setOnClickListener(v -> startActivity(new Intent(this, RecommendMemberActivity.class)));
        findViewById(R.id.tv_commission).setOnClickListener(v -> startActivity(new Intent(this, RecommissionActivity.class)));
    }

    @Override
    public void initData() {
        presenter.checkInviter();
    }

    @Override
    public void onInviterChecked() {
        // The second request is chained here so the figures are never loaded before the check's
        // callback.
        presenter.loadAgentList();
    }

    @Override
    public void showAgentList(BaseBean<RecomageagerBean> data) {
        // Any code other than 10000 stops here before result is read and shows the server's
        // message instead.
        if (data.code != 10000) {
            showError(data.message);
            return;
        }
        // Each value gets its label as a prefix; string concatenation turns a null field into the
        // text null.
        tvInviterCode.setText("我的邀请码：" + data.result.getInviter_code());
        tvMemberNum.setText("推广成员：" + data.result.getMember_num());
        tvTotalCommission.setText("累计佣金：" + data.result.getTotal_commission());
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showCenterToast(message);
    }
}
