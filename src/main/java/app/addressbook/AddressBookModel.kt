/*
 * Loads an organisation's address book, serving it from the local database cache when any entries
 * exist, and otherwise fetching it through the settings API and storing a successful reply. Both
 * paths emit a single BaseBean, so callers cannot tell a cached answer from a network one.
 */
package app.addressbook

import app.net.rx.RxSchedulers
import app.setting.model.SettingModel
import app.util.DbCacheManager
import com.albevik.base.entity.AddressBookEntity
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.setting.bean.AddressBookRequest
import io.reactivex.Observable

class AddressBookModel : SettingModel() {

    /**
     * An empty cached list counts as a miss, so an organisation with no entries is fetched from
     * the server on every call.
     */
    fun loadAddressBook(orgId: String?): Observable<BaseBean<List<AddressBookEntity>>> {
        val cache = DbCacheManager.getInstance().getAddressBooks(orgId)
        return if (cache == null || cache.isEmpty()) {
            val request = AddressBookRequest(orgId)
            getApiServer().loadAddressBook(request)
                    .compose(RxSchedulers.switchSchedulers())
                    .flatMap { bean -> cacheAddressBook(orgId, bean) }
        } else {
            val bean = BaseBean<List<AddressBookEntity>>()
            bean.code = 0
            bean.message = "获取成功"
            bean.target = cache
            Observable.just(bean)
        }
    }



    companion object {
        /**
         * 缓存通讯录数据
         */
        fun  cacheAddressBook(orgId: String?,bean: BaseBean<List<AddressBookEntity>>): Observable<BaseBean<List<AddressBookEntity>>> {
            return if (bean.isSuccessful) {
                DbCacheManager.getInstance().saveAddressBooks(bean.target,orgId)
                Observable.just(bean)
            } else {
                Observable.just(bean)
            }
        }
    }
}
