/*
 * Base for view models. errorMessage carries the text given to postError, which LiveData accepts
 * from any thread, and loading is a data-binding flag set by setLoading. dispose clears the Rx
 * subscriptions and also runs when onCleared discards the model.
 */
package bike.rapido.obelus.referralApp.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    abstract val errorHandler: ErrorHandler
    private val disposables: CompositeDisposable = CompositeDisposable()
    val loading=ObservableBoolean(false)

    override fun onCleared() {
        super.onCleared()
        dispose()
    }

    fun dispose() {
        disposables.dispose()
        this.errorHandler.disposables
    }


    fun setLoading(value:Boolean){
        loading.set(value)
    }

    fun postError(errorMessage: String) {
        this.errorMessage.postValue(errorMessage)
    }
}
