/*
 * Adapts a UserEntity callback into a TeacherEntity callback; invoking it converts the teacher
 * with commons.teacher2User and passes the resulting user straight on.
 */
package com.albevik.base.common

import com.albevik.base.entity.TeacherEntity
import com.albevik.base.entity.UserEntity

/*
 教师信息转换为用户信息*/
internal class TeacherToUserBlock (private val block:(obj:UserEntity)->Unit,private val commons: Commons):(TeacherEntity) -> Unit{
    override fun invoke(teacher: TeacherEntity) {
        val teacher2User = commons.teacher2User(teacher)
        val user = teacher2User
        block.invoke(user)
    }

}
