package androidx.databinding;

/**
 * The app's merged mapper, as data binding generates it for the application module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cn.cs.app.DataBinderMapperImpl());
  }
}
