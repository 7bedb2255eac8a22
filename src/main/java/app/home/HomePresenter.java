/*
 * Drives the home screen by fetching banners, the product list, the getJingpinList data, member
 * info, an inviter check and an app version check through the shop API, reporting each to a
 * HomeView. Each method starts its own request tracked with addDisposable and shares nothing with
 * the others but the view and client. Failures are split by area: banners go to showBannerError,
 * both product lists to showDataError, and member info and the inviter request to showMemberError.
 * Only loadMemberInfo and checkInviter look at the response code.
 */
package app.home;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HomeBannerAds;
import com.dalsatro.android.bean.HomeDataList;
import com.dalsatro.android.bean.HomeSelectBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.bean.UpdateBean;
import com.dalsatro.android.util.LogUtil;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;
import app.shop.core.module.splash.SplashPresenter;

public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView view) {
        super(view);
    }
    
    /**
     * The banner response is forwarded without a code check, so showBanners also receives
     * non-10000 replies.
     */
    public void loadBanners() {
        addDisposable(apiClient.create(ShopApi.class).
                getHomeBannerAds(), new ApiCallback<BaseBean<HomeBannerAds>>(view, true) {
            @Override
            public void onError(String message) {
                HomePresenter.this.view.showBannerError(message);
            }
            
            @Override
            public void onSuccess(BaseBean<HomeBannerAds> baseBean) {
                HomePresenter.this.view.showBanners(baseBean);
            }
        });
    }
    
    public void loadHomeData() {
        addDisposable(apiClient.create(ShopApi.class).
                getHomeProductList(), new ApiCallback<BaseBean<HomeDataList>>(
                        view,
                        true
        ) {
            @Override
            public void onError(String message) {
                HomePresenter.this.view.showDataError(message);
            }
            
            @Override
            public void onSuccess(BaseBean<HomeDataList> homeDataListBaseBean) {
                HomePresenter.this.view.showHomeData(homeDataListBaseBean);
            }
        });
    }
    
    public void loadMemberInfo() {
        addDisposable(apiClient.create(ShopApi.class).
                getMemberInfo(), new ApiCallback<BaseBean<MemberInfoData>>(
                        view, false
        ) {
            @Override
            public void onError(String message) {
                HomePresenter.this.view.showMemberError(message);
            }
            
            @Override
            public void onSuccess(BaseBean<MemberInfoData> memberInfoBaseBean) {
                LogUtil.i("ContentValues", "onSuccess: "+JSON.toJSON(memberInfoBaseBean));
                if (memberInfoBaseBean.code == 10000) {
                    
                    HomePresenter.this.view.showMemberInfo(memberInfoBaseBean);
                } else {
                    HomePresenter.this.view.showMemberError(memberInfoBaseBean.message);
                }
            }
        });
    }
    
    /**
     * This shares showDataError with loadHomeData, so the view cannot tell from the callback which
     * of the two lists failed.
     */
    public void loadSelectData() {
        addDisposable(apiClient.create(ShopApi.class).
                getJingpinList(), new ApiCallback<BaseBean<HomeSelectBean>>(
                        view,
                        true
        ) {
            @Override
            public void onError(String message) {
                HomePresenter.this.view.showDataError(message);
            }
            
            @Override
            public void onSuccess(BaseBean<HomeSelectBean> homeDataBeanBaseBean) {
                HomePresenter.this.view.showSelectData(homeDataBeanBaseBean);
                // This log runs after the view is updated and prints the bean's toString rather
                // than its JSON form.
                Log.i("ContentValues", "onSuccess: " + homeDataBeanBaseBean);
            }
        });
    }
    
    /**
     * A failed request goes to showMemberError, but a non-10000 code goes to showActionError, so
     * the two kinds of failure reach different callbacks.
     */
    public void checkInviter() {
        addDisposable(apiClient.create(ShopApi.class).checkInviter(), new ApiCallback<BaseBean<Object>>(
                view, false
        ) {
            @Override
            public void onError(String message) {
                HomePresenter.this.view.showMemberError(message);
            }
    
            @Override
            public void onSuccess(BaseBean<Object> jsonObjectBaseBean) {
                LogUtil.i("ContentValues", "onSuccess: "+ JSON.toJSON(jsonObjectBaseBean));
                if (jsonObjectBaseBean.code == 10000) {
                    HomePresenter.this.view.showSuccess();
                } else {
                    HomePresenter.this.view.showActionError(jsonObjectBaseBean.message);
                }
            }
        });
    }
    
    public void checkUpdate() {
        // The app id comes from SplashPresenter.APP_ID. showUpdate receives every reply, whatever
        // its code.
        addDisposable(apiClient.create(ShopApi.class).checkAppVersion(SplashPresenter.APP_ID), new ApiCallback<BaseBean<UpdateBean>>(
                view, false
        ) {
            @Override
            public void onError(String message) {
                // a failed update check is ignored
            }
            
            @Override
            public void onSuccess(BaseBean<UpdateBean> updateBeanBaseBean) {
                HomePresenter.this.view.showUpdate(updateBeanBaseBean );
            }

        });
    }
}
