/*
 * Adapts a UserEntity callback to take a StudentEntity: each call converts the student through
 * commons.student2User and forwards the result.
 */
package com.albevik.base.common

import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.UserEntity

/*
 学生信息转换为用户信息*/
internal class StudentToUserBlock(private val block:(obj:UserEntity)->Unit, private val commons: Commons):(StudentEntity) -> Unit{
    override fun invoke(student: StudentEntity) {
        val u = commons.student2User(student)
        block.invoke(u)
    }
}
