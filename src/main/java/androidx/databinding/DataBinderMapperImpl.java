/*
 * The constructor registers seven package names with the inherited merged mapper, one addMapper
 * call per module; binding lookups then go through whichever of those module mappers exist in the
 * build.
 */
package androidx.databinding;

/**
 * What the data binding compiler generates into the app: the mapper DataBindingUtil uses. It
 * joins the modules' mappers; they are named by package (the runtime appends
 * ".DataBinderMapperImpl"), so a module left out of the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.albevik.base");
        addMapper("com.albevik.grwothcompass4.home");
        addMapper("com.albevik.growthcompass2.honor");
        addMapper("com.albevik.parent");
        addMapper("com.albevik.growthcompass4.report");
        addMapper("com.albevik.growthcompass4.exchange");
        addMapper("com.albevik.manage");
    }
}
