/*
 * Makes data binding resolve this app's layouts through the app's own mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new be.brivonor.app.DataBinderMapperImpl());
  }
}
