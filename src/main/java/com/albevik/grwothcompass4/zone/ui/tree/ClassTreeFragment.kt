/*
 * Shows a class's tree: score text, a progress bar, a background image and a tree picture, plus
 * icons that open contribution and ranking screens. The class id and name go from newInstance
 * through the fragment arguments into fields in onCreate. loadData passes the id to the presenter,
 * and showClassTreeScore, the ClassTreeView method, writes the returned entity into the views. The
 * view fields are lateinit and are set in initView, so they must be assigned before initListener,
 * processClick or showClassTreeScore use them.
 */
package com.albevik.grwothcompass4.zone.ui.tree

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ThemeColors
import app.helper.image.ImageLoader
import app.score.tree.ClassTreeScorePresenter
import app.classtree.view.ClassTreeView
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.ClassTreeScoreEntity
import com.albevik.grwothcompass4.zone.R
import kotlinx.android.synthetic.main.fragment_class_tree.*

//班级树
class ClassTreeFragment : BaseFragment<ClassTreeView, ClassTreeScorePresenter>(), ClassTreeView {

    companion object {
        /**
         * Both values may be null. They are stored under the same keys that onCreate reads back,
         * so renaming a key here means renaming it there too.
         */
        @JvmStatic
        fun newInstance(classId: String?, className: String?): ClassTreeFragment {
            val fragment = ClassTreeFragment()
            val bundle = Bundle()
            bundle.putString("classId", classId)
            bundle.putString("className", className)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var classId: String? = null
    private var className: String? = null
    private lateinit var classScoreText: TextView
    private lateinit var contributionIcon: ImageView
    private lateinit var rankIcon: ImageView
    private lateinit var backgroundImage: ImageView
    private lateinit var classTreeImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was created without newInstance; both fields then
        // stay null.
        val bundle = arguments
        bundle?.let {
            classId = bundle.getString("classId")
            className = bundle.getString("className")
        }
    }

    // Clamps the level into 1..22 and looks up the drawable named img_tcl_<level>. For example,
    // level 0 gives img_tcl_1, 30 gives img_tcl_22, and 7 gives img_tcl_7. getIdentifier returns 0
    // when no drawable has that name.
    private fun getLevelDrawableId(level: Int): Int {
        var classLevel = level
        if (classLevel > 22) {
            classLevel = 22
        } else if (classLevel < 1) {
            classLevel = 1
        }
        return resources.getIdentifier(
            "img_tcl_$classLevel",
            "drawable",
            mActivity.packageName
        )
    }

    // A null entity leaves every view as it was. The tree image call passes a drawable chosen from
    // the entity's level through getLevelDrawableId.
    override fun showClassTreeScore(entity: ClassTreeScoreEntity?) {
        entity?.let {
            classScoreText.text = it.jf.toString()
            progressBar.progress = it.progress
            ImageLoader.getInstance()
                .loadImage(mActivity, it.treeBgPath, backgroundImage, R.drawable.img_class_rank_bg)
            ImageLoader.getInstance()
                .loadImage(mActivity, it.treePath, classTreeImage, getLevelDrawableId(it.level))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_class_tree
    }

    override fun initListener() {
        setOnClick(contributionIcon)
        setOnClick(rankIcon)
        setOnClick(classScoreText)
        // A tap on the score text reloads the score through loadData, the same action processClick
        // takes for that view.
        classScoreText.setOnClickListener {
            loadData()
        }
    }

    // Views are matched by identity against the fields set in initView. The contribution screen
    // receives the class id and name; the ranking screen receives no extras.
    override fun processClick(v: View?) {
        when (v) {
            contributionIcon -> {
                ARouter.getInstance()
                    .build("/zone/ContributionListActivity")
                    .withString("classId", classId)
                    .withString("className", className)
                    .navigation()
            }
            rankIcon -> {
                ARouter.getInstance()
                    .build("/zone/RankListByClassesActivity")
                    .navigation()
            }
            classScoreText -> {
                loadData()
            }
        }

    }

    override fun initView() {
        classScoreText = findView(R.id.tvClassScore)
        contributionIcon = findView(R.id.ivContribution)
        rankIcon = findView(R.id.ivRank)
        backgroundImage = findView(R.id.ivBg)
        classTreeImage = findView(R.id.ivClassTree)

        // In the parent package both icons become INVISIBLE rather than GONE, so they keep their
        // space in the layout.
        val isParentEnd = ThemeColors.getInstance().isParentPackage
        if (isParentEnd) {
            contributionIcon.visibility = View.INVISIBLE
            rankIcon.visibility = View.INVISIBLE
        }
        // The score text is hidden with GONE; showClassTreeScore still writes the score into it.
        classScoreText.visibility = View.GONE
    }

    override fun initData() {
    }

    // classId may be null if no arguments were passed; it goes to the presenter as is.
    override fun loadData() {
        mPresenter.loadClassTreeScore(classId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
