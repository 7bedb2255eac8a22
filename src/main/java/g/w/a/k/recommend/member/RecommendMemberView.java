/*
 * Callbacks through which the member presenter shows a page of invited users or an error message.
 */
package g.w.a.k.recommend.member;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.RecomemberBean;

import app.base.BaseView;

public interface RecommendMemberView extends BaseView {
    void showMemberList(BaseBean<RecomemberBean> data);
    void showError(String message);
    void showMessage(String message);
    void showMemberStats();
}
