/*
 * Marker view type for the recommend page that adds nothing to BaseView.
 */
package g.w.a.k.recommend.page;

import app.base.BaseView;

public interface RecommendPageView extends BaseView{
}
