package app.poster;

import android.util.Log;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.PosterBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class PosterPresenter extends BasePresenter<PosterView> {
    public PosterPresenter(PosterView view) {
        super(view);
    }
    /**
     * The member id is used exactly as the caller passes it; unlike the store list, this method does
     * not read it from SpUtil.
     */
    public void loadPoster(String memberId){
        ApiCallback<BaseBean<PosterBean>> apiCallback = new ApiCallback<BaseBean<PosterBean>>(view,false) {
            @Override
            public void onError(String msg) {
                PosterPresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<PosterBean> posterBeanBaseBean) {
                Log.i("ContentValues", "onSuccess: "+posterBeanBaseBean);
                PosterPresenter.this.view.showPoster(posterBeanBaseBean);
            }
        };
        addDisposable(apiClient.create(ShopApi.class).getInviterPoster(memberId),apiCallback);
    }
}
