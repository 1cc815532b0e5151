/*
 * Drives the address book screen. It asks AddressBookModel for the list, shows a loading dialog
 * while the request runs, and hands a successful list to AddressBookView. The subscription is
 * bound to the view's lifecycle through bindAutoDispose.
 */
package app.addressbook

import android.util.Log
import app.net.exception.ApiException
import app.net.observer.ApiObserver
import app.audio.LoadingDialogFactory
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.entity.AddressBookEntity
import com.albevik.base.entity.BaseBean

class AddressBookPresenter : BasePresenter<AddressBookView>() {

    private val model: AddressBookModel by lazy {
        AddressBookModel()
    }

    /**
     * 获取通讯录
     */
    fun loadAddressBook(orgId: String?) {
        model.loadAddressBook(orgId)
                .`as`(view.bindAutoDispose())
                .subscribe(object : ApiObserver<BaseBean<List<AddressBookEntity>>>(view.context,
                    LoadingDialogFactory()) {
                    override fun onError(e: ApiException?) {
                        super.onError(e)
                        Log.e("TAG", "$e")
                    }

                    override fun onNext(t: BaseBean<List<AddressBookEntity>>) {
                        super.onNext(t)
                        // On an unsuccessful reply the view is not updated; only super.onNext sees
                        // it.
                        if (t.isSuccessful) {
                            view.showAddressBook(t.target)
                        }
                    }
                })
    }
}
