/*
 * Lets a user create a custom evaluation index under a parent index. They choose add or deduct,
 * pick a score from preset chips or type one, and may attach a logo image. The parent index,
 * active id, course id and objects arrive as fragment arguments. initData builds up to five
 * ascending score steps from the parent's score and interval. On confirm the name and score are
 * validated and everything goes to the presenter, whose onIndexSaved callback closes the screen.
 * The logo is uploaded in the background, and its returned path is kept for submission.
 */
package com.albevik.growthcompass4.index.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import app.index.flex.ScoreFlexAdapter
import app.util.ThemeColors
import app.util.UploadHelper
import app.helper.image.ImageLoader
import app.evaluation.index.presenter.IndexAddPresenter
import app.evaluation.view.IndexSaveView

import com.zenlavex.lib.utils.StringUtils
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.lib.widget.view.CircleImageView
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.UserEObjectEntity
import com.albevik.base.widget.flexbox.FlexLayout
import com.albevik.growthcompass4.index.R
import com.yanzhenjie.album.AlbumFile

import com.yanzhenjie.album.Album

import io.reactivex.disposables.Disposable

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CustomIndexFragment : BaseFragment<IndexSaveView, IndexAddPresenter>(), IndexSaveView {
    private var indexLogo: CircleImageView? = null
    private var nameEditText: EditText? = null
    private var flexLayout: FlexLayout? = null
    private var scoreEditText: EditText? = null
    private var confirmButton: Button? = null
    /**
     * Holds either the tapped chip value or, at submit, the typed value; initData sets it to the
     * lowest step first.
     */
    private var score: Double = 0.0
    private var scoreAdapter: ScoreFlexAdapter? = null
    /**
     * Stays null until an upload succeeds, so an index without a logo is submitted with null.
     */
    private var imagePath: String? = null
    private var disposable: Disposable? = null
    private var parentIndex: EvalutionIndexInfo? = null
    private var activeId: String? = null
    private var courseId: String?= null
    private var radioGroup: RadioGroup? = null
    private var addRadioButton: RadioButton? = null
    private var deductionRadioButton: RadioButton? = null
    /**
     * Set from the radio group: 1 for add, 2 for deduction; initView uses it to check the matching
     * button.
     */
    private var scoreType: Int = 1
    private var eObjects: List<UserEObjectEntity>? = null
    private var scoreList: MutableList<Double> = arrayListOf()
    /**
     * The most steps initData generates; fewer come out when the interval is zero.
     */
    private var scoreCount = 5
    override fun onIndexSaved() {
        mActivity.onBackPressed()
    }

    private fun submitScore() {
        // An empty name stops submission with a toast.
        nameEditText?.text.toString().also {
            if (StringUtils.isEmpty(it)) {
                ToastUtils.showShort("请输入指标名称!")
                return
            }
        }
        scoreEditText?.text.toString().also {
            // An empty field keeps the chip score. Non-numeric text like "5a" aborts with a toast,
            // and a typed number replaces the chip value.
            if(!StringUtils.isEmpty(it)) {
                score = it.toDoubleOrNull() ?: run {
                    ToastUtils.showShort("请输入正确的分数!")
                    return
                }
            }
        }

        // The list is sorted ascending, so its last entry is the maximum. With steps [2,3,4,5,6],
        // a typed 7 is rejected. An empty list makes the limit 0.0.
        scoreList.lastOrNull().also {
            val targetScore = it?:0.0
            if (score > targetScore) {
                ToastUtils.showShort("输入分数超过最大分数(${targetScore}分)!")
                return
            }
        }

        mPresenter.submitIndex(
            parentIndex,
            activeId,
            imagePath,
            nameEditText?.text.toString(),
            scoreType,
            score,
            eObjects,
            courseId
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(
            activeId: String?,
            indexInfo: EvalutionIndexInfo?,
            courseId: String?,
            eObjects: List<UserEObjectEntity>? = null
        ) =
            CustomIndexFragment().apply {
                arguments = Bundle().apply {
                    putString("activeId", activeId)
                    putParcelable("indexInfo", indexInfo)
                    putString("courseId", courseId)
                    // The list is cast, so a non-null eObjects must actually be an ArrayList or
                    // this throws.
                    putParcelableArrayList("eObjects", eObjects as ArrayList?)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            activeId = it.getString("activeId")
            parentIndex = it.getParcelable("indexInfo")
            courseId = it.getString("courseId")
            eObjects =
                it.getParcelableArrayList<UserEObjectEntity>("eObjects")
        }
    }

    override fun getLayoutId() = R.layout.index_fragment_custom_index

    override fun initData() {
        val df = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT))
        // indexInfo must have been passed; otherwise the !! throws here.
        var indexScore = df.format(parentIndex!!.score).toDouble()
        val intervalScore = df.format(parentIndex!!.intervalScore).toDouble()
        // Each pass rounds to two decimals. For a score of 2 and an interval of 1 the steps are 2,
        // 3, 4, 5 and 6.
        for (i in 0 until scoreCount) {
            scoreList.add(df.format(indexScore).toDouble())
            // A zero interval yields just the one base score instead of five equal steps.
            if(intervalScore == 0.0){
                break
            }
            indexScore += intervalScore
        }
        if(scoreList.size > 1){
            // A negative interval produces a descending list, for example 10, 8, 6, 4, 2; sorting
            // makes it 2 to 10, so index 0 is always the smallest.
            scoreList.sortWith(DoubleComparator())
        }
        //设置默认选中
        score = scoreList.firstOrNull()?:parentIndex!!.score
        scoreAdapter = ScoreFlexAdapter(scoreList)
        scoreAdapter?.setSelectedPosition(0)
        flexLayout?.setAdapter(scoreAdapter)
        //设置最高分
        scoreEditText?.hint = "自定义分值(满分${scoreList.lastOrNull()?:0.0}分)"
    }

    override fun initListener() {
        radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbtn_custom_add) {
                scoreType = 1
            } else if (checkedId == R.id.rbtn_custom_deduction) {
                scoreType = 2
            }
        }
        setOnClick(indexLogo)
        setOnClick(confirmButton)
        // A tapped chip sets the score, but a non-empty typed value still overrides it at submit.
        flexLayout?.setOnItemClickListener { parent, position ->
            score = scoreList[position]
        }

    }

    override fun initView() {
        indexLogo = findView(R.id.index_logo) as CircleImageView?
        nameEditText = findView(R.id.et_name) as EditText?
        flexLayout = findView(R.id.flexlayout) as FlexLayout?
        flexLayout?.setDefauleSelect(0)
        scoreEditText = findView(R.id.et_index_score) as EditText?

        confirmButton = findView(R.id.btn_index) as Button?
        confirmButton?.setBackgroundColor(ThemeColors.getInstance().themeColor)
        radioGroup = findView(R.id.radioGroup) as RadioGroup?
        addRadioButton = findView(R.id.rbtn_custom_add) as RadioButton?
        deductionRadioButton = findView(R.id.rbtn_custom_deduction) as RadioButton?
        if (scoreType == 1) {
            addRadioButton?.isChecked = true
        } else if (scoreType == 2) {
            deductionRadioButton?.isChecked = true
        }
    }

    private fun pickImage() {
        // The picker allows up to three images, but onAlbumSelected uses only the first.
        Album.image(this)
            .multipleChoice()
            .selectCount(3)
            .onResult { onAlbumSelected(this, it) }
            .start()
    }

    private fun onAlbumSelected(
        fragment: CustomIndexFragment,
        result: ArrayList<AlbumFile>
    ) {
        // The picked file is shown as a local preview before the upload finishes.
        ImageLoader.getInstance().loadImage(
            fragment.mActivity,
            result[0].path,
            fragment.indexLogo,
            R.drawable.icon_defaultindex
        )
        // The upload handle is kept so onDestroy can cancel it if it is still running.
        fragment.disposable =
            UploadHelper.uploadAuto(fragment.mActivity, result[0].path, object : UploadHelper.UploadCallback {
                override fun onSuccess(str: String?) {
                    fragment.setImagePath(str)
                }

                // A failed upload is ignored and keeps the previous imagePath, while the preview
                // still shows the new picture.
                override fun onFailure(str: String?) = Unit
            })
    }

    fun setImagePath(imagePath: String?) {
        this.imagePath = imagePath
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun processClick(v: View?) {
        when (v) {
            indexLogo -> pickImage()
            confirmButton -> submitScore()
        }
    }

    override fun loadData() = Unit
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
