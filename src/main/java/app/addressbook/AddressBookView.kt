/*
 * Screen callback that receives the address book list, which may be null.
 */
package app.addressbook

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.AddressBookEntity

interface AddressBookView : IView {

    fun showAddressBook(list: List<AddressBookEntity>?)

}
