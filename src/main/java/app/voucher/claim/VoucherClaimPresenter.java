package app.voucher.claim;

import com.dalsatro.android.base.BaseBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class VoucherClaimPresenter extends BasePresenter<VoucherClaimView> {
    
    public VoucherClaimPresenter(VoucherClaimView view) {
        super(view);
    }
    
    /**
     * Success and failure both end in showMessage, so the view gets either the error text or a
     * fixed success text.
     */
    public void claimVoucher(String voucherId) {
        addDisposable(apiClient.create(ShopApi.class).getVoucherPoint(voucherId), new ApiCallback <BaseBean>(view, false) {
            @Override
            public void onError(String message) {
                VoucherClaimPresenter.this.view.showMessage(message);
            }
            
            @Override
            public void onSuccess(BaseBean baseBean) {
                VoucherClaimPresenter.this.view.showMessage(baseBean.code == 10000 ? "领取成功" : baseBean.message);
            }
            
       
        });
    }
}
