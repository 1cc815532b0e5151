/*
 * Shows one award record, either as a star entry or as an honor entry with an attachment banner,
 * member, creator and audit status, and lets an auditor pass or reject it. initParams reads the
 * intent extras, and initView picks the layout and, in audit mode, builds the pass and reject
 * dialog views. initData asks the view model for the award only when none came with the intent.
 * Award LiveData re-renders through refreshAward and showAward, and audit-result LiveData patches
 * the in-memory award through applyAuditResult. That sets a flag, so going back returns RESULT_OK
 * with the list position the activity was given.
 */
package com.albevik.growthcompass2.honor.ui.info

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import app.util.AvatarLoader
import app.util.DateHelper
import app.util.ThemeColors
import app.helper.image.ImageLoader

import com.bigkoo.convenientbanner.holder.Holder

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.LogUtils
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.vm.BaseVMActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.UserBean
import com.albevik.base.widget.CountSeekBar
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.databinding.ActivityHonorInfoBinding
import com.albevik.growthcompass2.honor.ui.info.viewmodel.HonorInfoViewModel

@Route(path = "/honor/HonorInfoActivity")
class HonorInfoActivity:BaseVMActivity<ActivityHonorInfoBinding,HonorInfoViewModel>() {
    /**
     * Chooses between the star layout and the honor layout, both in initView and in showAward.
     */
    var star:Boolean=false
    /**
     * The pass and reject dialog views below are built only when this is true; the audit action
     * bar is shown only then as well.
     */
    var audit:Boolean=false
    var award: AwardBean? = null
    /**
     * Stays -1 when the caller passes no position; onBackPressed sends it back unchanged.
     */
    var position:Int=0
    var awardId:String?=null
    /**
     * Becomes true once an audit result arrives, and decides whether onBackPressed sets a result.
     */
    private var changed=false

    private var scoreBar:CountSeekBar?=null
    /**
     * Score that submitAudit sends. It is seeded from the award in showAuditScore and then follows
     * the slider.
     */
    private var score:Double=0.0
    lateinit var passView:View
    lateinit var passCancle:TextView
    lateinit var passPosivive:TextView

    lateinit var unpassView:View
    lateinit var group:RadioGroup
    lateinit var vertifyEdit: EditText
    lateinit var unpassCancle: TextView
    lateinit var unpassPositive: TextView

    /**
     * Backs the banner, its page counter and the gallery. It stays empty until showAward gets a
     * non-empty attachment list.
     */
    private var attachments:List<Attachment> = mutableListOf()
    private var currentUser:UserBean?=null
    private var passDialog:AlertDialog?=null
    private var unpassDialog:AlertDialog?=null
    /**
     * A value of 3 makes the star member label use the class prefix instead of the student prefix.
     */
    private var displayMode=1
    override fun initParams() {
        intent?.let {
            star=it.getBooleanExtra("isStar",false)
            audit=it.getBooleanExtra("isAudit",false)
            award=it.getParcelableExtra("awardBean")
            position=it.getIntExtra("position",-1)
            awardId=it.getStringExtra("awardId")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_honor_info
    }

    override fun initVariableId(): Int {
        return -1
    }

    /**
     * When the award came with the intent it is drawn immediately. Otherwise the screen waits for
     * the award LiveData after initData's load.
     */
    override fun initView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title="详情"

        if(star){
            binding.honorDetail.layoutHonor.visibility=View.GONE
            binding.starDetail.layoutStar.visibility=View.VISIBLE
        }else{
            binding.honorDetail.layoutHonor.visibility=View.VISIBLE
            binding.starDetail.layoutStar.visibility=View.GONE
        }

        if(audit){
            binding.honorDetail.layoutAuditAction.visibility=View.VISIBLE
            // Building the pass dialog here also seeds the score bar from an award passed in the
            // intent.
            initPassDialog()
            initUnpassDialog()
        }else{
            binding.honorDetail.layoutAuditAction.visibility=View.GONE
        }

        award?.let { showAward(it) }
    }

    override fun initData() {
        currentUser= Commons.getInstance().getUserBean()
        // An award passed by parcel skips the network load; otherwise awardId, possibly null, goes
        // to the view model.
        if (award==null){
            viewModel?.loadAward(awardId)
        }
    }

