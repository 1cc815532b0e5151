/*
 * Base class for entities listed in a pinyin index. Subclasses supply getOrderName, and the pinyin
 * and first-letter values are set from outside through the setters. getIndexTag returns
 * firstLetter, so the tag stays null until setFirstLetter has been called.
 */
package app.index.model;

import app.index.api.Indexable;

/**
 * 可按拼音建立索引的实体基类：子类给出用于排序的名称，
 * 索引处理器为其填入拼音与首字母，首字母即索引标签
 */
public abstract class IndexEntity implements Indexable {

    /**
     * 排序名称的拼音（大写）
     */
    private String pinyin;

    /**
     * 拼音首字母
     */
    private String firstLetter;

    /**
     * 用于排序与建立索引的名称
     */
    public abstract String getOrderName();

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    @Override
    public String getIndexTag() {
        return firstLetter;
    }
}
