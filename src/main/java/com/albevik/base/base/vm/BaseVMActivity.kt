/*
 * Builds a subclass's data-bound screen, optionally placing it inside a shared root layout that
 * carries a toolbar, obtains a ViewModel from the subclass's second type argument, and stores it
 * in the layout variable the subclass names. onCreate fixes the order: register with App,
 * initParams, bar colors, binding and ViewModel setup, toolbar wiring, then observing the
 * ViewModel's LiveData before initView, initData and initListener run. Navigation, dialog, back
 * and click events posted by the ViewModel are turned into activity calls, and both observed
 * clicks and onClick end in processClick.
 */
package com.albevik.base.base.vm

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.listener.ActivityClickListener
import app.util.ThemeColors
import com.zenlavex.lib.application.App
import com.zenlavex.lib.utils.BarUtils
import com.albevik.base.R
import com.albevik.base.databinding.BaseLayoutRootBinding
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<T : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(),
    View.OnClickListener {
    /**
     * Binding variable id that receives the ViewModel; it comes from initVariableId during binding
     * setup.
     */
    private var viewModelId: Int = 0//将要被创建的ViewModel的id
    lateinit var binding: T//让子活动继承实现
    /**
     * A subclass may assign this in initParams, which runs before binding setup, and then no
     * ViewModel is created automatically.
     */
    var viewModel: VM? = null

    /**
     * Non-null only when hasToolbar() is true; otherwise every toolbar helper below does nothing.
     */
    var rootBinding: BaseLayoutRootBinding?=null

    private fun initViewDataBiding(bundle: Bundle?) {
        if (hasToolbar()) {
            rootBinding = DataBindingUtil.setContentView<BaseLayoutRootBinding>(this, R.layout.base_layout_root)
            // Inflated with no parent and attachToParent false, because it is added to
            // contentContainer on the next line.
            binding = DataBindingUtil.inflate(layoutInflater, initContentView(bundle), null,false)
            rootBinding?.contentContainer?.addView(binding.root)
        } else {
            binding = DataBindingUtil.setContentView(this, initContentView(bundle))
        }
        viewModelId = initVariableId() //子活动传过来被创建ViewModel的id
        //如果没有传 ViewModel自动创建一个
        if (viewModel == null) {
            // Only the direct superclass is read: for Main : BaseVMActivity<MainBinding, MainVM>
            // the arguments are [MainBinding, MainVM], so index 1 gives MainVM; a subclass of Main
            // sees a non-parameterized superclass and gets BaseViewModel.
            val modelType = javaClass.genericSuperclass //获取带有泛型的Class类型
            val modelClass = if (modelType is ParameterizedType) {//判断 modelType是否是有泛型的Class类型
                modelType.actualTypeArguments[1] as Class<VM>//取第二个泛型参数 VM 的 Class
            } else {
                BaseViewModel::class.java
            }
            // Scoped to this activity, so the same instance comes back after a configuration
            // change.
            viewModel = createViewModel(this, modelClass) as VM
        }
        // A lifecycle owner is needed for LiveData used in layout expressions to update the views.
        binding.lifecycleOwner = this //让binding持有 view的生命周期
        binding.setVariable(viewModelId, viewModel)
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, clz)
        if (bundle != null)
            intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 创建ViewModel
     */
    fun <T : ViewModel> createViewModel(activity: AppCompatActivity, cls: Class<T>): T {
        // Returns the instance already stored for cls in this owner, otherwise creates one with
        // the owner's default factory.
        return ViewModelProvider(activity).get(cls)
    }

    /**
     * =====================================
     * =============== 注册监听 ===============
     * =====================================
     */
    private fun registorUIChangeLiveDataCallBack() {
        //通用型  注册监听生命周期
        (viewModel as BaseViewModel).run {
            // Gives the ViewModel the activity's lifecycle.
            lifecycle = this@BaseVMActivity.lifecycle
            //跳转页面
            startActivityData.observe(this@BaseVMActivity, object : Observer<Map<String, Any>> {
                // The map must hold a Class under CLASS, and the BUNDLE entry may be absent; a
                // null map throws at the !! access.
                override fun onChanged(params: Map<String, Any>?) {
                    this@BaseVMActivity.startActivity(
                        params!![BaseViewModel.ParameterField.CLASS] as Class<*>,
                        params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    )
                }
            })
            //加载对话框显示
            showDialogData.observe(this@BaseVMActivity, object : Observer<String> {
                override fun onChanged(title: String?) {
                    this@BaseVMActivity.showDialog(title)
                }
            })
            //加载对话框消失
            dismissDialogData.observe(this@BaseVMActivity, object : Observer<Void> {
                override fun onChanged(t: Void?) {
                    this@BaseVMActivity.dismissDialog()
                }
            })
            //返回事件
            onbackpressDialogData.observe(this@BaseVMActivity, object : Observer<Void> {
                override fun onChanged(t: Void?) {
                    this@BaseVMActivity.onBackPressed()
                }
            })
            //点击事件
            clickData.observe(this@BaseVMActivity, object : Observer<View> {
                override fun onChanged(view: View?) {
                    // ViewModel-posted clicks reach the same processClick as clicks routed through
                    // onClick.
                    this@BaseVMActivity.processClick(view)
                }
            })
        }
    }

    fun showDialog(title: String?) {

    }

    fun dismissDialog() {

    }

    private fun setNavigationOnClickListener() {
        rootBinding?.toolbar?.setNavigationOnClickListener(View.OnClickListener {
            // Returning true from onInterceptNavigation consumes the toolbar navigation click, so
            // onBackPressed is skipped.
            if (onInterceptNavigation()) return@OnClickListener
            onBackPressed()
        })
    }

    fun setNavigationIcon(@DrawableRes resId: Int) {
        rootBinding?.toolbar?.setNavigationIcon(resId)
    }

    /**
     * Clicks go through ActivityClickListener bound to this activity.
     */
    fun setOnClick(view: View) {
        val listener = ActivityClickListener(this)
        view.setOnClickListener(listener)
    }

    /**
     * Returning false sets the subclass layout directly, so rootBinding stays null and no support
     * action bar or navigation listener is installed.
     */
    open fun hasToolbar(): Boolean {
        return true;
    }

    open fun onInterceptNavigation(): Boolean {
        return false;
    }

    /**
     * Called in onCreate before the content view is set.
     */
    open fun iniActionbarColor() {
        BarUtils.setTransparentStatusBar(this)
        BarUtils.setColorBar(this, ThemeColors.getInstance().themeColor, 0, false)
    }

    fun setToolBarBackgroundColor(@ColorInt color: Int) {
        rootBinding?.toolbar?.setBackgroundColor(color)
    }

    override fun onClick(v: View?) {
        processClick(v)
    }

    /**
     * =====================================
     * =====================================
     * ============ Activity 生命周期 =========
     * =====================================
     * =====================================
     */


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.addActivity(this)
        // Runs before binding setup so a subclass can prepare values, or the ViewModel, that later
        // steps use.
        initParams() //初始化参数
        iniActionbarColor()
        initViewDataBiding(savedInstanceState) //创建VM
        if (hasToolbar()) {
            // Must follow initViewDataBiding, since rootBinding is only created there.
            setSupportActionBar(rootBinding?.toolbar)
            setNavigationOnClickListener()
        }
        // Needs viewModel to be non-null, so it must follow binding setup.
        registorUIChangeLiveDataCallBack() //注册监听
        initView()
        initData() //初始化数据
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        App.removeActivity(this)
        // rootBinding exists only in toolbar mode.
        if (rootBinding != null) {
            rootBinding!!.unbind()
        }
        binding.unbind()
    }

    abstract fun processClick(view: View?)//失去焦点 刷新 等都在这里 自行判断
    abstract fun initParams()
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    /**
     * Returns the layout resource id; the base class inflates it.
     */
    abstract fun initContentView(savedInstanceState: Bundle?): Int //DataBindingUtil.setContentView
    /**
     * Id of the layout variable that the ViewModel is assigned to.
     */
    abstract fun initVariableId(): Int //ViewModel 的id
}
