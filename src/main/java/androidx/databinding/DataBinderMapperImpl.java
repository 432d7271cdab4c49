package androidx.databinding;

/**
 * The app's merged mapper, as data binding generates it for the application module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cn.cs.base.DataBinderMapperImpl());
    addMapper(new com.cn.cs.common.DataBinderMapperImpl());
    addMapper(new com.cn.cs.home.DataBinderMapperImpl());
    addMapper(new com.cn.cs.login.DataBinderMapperImpl());
    addMapper(new com.cn.cs.message.DataBinderMapperImpl());
    addMapper(new com.cn.cs.personal.DataBinderMapperImpl());
    addMapper(new com.cn.cs.ui.DataBinderMapperImpl());
    addMapper(new com.cn.cs.web.DataBinderMapperImpl());
    addMapper(new com.cn.cs.work.DataBinderMapperImpl());
  }
}
