/*
 * Loads a page of students for a list screen. loadStudents builds the request through
 * fetchStudents, binds it to the view's lifecycle with auto-dispose, and passes a successful
 * result to the view's showStudents. fetchStudents picks one of two model queries by pageSize and
 * adds the org id of the user that Commons held when the presenter was built.
 */
package app.evaluate;

import app.audio.LoadingDialogFactory;
import app.model.StudentModel;
import app.net.observer.ApiObserver;
import app.ui.view.StudentListView;

import com.zenlavex.lib.base.BasePresenter;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.UserBean;

import java.util.List;

import io.reactivex.Observable;

public class StudentListPresenter extends BasePresenter<StudentListView> {

    /**
     * Read once when the presenter is constructed; when it is null, both queries send "" as the
     * org id.
     */
    public UserBean userBean= Commons.Companion.getInstance().getUserBean();

    public StudentModel repository=new StudentModel();

    public final Observable<BaseBean<List<StudentEntity>>> fetchStudents(String alternative, String alternative2, int keywords2, String keywords, int pageIndex, String parentId, int pageSize){
        // A pageSize of 0 selects the plain query, which drops the second string, parentId and
        // pageSize. Any other value, for example 20, uses loadStudentsByType with all of them.
        if (pageSize == 0){
            return repository.fetchStudents(alternative,keywords2,pageIndex,keywords, userBean != null ? userBean.getOrgId() : "");
        }else{
            return repository.loadStudentsByType(alternative,alternative2,keywords2,pageIndex,keywords, userBean != null ? userBean.getOrgId() : "",parentId,pageSize);
        }
    }

    public void loadStudents(String s, String g, int status, String termId, int pageIndex, String s1, int pageSize){
        // Arguments are forwarded by position, so status lands in fetchStudents' keywords2 and
        // termId lands in its keywords.
        fetchStudents(s,g,status,termId,pageIndex,s1,pageSize)
                .as(getView().bindAutoDispose())
                .subscribe(new ApiObserver<BaseBean<List<StudentEntity>>>(getView().getContext(),new LoadingDialogFactory()) {
                    @Override
                    public void onNext(BaseBean<List<StudentEntity>> listBaseBean) {
                        super.onNext(listBaseBean);
                        // A failed response shows its own message, and showStudents is not called,
                        // so the list is not updated.
                        if (listBaseBean.isSuccessful()){
                            getView().showStudents(listBaseBean.getTarget());
                        }else{
                            listBaseBean.showMessage();
                        }
                    }
                });
    }
}
