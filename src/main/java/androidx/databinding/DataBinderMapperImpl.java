/*
 * Adds the app package's mapper to the merged mapper, which consults each added mapper in turn.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands on to the app's own mapper and, through it, to
 * the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new bike.rapido.obelus.DataBinderMapperImpl());
    }
}
