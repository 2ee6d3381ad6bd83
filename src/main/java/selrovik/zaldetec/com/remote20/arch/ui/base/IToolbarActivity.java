package selrovik.zaldetec.com.remote20.arch.ui.base;

/**
 * An activity with a toolbar of its own.
 */
public interface IToolbarActivity {
    void setupToolbar();

    void setTitle(String title);
}
