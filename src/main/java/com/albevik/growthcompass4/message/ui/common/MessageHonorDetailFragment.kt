/*
 * Shows the detail of one honor message. newInstance stores a MessageDetailBean in the arguments
 * under "detail", onCreate reads it back into detailBean, and initData passes it to
 * HonorPresenter.loadHonor. showHonorInfo then fills the views found in initView, combining the
 * loaded MessageHonorInfo with dxsszzjg, bz and attachments from detailBean. initView must
 * therefore run before showHonorInfo is called.
 */
package com.albevik.growthcompass4.message.ui.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.DateHelper
import app.message.presenter.HonorPresenter
import message.ui.HonorView
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.widget.MediaRecyclerView
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.bean.MessageDetailBean
import com.albevik.growthcompass4.message.bean.MessageHonorInfo

class MessageHonorDetailFragment : BaseFragment<HonorView,HonorPresenter>(),HonorView {
    var detailBean:MessageDetailBean?=null
    lateinit var tvHonorName:TextView
    lateinit var tvClassName:TextView
    lateinit var tvCategoryName:TextView
    lateinit var tvLevelName:TextView
    lateinit var tvScore:TextView
    lateinit var tvRemark:TextView
    lateinit var mediaView:MediaRecyclerView
    lateinit var tvCreateName:TextView
    lateinit var tvAuditName:TextView
    lateinit var tvStatus:TextView
    companion object{
        @JvmStatic
        fun newInstance(bean:MessageDetailBean): MessageHonorDetailFragment{
            return MessageHonorDetailFragment().apply {
                arguments= Bundle().apply {
                    putParcelable("detail",bean)
                }
            }
        }
    }
    override fun getLayoutId(): Int  = R.layout.fragment_message_honor_detail

    override fun initView() {
        tvHonorName=findView(R.id.tvHonorName)
        tvClassName=findView(R.id.tvClassName)
        tvCategoryName=findView(R.id.tvCategoryName)
        tvLevelName=findView(R.id.tvLevelName)
        tvScore=findView(R.id.tvScore)
        tvRemark=findView(R.id.tvRemark)
        mediaView=findView(R.id.mediaView)
        // Registering mediaView as a lifecycle observer ties it to this fragment's lifecycle
        // events.
        lifecycle.addObserver(mediaView)
        tvCreateName=findView(R.id.tvCreateName)
        tvAuditName=findView(R.id.tvAuditName)
        tvStatus=findView(R.id.tvStatus)
    }

    override fun processClick(v: View?) {
    }

    override fun initData() {
        mPresenter.loadHonor(detailBean)
    }

    @SuppressLint("SetTextI18n")
    override fun showHonorInfo(info: MessageHonorInfo?) {
        // A null info leaves every view unchanged.
        if(info!=null){
            tvHonorName.text=info.hjmc
            // When dxsszzjg is null or empty, both the class value and its tv2 label are hidden.
            // Otherwise the id is resolved through Commons to an org entity, and that entity's
            // name is shown, which is blank if no entity matches.
            if(TextUtils.isEmpty(detailBean?.dxsszzjg)){
                tvClassName.visibility=View.GONE
                findView<View>(R.id.tv2).visibility=View.GONE
            }else{
                val orgEntity = Commons.getInstance().getOrgEntityById(detailBean?.dxsszzjg)
                tvClassName.text=orgEntity?.name
            }
            tvCategoryName.text=info.categoryName
            tvLevelName.text=info.levelName
            tvScore.text=info.df.toString()+"分"
            tvRemark.text=detailBean?.bz
            // This uses let rather than ?.let, so setAttachments is also called with null. The
            // view is then hidden for a null or empty list and shown otherwise.
            detailBean?.attachments.let {
                mediaView.setAttachments(it)
                if(it == null || it.isEmpty()){
                    mediaView.visibility=View.GONE
                }else{
                    mediaView.visibility=View.VISIBLE
                }
            }
            tvCreateName.text="${info.createUserName}  ${info.createTime}"
            try {
                // If formatting shsj throws, the catch block shows the raw shsj value instead. In
                // both cases a null auditName becomes an empty string, followed by two spaces.
                tvAuditName.text= "${info.auditName ?: ""}  ${DateHelper.dateTimeFormat.format(info.shsj)}"
            }catch (e:Exception){
                tvAuditName.text="${info.auditName ?: ""}  ${info.shsj}"
            }
            // The status text is fixed and does not depend on info.
            tvStatus.text="审核通过"
        }
    }
    override fun initListener() {
    }

    override fun loadData() {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the bean that newInstance stored. Without these arguments, detailBean stays
        // null and loadHonor receives null.
        arguments?.let {
            detailBean=it.getParcelable("detail")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
