/*
 * greenDAO converter that stores a list of AwardCategoryBean in one database column as a JSON
 * string and rebuilds it with Gson on load.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 奖励类别集合与数据库 JSON 字符串之间的转换
 */

public class AwardCategoryBeanCoverter implements PropertyConverter<List<AwardCategoryBean>,String> {

    @Override
    public List<AwardCategoryBean> convertToEntityProperty(String databaseValue) {
        // Null or empty column text gives null. An empty list saved as "" therefore comes back as
        // null, not as an empty list.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            // The TypeToken keeps the generic element type, so Gson builds AwardCategoryBean items
            // rather than plain maps.
            TypeToken<List<AwardCategoryBean>> listTypeToken = new TypeToken<List<AwardCategoryBean>>() {
            };
            List<AwardCategoryBean> categories = new Gson().fromJson(databaseValue, listTypeToken.getType());
            return categories;
        }
    }

    @Override
    public String convertToDatabaseValue(List<AwardCategoryBean> entityProperty) {
        if (entityProperty==null ||entityProperty.size()==0) {
            return "";
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