    override fun initListener() {
        viewModel?.getAwardLiveData()?.observe(this, Observer {
            refreshAward(it)
        })
        viewModel?.getAuditResultLiveData()?.observe(this, Observer {
            applyAuditResult(it.remark,it.score,it.auditStatus)
        })
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Both action buttons go through setOnClick, so their taps arrive in processClick.
        setOnClick(findViewById<TextView>(R.id.prizeVertifyPass))
        setOnClick(findViewById<TextView>(R.id.prizeVertifyUnpass))

        binding.honorDetail.banner.setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Converts the zero-based page to a one-based counter; for example, page 0 of 3
            // attachments reads "1/3".
            override fun onPageSelected(position: Int) {
                findViewById<AppCompatTextView>(R.id.prizeCount).text= "${position.plus(1)}/${attachments.size}"
            }
        })
        // Collects every attachment path and opens the gallery at the tapped index.
        binding.honorDetail.banner.setOnItemClickListener {
            val list = mutableListOf<String>()
            attachments.forEach {
                list.add(it.FJLJ)
            }
            com.yanzhenjie.album.Album.gallery(this).checkedList(ArrayList(list)).currentPosition(it).start()
        }


    }

    /**
     * Matches the clicked view by identity against the action buttons and the dialog buttons. Pass
     * submits result 2 with no remark, and reject submits 3 with the typed text.
     */
    override fun processClick(v: View?) {
        when(v){
            findViewById<TextView>(R.id.prizeVertifyPass)->{
                showPassDialog(passView)
            }
            findViewById<TextView>(R.id.prizeVertifyUnpass)->{
                showUnpassDialog(unpassView)
            }
            passCancle->passDialog?.dismiss()
            unpassCancle->unpassDialog?.dismiss()
            passPosivive->{
                submitAudit(2,null)
                passDialog?.dismiss()
            }
            unpassPositive->{
                submitAudit(3,vertifyEdit.text.toString())
                unpassDialog?.dismiss()
            }
        }
    }

    /**
     * Returns false because initView installs the layout's own toolbar with setSupportActionBar.
     */
    override fun hasToolbar(): Boolean {
        return false
    }

    /**
     * The star branch fills four labelled lines. The honor branch fills the banner, fields, member
     * photo, creator and audit section; creator and auditor are looked up through callbacks.
     */
    private fun showAward(bean: AwardBean) {
        if (star){
            binding.starDetail.tvStarName.text="名\t\t称:\t${bean.awardName}"
            binding.starDetail.tvStarMember.text=("${if (displayMode==3) "班\t\t级:\t" else "学\t\t生:\t"}${bean.memberName}")
            binding.starDetail.tvStarScore.text="得\t\t分:\t${bean.score}分"
            binding.starDetail.tvStarCreator.text="添加人:\t系统自动添加\t${bean.createTime}"
        }else{
            // With no attachments the banner is hidden and the toolbar takes the theme colour.
            if (bean.attachments==null||bean.attachments.isEmpty()){
                binding.honorDetail.layoutBanner.visibility=View.GONE
                binding.toolbar.setBackgroundColor(ThemeColors.getInstance().getThemeColor())
            }else{  // 显示可支持播放的 View
                binding.honorDetail.layoutBanner.visibility=View.VISIBLE
                bean.attachments.apply {
                    attachments=this
                    binding.honorDetail.tvCount.text=" 1/${attachments.size}"
                }
                binding.honorDetail.banner.setPages({ ImageViewFactory() }, attachments)
                // Starts auto-turning every 5000 ms only if it isn't already running, so a
                // repeated refresh does not restart it.
                if (!binding.honorDetail.banner.isTurning()){
                    binding.honorDetail.banner.startTurning(5000)
                }
            }
            binding.honorDetail.tvAwardName.text=bean.awardName

            binding.honorDetail.tvAwardDate.text="获奖日期:${DateHelper.toDashDate(bean.awardTime)}"
            binding.honorDetail.tvAwardTime.text=DateHelper.toDashDate(bean.awardTime)
            binding.honorDetail.tvLevel.text=bean.levelName
            // INVISIBLE rather than GONE keeps the space of an empty level or category.
            binding.honorDetail.tvLevel.visibility=if (TextUtils.isEmpty(bean.levelName)) View.INVISIBLE else View.VISIBLE
            binding.honorDetail.tvCategory.text=bean.categoryName
            binding.honorDetail.tvCategory.visibility=if (TextUtils.isEmpty(bean.categoryName)) View.INVISIBLE else View.VISIBLE
            binding.honorDetail.tvScore.text=bean.score.toString()
            binding.honorDetail.tvMemberName.text=bean.memberName
            // memberType 1 loads a student avatar, 2 a teacher avatar, 3 hides the photo and 4
            // loads a group image. Any other value leaves the photo view untouched.
            when(bean.memberType){
                1-> AvatarLoader.loadStudentAvatar(this,bean.photo,binding.honorDetail.ivMemberPhoto,1)
                2-> AvatarLoader.loadTeacherAvatar(this,bean.photo,binding.honorDetail.ivMemberPhoto,1)
                3-> binding.honorDetail.ivMemberPhoto.visibility=View.GONE
                4->
                    ImageLoader.getInstance().loadImage(this,bean.photo,binding.honorDetail.ivMemberPhoto, R.drawable.icon_group_default)
            }
            binding.honorDetail.tvRemark.text=if (bean.remark.isNullOrEmpty()) "无" else bean.remark
            // The creator's name and photo are filled in only when this lookup calls back.
            Commons.getInstance().getUserEntity(bean.createUserType,bean.createUserId){
                binding.honorDetail.tvCreatorName.text=it.name
                AvatarLoader.loadTeacherAvatar(this,it.photo,binding.honorDetail.ivCreatorPhoto,1)
            }
            binding.honorDetail.tvCreateTime.text=DateHelper.toDashDate(bean.createTime)
            // The audit section stays hidden only for a record with no auditor and status 1 or
            // lower. In both callers award is the same object as bean, so the reads below match
            // it.
            if (bean.auditUserId.isNullOrEmpty()&&bean.auditStatus<=1){
                binding.honorDetail.groupAudit.visibility=View.GONE
            }else{
                binding.honorDetail.groupAudit.visibility=View.VISIBLE
                binding.honorDetail.tvAuditTime.text=DateHelper.toDashDate(award?.auditTime)
                // Status 2 shows the pass image, and any other status shows the unpass image.
                binding.honorDetail.ivAuditStatus.setImageResource(if (award?.auditStatus== 2) R.drawable.img_audit_pass else R.drawable.img_audit_unpass)
                binding.honorDetail.tvAuditRemark.text=award?.auditRemark
                binding.honorDetail.tvAuditRemark.visibility=if (award?.auditRemark.isNullOrEmpty())  View.GONE else View.VISIBLE
                // When there is no auditor id, the auditor's name and photo are hidden but keep
                // their space.
                if (bean.auditUserId.isNullOrEmpty()){
                    binding.honorDetail.ivAuditorPhoto.visibility=View.INVISIBLE
                    binding.honorDetail.tvAuditorName.visibility=View.INVISIBLE
                }else{
                    Commons.getInstance().getTeachEntity(bean.auditUserId){
                        binding.honorDetail.tvAuditorName.text=it.name
                        AvatarLoader.loadTeacherAvatar(this,it.picture,binding.honorDetail.ivAuditorPhoto,1)
                    }
                }
            }
        }
    }

    /**
     * A null award is ignored. In audit mode the score bar is re-seeded before rendering, so the
     * pass dialog reflects the loaded award.
     */
    fun refreshAward(bean: AwardBean?){
        bean?.let {
            award=it
            if (audit){
                showAuditScore()
            }
            showAward(it)
        }

    }

    /**
     * A banner page holder that creates a center-cropped ImageView and loads the attachment's FJLJ
     * path into it.
     */
    inner class ImageViewFactory : Holder<Attachment> {
        lateinit var imageView: ImageView
        override fun createView(context: Context): View {
            imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return imageView
        }

        override fun UpdateUI(context: Context, position: Int, data: Attachment) {
            AvatarLoader.loadDefaultPicture(context,data.FJLJ,imageView)
        }
    }

    /**
     * Sets the pass dialog's bar and score from the award; runs when the dialog is built and again
     * when an award loaded by id arrives.
     */
    private fun showAuditScore(){
        scoreBar?.let {
            if (award!=null&&award?.score!=0.0){
                // With scale 10 and an award score of 2.5, max and progress both become 25, so the
                // slider can only lower the score. A zero score leaves max alone and sets progress
                // to 0.
                it.max= (it.scale * (award?.score ?:0.0)).toInt()
            }
            it.progress=(it.scale * (award?.score ?:0.0)).toInt()
        }
        score= award?.score ?:0.0
    }

    /**
     * Inflates the pass dialog content, wires its buttons and score slider, and seeds the slider
     * from the award.
     */
    private fun initPassDialog(){
        val inflater = LayoutInflater.from(this)
        passView = inflater.inflate(R.layout.dialog_vertify_pass, null)
        passCancle=passView.findViewById(R.id.dialog_cancle)
        passPosivive=passView.findViewById(R.id.dialog_positive)
        scoreBar=passView.findViewById(R.id.seekBar)

        // progress is the score multiplied by the bar's scale
        scoreBar?.setScale(10)
        if (audit){
            showAuditScore()
        }

        scoreBar?.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Turns progress back into a score; for example, progress 17 at scale 10 gives
                // 1.7.
                score= progress.toDouble() / (seekBar as CountSeekBar).scale
                LogUtils.i(score)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        setOnClick(passCancle)
        setOnClick(passPosivive)
    }

    /**
     * The dialog is created around the given view on first use and reused afterwards, so any
     * slider position carries over between openings.
     */
    private fun showPassDialog(view: View){
        if (passDialog==null){
            val dialogBuilder=AlertDialog.Builder(this)
            dialogBuilder.setView(view)
            passDialog=dialogBuilder.create()
        }

        passDialog?.show()
    }

    /**
     * Choosing a reason in the radio group submits the rejection at once, with that button's text
     * as the remark.
     */
    private fun initUnpassDialog(){
        unpassView=LayoutInflater.from(this).inflate(R.layout.dialog_vertify_unpass, null)
        group=unpassView.findViewById(R.id.dialog_group)
        vertifyEdit=unpassView.findViewById(R.id.dialog_edit)
        unpassCancle=unpassView.findViewById(R.id.dialog_unpass_cancle)
        unpassPositive=unpassView.findViewById(R.id.dialog_unpass_positive)
        group.setOnCheckedChangeListener { radioGroup, i ->
            submitAudit(3,
                    radioGroup.findViewById<RadioButton>(i).text.toString())
            unpassDialog?.dismiss()
        }
        setOnClick(unpassCancle)
        setOnClick(unpassPositive)
    }

    private fun showUnpassDialog(view: View){
        if (unpassDialog==null){
            val builder=AlertDialog.Builder(this)
            builder.setView(view)
            unpassDialog=builder.create()
        }
        // Clears any reason typed earlier, so each opening starts empty.
        vertifyEdit.setText(null)
        unpassDialog?.show()
    }

    /**
     * The callers use result 2 for pass and 3 for reject. Any result other than 2 needs a
     * non-empty remark, or only a toast appears and nothing is sent. The current slider score is
     * sent with every result.
     */
    private fun submitAudit(result:Int,remark:String?){
        if (result!=2&&TextUtils.isEmpty(remark)){
            ToastUtils.showShort("请选择/填写不通过理由!")
            return
        }
        viewModel?.audit(award?.id,remark,score,result,award?.memberId,award?.levelName)
    }

    /**
     * Records the audit on the in-memory award using the current user and the current time, then
     * redraws the audit section. It also hides the action bar so no second audit can be started
     * from this screen.
     */
    private fun applyAuditResult(remark:String?,score:Double,result:Int){
        changed=true
        award?.auditStatus= result
        award?.auditUserId=currentUser?.userId
        award?.auditUserName=currentUser?.xsm
        award?.auditRemark= remark
        award?.auditTime= DateHelper.getNowDateTimeString()

        binding.honorDetail.groupAudit.visibility=View.VISIBLE
        binding.honorDetail.tvAuditorName.text= award?.auditUserName
        binding.honorDetail.tvAuditTime.text=DateHelper.toDashDate(award?.auditTime)
        binding.honorDetail.ivAuditStatus.setImageResource(if (award?.auditStatus== 2) R.drawable.img_audit_pass else R.drawable.img_audit_unpass)
        binding.honorDetail.tvAuditRemark.text=award?.auditRemark
        binding.honorDetail.tvAuditRemark.visibility=if (award?.auditRemark.isNullOrEmpty())  View.GONE else View.VISIBLE
        binding.honorDetail.layoutAuditAction.visibility=View.GONE
    }

    override fun onBackPressed() {
        // The caller receives the position only after an audit result has been applied.
        if (changed){
            intent.putExtra("position",position)
            setResult(RESULT_OK,intent)
        }
        super.onBackPressed()
    }

}
