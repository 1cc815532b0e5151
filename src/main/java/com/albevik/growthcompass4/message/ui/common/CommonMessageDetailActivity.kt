/*
 * Routed detail screen for a common message. It reads the message bean from the launching intent
 * and asks DetailPresenter for the full detail using the bean's id, hdId and glId. When the detail
 * arrives through showMessageDetail, it places either an honor fragment or an evaluate fragment
 * into containerMessage.
 */
package com.albevik.growthcompass4.message.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import message.ui.DetailPresenter
import message.ui.DetailView
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.growthcompass4.message.R
import com.albevik.growthcompass4.message.bean.MessageCommonBean
import com.albevik.growthcompass4.message.bean.MessageDetailBean

@Route(path = "/message/CommonMessageDetailActivity")
class CommonMessageDetailActivity : BaseActivity<DetailView, DetailPresenter>(),DetailView {
    var messageBean: MessageCommonBean? = null


    override fun getLayoutId(): Int =R.layout.activity_common_message_detail
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // initView and initData both use messageBean, so it must be read here. If the "info" extra
        // is missing, messageBean stays null and the presenter receives null ids.
        if (intent != null) {
            messageBean = intent.getParcelableExtra("info")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = messageBean?.activeName + "详情"
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
    }

    override fun processClick(v: View?) {
    }

    override fun initData() {
        mPresenter.loadMessageDetail(messageBean?.id,messageBean?.hdId,messageBean?.glId)
    }

    override fun showMessageDetail(bean: MessageDetailBean?) {
        // Only an hdId equal to the literal "Hornor" selects the honor fragment. Any other value,
        // including a null bean, goes to the evaluate fragment.
        if(bean?.hdId == "Hornor"){
            smartFragmentReplace(R.id.containerMessage, MessageHonorDetailFragment.newInstance(bean))
        }else{
            smartFragmentReplace(R.id.containerMessage,MessageEvaluateDetailFragment.newInstance(bean))
        }

    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }
}
