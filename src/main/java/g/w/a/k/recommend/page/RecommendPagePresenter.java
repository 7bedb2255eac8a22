/*
 * Binds a RecommendPageView through the base presenter and issues no requests of its own.
 */
package g.w.a.k.recommend.page;

import app.base.BasePresenter;

public class RecommendPagePresenter extends BasePresenter<RecommendPageView> {
    public RecommendPagePresenter(RecommendPageView view) {
        super(view);
    }
}
