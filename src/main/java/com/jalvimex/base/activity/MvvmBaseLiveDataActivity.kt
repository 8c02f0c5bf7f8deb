package com.jalvimex.base.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.jalvimex.base.viewmodel.BaseLiveDataViewModel
import java.lang.reflect.ParameterizedType

/**
 * Sets the layout of getLayoutId(), binds it with the binding class V, makes the ViewModel VM and
 * then calls initView().
 */
abstract class MvvmBaseLiveDataActivity<V : ViewBinding, VM : BaseLiveDataViewModel<*>> :
    AppCompatActivity() {

    lateinit var mDataBinding: V
    lateinit var mViewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val root: View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        mDataBinding = (types[0] as Class<V>).getMethod("bind", View::class.java).invoke(null, root) as V
        mViewModel = ViewModelProvider(this).get(types[1] as Class<VM>)
        initView()
    }
}
