/*
 * Reads the consultation list for a goods item and saves a new consultation through the shop API,
 * reporting to a GoodsConsultView. Loading fetches fixed pages of 10 and passes every successful
 * response on without checking its code. Saving first rejects empty content locally, then sends
 * the stored token with the request. Server refusals go to showHint and request failures to
 * showError.
 */
package app.goods.consult;

import android.text.TextUtils;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.GoodsConsult;
import com.dalsatro.android.util.SpUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class GoodsConsultPresenter extends BasePresenter<GoodsConsultView> {
    public GoodsConsultPresenter(GoodsConsultView view) {
        super(view);
    }

    public void loadConsults(String goodsId, int currentPage) {
        addDisposable(apiClient.create(ShopApi.class)
                .getGoodsConsultList(goodsId, currentPage, 10), new ApiCallback<BaseBean<GoodsConsult>>(view, false) {
            @Override
            public void onError(String message) {
                GoodsConsultPresenter.this.view.showError(message);
            }

            @Override
            public void onSuccess(BaseBean<GoodsConsult> goodsConsultBaseBean) {
                GoodsConsultPresenter.this.view.showConsults(goodsConsultBaseBean);
            }
        });
    }

    public void submitConsult(String goodsId, String content, String consultTypeId) {
        // TextUtils.isEmpty catches both null and "", so no request is sent without content.
        // consultTypeId is not checked.
        if (TextUtils.isEmpty(content)) {
            view.showHint("请先输入咨询内容");
            return;
        }
        //保存商品咨询
        addDisposable(apiClient.create(ShopApi.class)
                .saveGoodsConsult(goodsId, content, consultTypeId, SpUtil.getString("token")), new ApiCallback<BaseBean>(view, false) {
            @Override
            public void onError(String message) {
                GoodsConsultPresenter.this.view.showError(message);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code == 10000) {
                    GoodsConsultPresenter.this.view.showSuccess("保存成功");
                } else {
                    GoodsConsultPresenter.this.view.showHint(baseBean.message);
                }
            }
        });
    }
}
