/*
 * Callbacks HomePresenter uses to fill the home screen and report errors. There are separate error
 * methods for banners, product lists, member info and server refusals of an action.
 */
package app.home;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.HomeBannerAds;
import com.dalsatro.android.bean.HomeDataList;
import com.dalsatro.android.bean.HomeSelectBean;
import com.dalsatro.android.bean.MemberInfoData;
import com.dalsatro.android.bean.UpdateBean;

import app.base.BaseView;

public interface HomeView extends BaseView {
    void showDataError(String message);
    
    
    void showBanners(BaseBean<HomeBannerAds> baseBean);
    
    void showSuccess();
    
    /**
     * Receives request failures and non-10000 codes for member info, and also request failures
     * from checkInviter.
     */
    void showMemberError(String message);
    
    void showMemberInfo(BaseBean<MemberInfoData> memberInfoBaseBean);
    
    /**
     * HomePresenter calls this from checkInviter when the server answers with a code other than
     * 10000.
     */
    void showActionError(String message);
    
 
    void showSelectData(BaseBean<HomeSelectBean> homeDataBeanBaseBean);
    
    void showHomeData(BaseBean<HomeDataList> homeDataListBaseBean);
    
    void showBannerError(String message);
    
    void showUpdate(BaseBean<UpdateBean> baseBean);
}
