/*
 * View contract with three callbacks: one signals loading, one delivers the UserEntity and one
 * shows a message.
 */
package app.exchange.view;

import com.zenlavex.lib.base.IView;
import com.albevik.base.entity.UserEntity;

public interface UserInfoView extends IView {
    
    void showLoading();
    
    void showUserInfo(UserEntity userEntity);
    
    void showMessage(String message);
}
