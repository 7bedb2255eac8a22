/*
 * Loads a paged list of favorite goods and deletes a single favorite through the shop API,
 * reporting to a FavorGoodsView. The two requests are independent. Each is tracked with
 * addDisposable and turns a request failure into showError. A removal is checked against code
 * 10000, but a loaded list is passed to the view whatever its code.
 */
package app.favor.goods;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.FavorGoodsListBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class FavorGoodsPresenter extends BasePresenter<FavorGoodsView> {
    public static final String TAG = "VoucherPresenter";
    
    public FavorGoodsPresenter(FavorGoodsView view) {
        super(view);
    }
    
    
    /**
     * favorId goes to deleteGoodsFavorite. On code 10000 only showRemoveSuccess is called, so
     * refreshing the list is left to the view.
     */
    public void cancelFavorGoods(Integer favorId) {
        addDisposable(apiClient.create(ShopApi.class)
                .deleteGoodsFavorite(favorId), new ApiCallback <BaseBean<Object>>(view, false) {
            @Override
            public void onError(String message) {
                FavorGoodsPresenter.this.view.showError(message);
            }
            
            @Override
            public void onSuccess(BaseBean<Object> result) {
                LogUtil.i(TAG, "onSuccess:-------------------- " + JSON.toJSON(result));
                if(result.code==10000){
                FavorGoodsPresenter.this.view.showRemoveSuccess();}else{
                FavorGoodsPresenter.this.view.showError(result.message);   
                }
            }
           
        });
    }
    public void loadFavorGoods(Integer currentPage, Integer pageSize) {
        addDisposable(apiClient.create(ShopApi.class)
                .getFavoriteGoodsList(currentPage, pageSize), new ApiCallback <BaseBean<FavorGoodsListBean>>(view, true) {
            @Override
            public void onError(String message) {
                FavorGoodsPresenter.this.view.showError(message);
            }
    
            @Override
            public void onSuccess(BaseBean<FavorGoodsListBean> favorGoodsListBeanBaseBean) {
                LogUtil.i(TAG, "onSuccess:-------------------- " + JSON.toJSON(favorGoodsListBeanBaseBean));
                // No code check is made here, so a response with a code other than 10000 still
                // reaches showFavorGoods and the view has to look at the code itself.
                FavorGoodsPresenter.this.view.showFavorGoods(favorGoodsListBeanBaseBean);
            }
        });
    }
}
