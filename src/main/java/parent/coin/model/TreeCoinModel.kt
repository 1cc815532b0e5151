/*
 * Thin facade for the tree-coin screen that delegates most loads to one HomeDataModel instance and
 * copies each returned list into a MutableList. Coin pick-up skips the repository and goes through
 * the inherited apiServer. Only pickUpCoins applies RxSchedulers.switchSchedulers in this class.
 */
package parent.coin.model

import app.base.PatriarchModel
import app.model.HomeDataModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.InteractiveEntity
import com.albevik.base.entity.ToDoRequest
import com.albevik.base.entity.TodoEntity
import com.albevik.base.entity.TreeCoinRoot
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.base.entity.TreeScoreAndCoinRequest
import com.albevik.parent.bean.PickUpCoinRequest
import io.reactivex.Observable

class TreeCoinModel : PatriarchModel() {
    private val repository = HomeDataModel()

    fun loadCoins(request: TreeScoreAndCoinRequest, refresh: Boolean): Observable<BaseBean<TreeCoinRoot>> {
        return repository.loadTreeCoins(request, refresh)
    }

    fun loadGrowthSystems(schoolId: String?): Observable<MutableList<GrowthSystemEntity>> {
        // Passes 0 as the second repository argument, then copies the result into a mutable list.
        return repository.loadGrowthSystems(schoolId, 0).map { it.toMutableList() }
    }

    fun loadInteractives(studentId: String?): Observable<MutableList<InteractiveEntity>> {
        return repository.loadInteractives(studentId).map { it.toMutableList() }
    }

    fun loadTreeLevels(schoolId: String?): Observable<MutableList<TreeLevelEntity>> {
        return repository.loadSchoolTreeLevels(schoolId).map { it.toMutableList() }
    }

    fun loadTodos(request: ToDoRequest, refresh: Boolean): Observable<MutableList<TodoEntity>> {
        // A null list becomes empty and null entries are dropped, so subscribers always get a
        // non-null list without null elements; for example [a, null, b] yields [a, b].
        return repository.loadTodos(request, refresh).map { it.orEmpty().filterNotNull().toMutableList() }
    }

    /**
     * Schedulers are switched here because this call uses apiServer directly rather than the
     * repository.
     */
    fun pickUpCoins(request: PickUpCoinRequest): Observable<BaseBean<String>>{
        return apiServer.pickUpCoins(request)
                .compose(RxSchedulers.switchSchedulers())

    }
}
