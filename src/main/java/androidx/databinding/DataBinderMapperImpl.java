package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil loads by name: the app module's mapper, which brings in the
 * mappers of the modules and libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melsatra.mynetvue4.DataBinderMapperImpl());
  }
}
