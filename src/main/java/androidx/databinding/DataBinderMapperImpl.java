package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name. The data-binding compiler normally writes it into
 * the app: it merges the app's mapper, which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new selrovik.zaldetec.com.remote20.DataBinderMapperImpl());
  }
}
