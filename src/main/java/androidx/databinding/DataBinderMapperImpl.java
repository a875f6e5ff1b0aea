package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads by this name. It hands every layout on to the app's
 * own mapper, which adds the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.privalio.DataBinderMapperImpl());
  }
}
