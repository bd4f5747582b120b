/*
 * MutableLiveData that counts every set or post in a version number, so observers can skip values
 * they have already seen. The extended observe wraps the caller's observer in a BaseObserver,
 * which records the version at registration and tracks the owner's latest lifecycle event. A
 * non-sticky observer is called only when the version has grown since its last delivery, so the
 * value held at registration is not replayed. A sticky observer gets every dispatch.
 */
package com.brivitro.print.middle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class BaseLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    fun observe(owner: LifecycleOwner, observer: Observer<in T>, untilEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY, sticky: Boolean = false) {
        super.observe(owner, BaseObserver(this@BaseLiveData, owner, observer, untilEvent, sticky))
    }

    class BaseObserver<T>(
        private val liveData: BaseLiveData<T>,
        owner: LifecycleOwner,
        private val observer: Observer<in T>,
        private val untilEvent: Lifecycle.Event,
        private val sticky: Boolean
    ) : Observer<T> {

        private lateinit var event: Lifecycle.Event
        private var lastVersion: Int

        init {
            // addObserver brings the new lifecycle observer up to the owner's current state at
            // once, so event is set before any value arrives.
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    this@BaseObserver.event = event
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        owner.lifecycle.removeObserver(this)
                    }
                }
            })
            lastVersion = liveData.version
        }

        override fun onChanged(t: T) {
            // While the last event equals untilEvent, values are dropped but marked as seen, so
            // they are not delivered later.
            if (event == untilEvent) {
                lastVersion = liveData.version
                return
            }
            if (sticky) {
                observer.onChanged(t)
            } else if (liveData.version > lastVersion) {
                lastVersion = liveData.version
                observer.onChanged(t)
            }
        }
    }

    override fun postValue(value: T) {
        // The version is counted at post time, before the value reaches the main thread.
        version++
        super.postValue(value)
    }

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

}
