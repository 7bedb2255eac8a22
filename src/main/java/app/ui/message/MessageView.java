/*
 * Callbacks through which MessagePresenter delivers the chat user list response or a failure
 * message.
 */
package app.ui.message;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MessageBean;

import app.base.BaseView;

public interface MessageView extends BaseView {

    void showMessageList(BaseBean<MessageBean> result);

    void showError(String msg);
}
