/*
 * View interface that adds no callbacks to BaseView; SimplePresenter is typed on it.
 */
package app.ui.simple;

import app.base.BaseView;

public interface SimpleView extends BaseView {
}
