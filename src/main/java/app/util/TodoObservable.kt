/*
 * Holds the in-memory to-do list and tells java.util.Observable observers which entry changed.
 * Status updates find entries by id, set their status, notify with the entry's index and persist
 * the entry through saveTodoEntity. notifyReset and notifyInvalid send INVALID_VALUE or -1 instead
 * of an index. setTodoList fills the list that every lookup walks.
 */
package app.util

import com.albevik.base.entity.TodoActiveInfo
import com.albevik.base.entity.TodoEntity
import com.albevik.base.entity.TodoFootprintInfo
import com.albevik.base.entity.TodoHomeworkInfo
import com.albevik.base.entity.TodoNoticeInfo
import com.albevik.base.entity.TodoPlanInfo
import java.util.Observable

/**
 * 待办Observable,更改待办消息及状态
 */
object TodoObservable : Observable() {
    private var todoList = mutableListOf<TodoEntity>()

    /**
     * 评价管理的待办状态
     */
    fun updateCommentStatus(type: Int) {
        // Only the "CommentManagement" entry changes: type 2 sets zp, type 3 sets hp, and any
        // other type still recomputes, notifies and saves.
        todoList.forEachIndexed { index, todoEntity ->
            if (todoEntity.id == "CommentManagement") {
                val todoFootprint = todoEntity.targetEntity as TodoFootprintInfo?
                when (type) {
                    2 -> todoFootprint?.let {
                        it.zp = 1
                    }
                    3 -> todoFootprint?.let {
                        it.hp = 1
                    }
                }
                // Status is 1 once both zp and hp are 1, otherwise 2; e.g. zp 1 and hp 0 gives 2.
                todoEntity.status = if (todoFootprint?.zp == 1 && todoFootprint?.hp == 1) 1 else 2
                // Observable delivers nothing unless setChanged precedes notifyObservers.
                setChanged()
                notifyObservers(index)
                saveTodoEntity(todoEntity)
            }
        }
    }

    /**
     * 标记待办完成
     */
    fun markTodoDone(targetId: String?) {
        todoList.forEachIndexed { i, todoEntity ->
            if (todoEntity.id == targetId) {
                todoEntity.status = 1
                setChanged()
                notifyObservers(i)
                saveTodoEntity(todoEntity)
            }
        }
    }

    fun getTodoList(): List<TodoEntity> {
        // Returns the backing list itself, so later changes show through it.
        return todoList
    }

    fun notifyReset() {
        setChanged()
        notifyObservers(INVALID_VALUE)
    }

    fun notifyInvalid() {
        setChanged()
        notifyObservers(-1)
    }

    fun setTodoList(list: MutableList<TodoEntity>?) {
        // Cleared and refilled in place, so lists returned earlier by getTodoList stay live; null
        // leaves it empty.
        todoList.clear()
        list?.apply {
            todoList.addAll(this)
        }
    }

    fun saveTodoEntity(todoEntity: TodoEntity) {
        // ACTIVE entries are saved with evaluation marked and timed, and type 3 footprints are
        // deleted when finished or else saved. NOTICE, PLAN and HOMEWORK entries are deleted, and
        // other types are ignored.
        when (todoEntity.type) {
            TodoEntity.ACTIVE -> {
                val todoActiveInfo = todoEntity.targetEntity as TodoActiveInfo
                todoActiveInfo.setEvaCount(true)
                todoActiveInfo.evaluateTime = DateHelper.getNowDateTimeString()
                DbCacheManager.instance.saveTodoActive(todoActiveInfo)
            }
            TodoEntity.NOTICE -> {
                val todoNoticeInfo = todoEntity.targetEntity as TodoNoticeInfo
                DbCacheManager.instance.deleteTodoNotice(todoNoticeInfo)
            }
            3 -> {
                val todoFootprintInfo = todoEntity.targetEntity as TodoFootprintInfo
                if (todoEntity.isFinished) {
                    DbCacheManager.instance.deleteTodoFootprint(todoFootprintInfo)
                } else {
                    DbCacheManager.instance.saveTodoFootprint(todoFootprintInfo)
                }
            }
            TodoEntity.PLAN -> {
                val todoPlanInfo = todoEntity.targetEntity as TodoPlanInfo
                DbCacheManager.instance.deleteTodoPlan(todoPlanInfo)
            }
            TodoEntity.HOMEWORK -> {
                val todoHomeworkInfo = todoEntity.targetEntity as TodoHomeworkInfo
                DbCacheManager.instance.deleteTodoHomework(todoHomeworkInfo)
            }
        }
    }
}
