/*
 * Loads a paged list of favorite stores and deletes one favorite store through the shop API,
 * reporting to a FavorStoreView. Each request is tracked with addDisposable and sends a failed
 * request to showError. A deletion result is checked against code 10000, while a loaded page goes
 * to the view whatever its code.
 */
package app.favor.store;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.FavorStoreListBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class FavorStorePresenter extends BasePresenter<FavorStoreView> {
    public static final String TAG = "VoucherPresenter";
    
    public FavorStorePresenter(FavorStoreView view) {
        super(view);
    }
    
    
    /**
     * Unlike the list load, the deletion response is not logged. Code 10000 calls showRemoveDone,
     * and any other code shows the server message.
     */
    public void cancelFavorStore(Integer favorId) {
        addDisposable(apiClient.create(ShopApi.class)
                .deleteStoreFavorite(favorId), new ApiCallback <BaseBean<Object>>(view, false) {
            @Override
            public void onError(String message) {
                FavorStorePresenter.this.view.showError(message);
            }
            
            @Override
            public void onSuccess(BaseBean<Object> result) {
              
                if(result.code==10000){
                    FavorStorePresenter.this.view.showRemoveDone();}else{
                    FavorStorePresenter.this.view.showError(result.message);
                }
            }
           
        });
    }
    
    public void loadFavorStores(Integer currentPage, Integer pageSize) {
        
        addDisposable(apiClient.create(ShopApi.class)
                .getFavoriteStoreList(currentPage, pageSize), new ApiCallback <BaseBean<FavorStoreListBean>>(view, true) {
            @Override
            public void onError(String message) {
                FavorStorePresenter.this.view.showError(message);
            }
    
            @Override
            public void onSuccess(BaseBean<FavorStoreListBean> favorStoreListBeanBaseBean) {
    
                LogUtil.i(TAG, "onSuccess:-------------------- " + JSON.toJSON(favorStoreListBeanBaseBean));
                // The full bean is forwarded without a code check, so the view receives non-10000
                // responses as well.
                FavorStorePresenter.this.view.showFavorStores(favorStoreListBeanBaseBean);
                
            }
        });
    }
  
}
