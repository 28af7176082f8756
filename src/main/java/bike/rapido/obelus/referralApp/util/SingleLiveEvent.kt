/*
 * A LiveData that delivers each setValue call at most once. setValue raises the pending flag, and
 * the wrapped observer clears it before forwarding, so a redelivery on resubscribe is dropped.
 * With several observers, only the first one to run receives the value.
 */
package bike.rapido.obelus.referralApp.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Forward each value set through setValue to the observer only once
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    companion object

}
