package app.base;

/**
 * Marker for every screen contract; the screens' base classes give the shared defaults.
 */
public interface BaseView {
}
