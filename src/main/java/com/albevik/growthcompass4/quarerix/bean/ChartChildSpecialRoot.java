/*
 * Pairs a description with a list of course results. The getter builds a new list of
 * ChartChildSpecialBean on every call, so edits to the returned list are lost. A null or empty
 * stored string yields null rather than an empty list.
 */
package com.albevik.growthcompass4.quarerix.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ChartChildSpecialRoot {

    private String Description;
    private String StudentSchoolWorkJsonStr;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    // StudentSchoolWorkJsonStr is kept as a JSON string and parsed on access
    public List<ChartChildSpecialBean> getStudentSchoolWorkJsonStr() {
        Type type = new TypeToken<List<ChartChildSpecialBean>>() {}.getType();
        List<ChartChildSpecialBean> mLists = new Gson().fromJson(this.StudentSchoolWorkJsonStr, type);
        return mLists;
    }

    public void setStudentSchoolWorkJsonStr(String StudentSchoolWorkJsonStr) {
        this.StudentSchoolWorkJsonStr = StudentSchoolWorkJsonStr;
    }
}
