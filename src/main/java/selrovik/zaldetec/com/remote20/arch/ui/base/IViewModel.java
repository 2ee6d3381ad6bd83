package selrovik.zaldetec.com.remote20.arch.ui.base;

/**
 * A screen that makes its view model once its layout is bound.
 */
public interface IViewModel {
    void initViewModel();
}
