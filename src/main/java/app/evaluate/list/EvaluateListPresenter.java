/*
 * Fetches one page of goods evaluations from the shop API and hands the result to an
 * EvaluateListView. The callback logs the response. On code 10000 it forwards the whole bean;
 * otherwise it passes the server message to showError. A failed request also ends in showError.
 */
package app.evaluate.list;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.EvaluateListDtaBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class EvaluateListPresenter extends BasePresenter<EvaluateListView> {
    public static final String TAG = "EvaluateListPresenter";
    public EvaluateListPresenter(EvaluateListView view) {
        super(view);
    }
    
    /**
     * page and pageSize go to getGoodsEvaluateList as given. No range check is made here, so
     * paging limits rest with the server.
     */
    public void loadEvaluations(Integer page,Integer pageSize) {
        addDisposable(apiClient.create(ShopApi.class)
                .getGoodsEvaluateList(page, pageSize),new ApiCallback<BaseBean<EvaluateListDtaBean>>(view,true) {
            @Override
            public void onError(String message) {
                EvaluateListPresenter.this.view.showError(message);
            }
    
            @Override
            public void onSuccess(BaseBean<EvaluateListDtaBean> baseBean) {
             
                LogUtil.i(TAG, "onSuccess444444444: "+ JSON.toJSON(baseBean));
                if(baseBean.code==10000){
                    EvaluateListPresenter.this.view.showEvaluateList(baseBean);
                }else{
                    EvaluateListPresenter.this.view.showError(baseBean.message);
                }
            }
        });
    }
    
   
   
}
