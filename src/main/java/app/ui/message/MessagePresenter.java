/*
 * Fetches the chat user list through ShopApi and hands either the whole response or the failure
 * message to its MessageView.
 */
package app.ui.message;

import com.dalsatro.android.base.BaseBean;
import com.dalsatro.android.bean.MessageBean;

import app.api.ShopApi;
import app.base.ApiCallback;
import app.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageView> {
    public MessagePresenter(MessageView baseView) {
        super(baseView);
    }

    /**
     * Requests the chat user list for recent. The result reaches the view without any check of its
     * code.
     */
    public void loadChatUserList(String recent) {
        // The callback is built with true as its second argument, while the other presenters here
        // pass false. The request is registered through addDisposable from BasePresenter.
        addDisposable(apiClient.create(ShopApi.class)
                .getChatUserList(recent), new ApiCallback<BaseBean<MessageBean>>(view, true) {
            @Override
            public void onError(String msg) {
                MessagePresenter.this.view.showError(msg);
            }

            @Override
            public void onSuccess(BaseBean<MessageBean> result) {
                MessagePresenter.this.view.showMessageList(result);
            }
        });
    }
}
