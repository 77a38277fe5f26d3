/*
 * Holds a single view reference between attachView and detachView. getMvpView returns null before
 * the first attach and after detach, so callers must check for null.
 */
package cn.garberio.appcore.ui.base;

/**
 * Holds the view a presenter reports to. Java, so that callers may write both mvpView and
 * getMvpView(); attachView takes any MvpView, as screens pass themselves "as MvpView".
 */
public class BasePresenter<V extends MvpView> {

    private V mvpView;

    @SuppressWarnings("unchecked")
    public void attachView(MvpView view) {
        mvpView = (V) view;
    }

    public void detachView() {
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
