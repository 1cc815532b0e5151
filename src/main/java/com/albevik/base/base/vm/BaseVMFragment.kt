/*
 * Fragment counterpart of the activity base: onCreateView inflates the subclass layout once and
 * keeps the binding, and onViewCreated resolves and binds the ViewModel and observes its LiveData.
 * It then calls initView, initListener and initData, in that order. Observers are tied to the view
 * lifecycle so they stop when the view is destroyed, and clicks from observers or from onClick end
 * in processClick.
 */
package com.albevik.base.base.vm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseVMFragment<T : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    View.OnClickListener {
    private var viewModelId: Int = 0//将要被创建的ViewModel的id
    var viewModel: VM? = null

    /**
     * Survives view recreation because onCreateView only inflates while this is null, so a
     * returning view reuses the same root.
     */
    var binding: T? = null//让子活动继承实现

    private fun initViewDataBinding( ) {
        viewModelId = initVariableId() //子活动传过来被创建ViewModel的id
        //如果没有传 ViewModel自动创建一个
        if (viewModel == null) {
            var modelType: Type? = javaClass.genericSuperclass //获取带有泛型的Class类型
            // Walks up from the concrete class: for B : A and A : BaseVMFragment<ABinding, AVM>,
            // B's superclass is the plain Class A, and A's superclass is parameterized, so the
            // loop stops there and index 1 gives AVM.
            while (modelType is Class<*> && modelType != BaseVMFragment::class.java) {
                modelType = modelType.genericSuperclass
            }
            val modelClass = if (modelType is ParameterizedType) {//判断 modelType是否是有泛型的Class类型
                // Index 1 is VM; this works only when the nearest parameterized superclass is this
                // class with concrete type arguments.
                modelType.actualTypeArguments[1] as Class<VM>//取第二个泛型参数 VM 的 Class
            } else {
                BaseViewModel::class.java
            }
            // Scoped to this fragment rather than its host activity, so it is not shared with the
            // activity or other fragments.
            viewModel = createViewModel(this, modelClass) as VM
        }
        binding?.lifecycleOwner = this //让binding持有 view的生命周期
        binding?.setVariable(viewModelId, viewModel)
    }

    /**
     * 创建ViewModel
     */
    fun <T : ViewModel> createViewModel(fragment: Fragment, cls: Class<T>): T {
        return ViewModelProvider(fragment).get(cls)
    }

    /**
     * =====================================
     * =============== 注册监听 ===============
     * =====================================
     */
    private fun registorUIChangeLiveDataCallBack() {
        //通用型  注册监听生命周期
        (viewModel as BaseViewModel).run {
            // The ViewModel receives the fragment's own lifecycle rather than the view's.
            lifecycle = this@BaseVMFragment.lifecycle
            //跳转页面
            startActivityData.observe(this@BaseVMFragment.viewLifecycleOwner, object : Observer<Map<String, Any>> {
                override fun onChanged(params: Map<String, Any>?) {
                    this@BaseVMFragment.startActivity(
                        params!![BaseViewModel.ParameterField.CLASS] as Class<*>,
                        params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    )
                }
            })
            //加载对话框显示
            showDialogData.observe(this@BaseVMFragment.viewLifecycleOwner, object : Observer<String> {
                override fun onChanged(title: String?) {
                    this@BaseVMFragment.showDialog(title)
                }
            })
            //加载对话框消失
            dismissDialogData.observe(this@BaseVMFragment.viewLifecycleOwner, object : Observer<Void> {
                override fun onChanged(t: Void?) {
                    this@BaseVMFragment.dismissDialog()
                }
            })
            //返回事件
            onbackpressDialogData.observe(this@BaseVMFragment.viewLifecycleOwner, object : Observer<Void> {
                override fun onChanged(t: Void?) {
                    // Back is delegated to the host activity; nothing happens if the fragment is
                    // detached.
                    this@BaseVMFragment.activity?.onBackPressed()
                }
            })

            clickData.observe(this@BaseVMFragment.viewLifecycleOwner, object : Observer<View> {
                override fun onChanged(view: View?) {
                    this@BaseVMFragment.processClick(view)
                }
            })
        }
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(context, clz)
        if (bundle != null)
            intent.putExtras(bundle)
        startActivity(intent)
    }

    fun showDialog(title: String?) {

    }

    fun dismissDialog() {

    }

    fun setOnClick(view: View) {
        // Unlike the activity version, the fragment itself is the listener, so clicks go to
        // onClick and then processClick.
        view.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        processClick(v)
    }

    /**
     * =====================================
     * =====================================
     * ============ Fragment 生命周期 =========
     * =====================================
     * =====================================
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once; later calls return the kept binding's root.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                initContentView(inflater, container, savedInstanceState),
                container,
                false
            )
        }
        return binding?.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding happens when the fragment is destroyed, not when its view is.
        binding?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding already exists from onCreateView, so the ViewModel can be assigned to it
        // here.
        initViewDataBinding( ) //创建VM
        registorUIChangeLiveDataCallBack() //注册监听
        initView()
        initListener()
        // Runs after initListener, the reverse of the activity's order.
        initData() //初始化数据
    }

    abstract fun processClick(view: View?)//失去焦点 刷新 等都在这里 自行判断
    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()
    /**
     * Returns the layout id; inflation into container is done by onCreateView.
     */
    abstract fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int //DataBindingUtil.setContentView
    abstract fun initVariableId(): Int //ViewModel 的id

}
