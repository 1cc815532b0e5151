/*
 * Keeps one in-memory copy of the tree-coin data and the current tree context. updateCoinRoot
 * copies a fetched root in and recomputes totalEvaScore. Picking flags coins with isPickUp, and
 * saveCoinRoot writes a copy without flagged coins to DbCacheManager. addCoin and addEvaScore
 * notify observers with SecondCode or FirstCode, then save.
 */
package app.util

import com.albevik.base.entity.GrowthSystemEntity
import com.albevik.base.entity.SystemScoreBean
import com.albevik.base.entity.TreeCoinBean
import com.albevik.base.entity.TreeCoinRoot
import com.albevik.base.entity.TreeLevelEntity
import com.albevik.base.entity.TreeScoreBean
import java.util.Observable

object TreeCoinData : Observable() {
    // Kotlin callers reach the data as TreeCoinData.instance
    val instance: TreeCoinData get() = this

    /**
     * Replaced only by resetCoinRoot; updateCoinRoot overwrites its fields in place.
     */
    private var coinRoot = TreeCoinRoot(ArrayList(), ArrayList(), ArrayList(), ArrayList())
    //总评&能力加分
    var totalEvaScore: Double = 0.0
        private set

    private var classId: String? = null
    var treePath: String? = null
        private set
    var treeLevel: Int = 0
        private set

    fun addCoin(coin: TreeCoinBean) {
        coinRoot.coinList?.apply {
            // New coins go to index 0, so the list runs newest first.
            add(0, coin)
        }
        setChanged()
        notifyObservers(SecondCode)
        saveCoinRoot()
    }

    fun resetCoinRoot() {
        // Does not notify observers or clear totalEvaScore, treePath or treeLevel.
        coinRoot = TreeCoinRoot(ArrayList(), ArrayList(), ArrayList(), ArrayList())
    }

    fun getCoinList(): MutableList<TreeCoinBean>? {
        return coinRoot.coinList
    }

    fun findTxAvgById(txId: String?): SystemScoreBean? {
        return coinRoot.txavgDataS?.firstOrNull { it.txId == txId }
    }

    fun pickUpCoinsFrom(index: Int): List<TreeCoinBean>? {
        // Flags every coin from index to the end and returns them without saving; e.g. five coins
        // and index 3 return coins 3 and 4, while an index at or past the size returns an empty
        // list.
        val total = getCoinList()?.size ?: 0
        val pickList = mutableListOf<TreeCoinBean>()
        if (total == 0) return pickList
        (index until total).forEach { i ->
            getCoinList()?.get(i)?.let {
                it.isPickUp = true
                pickList.add(it)
            }
        }
        return pickList
    }

    fun getSystemEntities(): List<GrowthSystemEntity>? {
        return coinRoot.systemEntities
    }

    fun findEvaScoreBySystem(systemId: String?): TreeScoreBean? {
        return coinRoot.evaTotalPoints?.firstOrNull { it.systemId == systemId }
    }

    fun getEvaTotalPoints(): List<TreeScoreBean>? {
        return coinRoot.evaTotalPoints
    }

    fun updateCoinRoot(root: TreeCoinRoot) {
        // Only entries with growthSystemType 2 count; e.g. type-2 scores 3.0 and 1.5 plus a 4.0 of
        // another type give 4.5.
        totalEvaScore = 0.0
        coinRoot.evaTotalPoints = root.evaTotalPoints
        root.evaTotalPoints?.apply {
            this.filter {
                it.growthSystemType == 2
            }.forEach {
                totalEvaScore += it.score
            }
        }
        coinRoot.treeLevels = root.treeLevels
        coinRoot.coinList = root.coinList
        coinRoot.txavgDataS = root.txavgDataS
        coinRoot.loadTime = root.loadTime
        coinRoot.studentId = root.studentId
        coinRoot.systemEntities = root.systemEntities
    }

    fun removePickedCoins() {
        val coins = getCoinList()
        // Iterator removal shrinks the live list in place without a concurrent-modification error.
        val it = coins?.iterator()
        var coin: TreeCoinBean
        while (it?.hasNext() == true) {
            coin = it.next()
            if (coin.isPickUp) {
                it.remove()
            }
        }
    }

    fun setCurrentInfo(treePath: String?, classId: String?, treeLevel: Int) {
        this.treePath = treePath
        this.treeLevel = treeLevel
        this.classId = classId
    }

    fun getTreeLevels(): List<TreeLevelEntity>? {
        return coinRoot.treeLevels
    }

    fun saveCoinRoot() {
        // Flagged coins are left out, and treeLevels and systemEntities are not passed to the
        // stored copy.
        val coinList = mutableListOf<TreeCoinBean>()
        getCoinList()?.forEach {
            if (!it.isPickUp) {
                coinList.add(it)
            }
        }
        val tmpTreeCoinRoot = TreeCoinRoot(
            coinRoot.evaTotalPoints,
            coinList, coinRoot.txavgDataS, coinRoot.loadTime, coinRoot.studentId
        )
        DbCacheManager.instance.saveTreeCoinRoot(tmpTreeCoinRoot)

    }

    fun pickUpCoin(index: Int) {
        // Equivalent to index < size, so an index past the end is ignored; unlike addCoin this
        // does not notify observers.
        if (index + 1 <= (coinRoot.coinList?.size ?: 0)) {
            coinRoot.coinList?.get(index)?.let {
                it.isPickUp = true
            }
            saveCoinRoot()
        }
    }

    fun addEvaScore(showScore: Double) {
        // The next updateCoinRoot recomputes the total from scratch, discarding amounts added
        // here.
        totalEvaScore += showScore
        setChanged()
        notifyObservers(FirstCode)
        saveCoinRoot()
    }
}
