/*
 * Stores a List<String> in one greenDAO text column as values joined by commas. A null or empty
 * list is written as "", and "" is read back as null rather than an empty list.
 */
package com.albevik.base.entity;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringListCoverter implements PropertyConverter<List<String>, String>
{
    private static final String SPLIT = ",";

    @Override
    public String convertToDatabaseValue(List<String> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        return TextUtils.join(SPLIT, list);
    }

    @Override
    public List<String> convertToEntityProperty(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // "a,b" reads back as [a, b]. An element that itself contains a comma comes back split
        // into several elements, and String.split drops trailing empty parts. Arrays.asList
        // returns a fixed-size list, so add and remove throw.
        return Arrays.asList(s.split(SPLIT));
    }
}
