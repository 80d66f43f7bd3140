// Stands in for the mapper that the data binding compiler generates in the app
// (androidx.databinding:databinding-compiler; the Maven build runs no such compiler).
// DataBindingUtil of databinding-runtime creates it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * The app's mapper, controllers.marham.marhammed.DataBinderMapperImpl, is loaded by name on the
     * first lookup that finds no binding; it then adds the mappers it depends on.
     */
    DataBinderMapperImpl() {
        addMapper("controllers.marham.marhammed");
    }
}
