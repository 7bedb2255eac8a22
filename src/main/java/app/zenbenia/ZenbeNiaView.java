package app.zenbenia;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.ZenbeNia;

import app.base.BaseView;

import java.util.Map;

/**
 * Receives join-business data keyed by string, with a ZenbeNia value for each key.
 */
public interface ZenbeNiaView extends BaseView{

    void showError(String msg);

    void showZenbeNia(BaseBean<Map<String, ZenbeNia>> mapBaseBean);
}
