// Stand-in for the per-app generated android.databinding.DataBinderMapperImpl, which DataBindingUtil creates
// in its static initializer: it hands every lookup to the app's own mapper (which adds the library's).
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalsalix.civaonlineteacher.DataBinderMapperImpl());
    }
}
