package androidx.databinding;

/**
 * The entry point DataBindingUtil loads by name: the app mapper, which brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.briverex.ticker.db.DataBinderMapperImpl());
    }
}
