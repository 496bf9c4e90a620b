/*
 * Registers the app's generated mapper in the merged mapper, so binding lookups for app layouts
 * resolve through it.
 */
package androidx.databinding;

/**
 * The mapper that {@link DataBindingUtil} loads by name: it joins the app's own mapper, which in
 * turn names the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evvato.amxremit.DataBinderMapperImpl());
  }
}
