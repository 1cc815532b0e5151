package app.index.api

/**
 *   Indexable 可建立索引的实体需要实现此接口
 */
interface Indexable {
    /**
     * 返回用于构造索引的关键字
     */
    val indexTag: String
}
