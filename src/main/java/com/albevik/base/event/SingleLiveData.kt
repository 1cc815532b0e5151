/*
 * Delivers each value set on this LiveData at most once. setValue raises a pending flag, and the
 * wrapping observer forwards a value only if it can atomically clear that flag; postValue also
 * reaches setValue on the main thread.
 */
package com.albevik.base.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 事件发生器，确保事件只使用一次
 */

class SingleLiveData<T> : MutableLiveData<T>() {

    companion object {
        const val tag: String = "SingleLiveEvent"
    }

    /**
     * True from a setValue until the first wrapped observer consumes the value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            notifyPending(observer, t)
        })
    }

    private fun notifyPending(observer: Observer<in T>, t: T?) {
        // With several observers registered, only the first one dispatched receives the value; the
        // others find the flag already cleared.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue so that observers dispatched during that call
        // see it set.
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun clear() {
        // Goes through setValue, so active observers receive null as a new pending event.
        value = null
    }


}
