/*
 * Binds the home rank menu grid: each MenuEntity gets a view type from its codeOREId and the list
 * size, and each view type maps to its own layout. Personal and class list rows show counts held
 * in the adapter rather than in the entities, and setCounts replaces them before redrawing every
 * row. The two report entries switch to taller layouts when the menu holds exactly three items.
 */
package com.albevik.grwothcompass4.home.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding

import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.base.entity.MenuEntity
import com.albevik.grwothcompass4.home.R
import com.albevik.grwothcompass4.home.databinding.ItemHomeRankMenuCommonBinding

class RankMenuAdapter(datas: MutableList<MenuEntity>?) :
    BaseRecyclerViewBindingAdapter<MenuEntity,BaseBindingViewHolder>(datas){
    /**
     * View type ids used only inside this adapter, both as getItemViewType results and as keys in
     * getLayoutId.
     */
    private val viewTypePersonalList = 1795
    private val viewTypeComposeCommon = 774;
    private val viewTypeComposeHeigh = 788;
    private val viewTypePersonal = 1030
    private val viewTypePersonalHeight = 1031
    var personalCount :Int =0
    var classCount :Int =0
    /**
     * Only the shared list type is bound here. It serves both PersonalList and ClassList, so every
     * field is chosen by comparing codeOREId, and any code other than PersonalList gets the class
     * title, count and images.
     */
    override fun bindView(holder: BaseBindingViewHolder, binding: ViewDataBinding?, t: MenuEntity, position: Int) {
        when(holder.itemViewType){
            viewTypePersonalList ->{
                val itemBinding = binding as? ItemHomeRankMenuCommonBinding
                itemBinding?.tvTitle?.text = if (t.codeOREId=="PersonalList") "个人榜(人)" else "班级榜(班)"
                itemBinding?.tvCount?.text = (if (t.codeOREId=="PersonalList") personalCount else classCount).toString()
                itemBinding?.ivRight?.setImageResource(if (t.codeOREId=="PersonalList") R.drawable.img_home_student_rank else R.drawable.img_home_class_rank)
                itemBinding?.ivLeft?.setImageResource(if (t.codeOREId=="PersonalList") R.drawable.img_home_student_rank_left else R.drawable.img_home_class_rank_left)

            }
        }

    }

    /**
     * Stores both counts and redraws all rows, because the counts are read at bind time and not
     * from the entities.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCounts(personalCount:Int,classCount:Int){
       this.personalCount = personalCount
       this.classCount = classCount
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (datas[position].codeOREId) {
            "PersonalList"-> viewTypePersonalList
            "PersonaReport"-> {
                // Example: PersonalList, ClassList and PersonaReport give size 3 with no
                // SynthesisReport, so the personal report takes the tall layout. Adding a fourth
                // item or a SynthesisReport switches it back to the normal one.
                if (datas.size==3 && datas.filter { it.codeOREId=="SynthesisReport" }.isEmpty()){
                 viewTypePersonalHeight
                }else{
                    viewTypePersonal
                }
            }
            "SynthesisReport"-> {
                if (datas.size==3){
                    viewTypeComposeHeigh
                }else{
                    viewTypeComposeCommon
                }
            }
            "ClassList"-> viewTypePersonalList
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
         return when {
             viewType == viewTypePersonalList -> {
                 R.layout.item_home_rank_menu_common
             }
             viewType == viewTypeComposeCommon -> {
                 R.layout.item_home_rank_menu_compose_common
             }
             viewType == viewTypeComposeHeigh -> {
                 R.layout.item_home_rank_menu_compose_heigh
             }
             viewType == viewTypePersonal -> {
                 R.layout.item_home_rank_menu_personal
             }
             viewType == viewTypePersonalHeight -> {
                 R.layout.item_home_rank_menu_personal_height
             }
             else-> R.layout.item_home_rank_menu_common
         }
    }

}
