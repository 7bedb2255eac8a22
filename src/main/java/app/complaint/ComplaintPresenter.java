/*
 * Sends a customer's evaluation to the shop API as an image upload, a prebuilt JSON body or
 * separate scores, and reports each outcome to a ComplaintView. Each method builds its request
 * from a ShopApi instance made by apiClient and registers it with addDisposable. Its callback logs
 * the response, then routes a code of 10000 to a success method and any other code to showError
 * with the server message. Request failures go straight to showError. The class keeps no fields of
 * its own beyond what BasePresenter provides.
 */
package app.complaint;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ComplaintImageBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintPresenter extends BasePresenter<ComplaintView> {
    public static final String TAG = "EvaluateListPresenter";
    public ComplaintPresenter(ComplaintView view) {
        super(view);
    }
    
    /**
     * Uploads one image part. On code 10000 the whole response bean, not just its data, goes to
     * showImages, so the view reads the image result out of it.
     */
    public void uploadImage(MultipartBody.Part image) {
        addDisposable(apiClient.create(ShopApi.class)
                .uploadEvaluatePic(image),new ApiCallback<BaseBean<ComplaintImageBean>>(view,false) {
            @Override
            public void onError(String message) {
                ComplaintPresenter.this.view.showError(message);
            }
        
            @Override
            public void onSuccess(BaseBean<ComplaintImageBean> baseBean) {
    
                LogUtil.i(TAG, "onSuccess44444444: "+ JSON.toJSON(baseBean));
                // The code is compared to the literal 10000, so a response with any other code is
                // shown as an error even if it carries data.
                if(baseBean.code==10000){
                    ComplaintPresenter.this.view.showImages(baseBean);
                }else{
                    ComplaintPresenter.this.view.showError(baseBean.message);
                }
            }
        });
    }
    /**
     * Posts a prebuilt request body as is, so the caller is responsible for its JSON content.
     */
    public void submitEvaluationJson(RequestBody body) {
        addDisposable(apiClient.create(ShopApi.class)
                .saveEvaluateJson(body),new ApiCallback<BaseBean<Object>>(view,false) {
            @Override
            public void onError(String message) {
                ComplaintPresenter.this.view.showError(message);
            }
        
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
    
                LogUtil.i(TAG, "onSuccess444444444: "+ new Gson().toJson(baseBean));
                if(baseBean.code==10000){
                    ComplaintPresenter.this.view.showSuccess();
                }else{
                    ComplaintPresenter.this.view.showError(baseBean.message);
                }
            }
        });
    }
    /**
     * All five values go to saveEvaluate in this order. goods is a single string, not a list.
     */
    public void submitEvaluation(Integer orderId,Integer descScore,Integer serviceScore,Integer deliveryScore,String goods){
        addDisposable(apiClient.create(ShopApi.class).
                saveEvaluate(orderId,descScore,serviceScore,deliveryScore,goods),new ApiCallback<BaseBean<Object>>(view,true) {
            @Override
            public void onError(String message) {
                ComplaintPresenter.this.view.showError(message);
            }
    
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
    
                LogUtil.i(TAG, "onSuccess444444444: "+ new Gson().toJson(baseBean));
                if(baseBean.code==10000){
                    ComplaintPresenter.this.view.showSuccess();
                }else{
                    ComplaintPresenter.this.view.showError(baseBean.message);
                }
            }
        });
        
    }
   
}
