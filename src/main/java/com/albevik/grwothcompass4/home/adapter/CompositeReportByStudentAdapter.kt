/*
 * Binds one student row: avatar, name, a level badge and up to five system icons. The level badge
 * loads the bean's logo and passes a clamped level drawable as placeholder. The icon slots are
 * reset to hidden on every bind, then shown only for entries with a non-blank path.
 */
package com.albevik.grwothcompass4.home.adapter

import android.widget.ImageView
import app.util.AvatarLoader
import app.helper.image.ImageLoader
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.bean.CompositeStudentBean

/**
 * @Describe 综合素质报表-学生列表适配器
 *
 */
class CompositeReportByStudentAdapter(datas:List<CompositeStudentBean>):BaseRecyclerViewAdapter<CompositeStudentBean,BaseViewHolder>(datas) {
    /**
     * Builds the drawable name from the clamped level and resolves it at runtime, so level 30
     * becomes img_mini_level_22 and level 0 becomes img_mini_level_1. getIdentifier returns 0 when
     * no drawable by that name exists.
     */
    private fun getLevelDrawableId(level: Int): Int {
        // 等级限制在 1..22 之间
        val finalLevel = when {
            level > 22 -> 22
            level < 1 -> 1
            else -> level
        }
        return mContext.resources.getIdentifier(
            "img_mini_level_${finalLevel}",
            "drawable",
            mContext.packageName
        )
    }
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_student_compoise
    }

    override fun bindView(holder: BaseViewHolder, bean: CompositeStudentBean, position: Int) {
        //学生信息
        val studentHeadView = holder.getView(R.id.itemStudentHead) as CircleImageView
        //设置头像
        AvatarLoader.loadStudentAvatarWithContext(
            mContext,
            bean.photo,
            studentHeadView,
            bean.gender
        )
        //设置姓名
        holder.setText(R.id.itemStudentName,bean.studentName)

        //学生等级
        val levelView = holder.getView(R.id.itemStudentLevel) as ImageView
        // The resolved level drawable is handed to the loader as the placeholder for the logo
        // image.
        val placeholderId = getLevelDrawableId(bean.level)
        ImageLoader.getInstance().loadWithPlaceholder(mContext, bean.logo, levelView, placeholderId)

        val ivSystem1 = holder.getView(R.id.ivSystem1) as ImageView
        val ivSystem2 = holder.getView(R.id.ivSystem2) as ImageView
        val ivSystem3 = holder.getView(R.id.ivSystem3) as ImageView
        val ivSystem4 = holder.getView(R.id.ivSystem4) as ImageView
        val ivSystem5 = holder.getView(R.id.ivSystem5) as ImageView
        //默认不显示
        holder.setVisible(R.id.ivSystem1,false)
        holder.setVisible(R.id.ivSystem2,false)
        holder.setVisible(R.id.ivSystem3,false)
        holder.setVisible(R.id.ivSystem4,false)
        holder.setVisible(R.id.ivSystem5,false)


        // 按顺序把前五个体系图标填入对应位置，路径为空则保持隐藏
        bean.txfsList?.forEachIndexed{index,studentInfoBean->
            when(index){
                0->{
                    ImageLoader.getInstance().load(mContext, studentInfoBean.path, ivSystem1)
                    holder.setVisible(R.id.ivSystem1,!studentInfoBean.path.isNullOrBlank())
                }
                1->{
                    ImageLoader.getInstance().load(mContext, studentInfoBean.path, ivSystem2)
                    holder.setVisible(R.id.ivSystem2,!studentInfoBean.path.isNullOrBlank())
                }
                2->{
                    ImageLoader.getInstance().load(mContext, studentInfoBean.path, ivSystem3)
                    holder.setVisible(R.id.ivSystem3,!studentInfoBean.path.isNullOrBlank())
                }
                3->{
                    ImageLoader.getInstance().load(mContext, studentInfoBean.path, ivSystem4)
                    holder.setVisible(R.id.ivSystem4,!studentInfoBean.path.isNullOrBlank())
                }
                4->{
                    ImageLoader.getInstance().load(mContext, studentInfoBean.path, ivSystem5)
                    holder.setVisible(R.id.ivSystem5,!studentInfoBean.path.isNullOrBlank())
                }

            }
        }
    }
}
