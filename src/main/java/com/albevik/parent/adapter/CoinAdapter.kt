/*
 * Shows at most five floating coin icons from a TreeCoinBean list, each bobbing with an endless
 * vertical float whose start is staggered by position. startCoinAnimation records the pick in
 * TreeCoinData, keeps the position in animatedPositions while the coin flies and fades, then hides
 * it. clearCoins asks TreeCoinData to drop picked coins and rebinds every row, which restarts the
 * float animations.
 */
package com.albevik.parent.adapter

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import app.util.TreeCoinData
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.BaseViewHolder
import com.zenlavex.lib.utils.ScreenUtils
import com.albevik.base.entity.TreeCoinBean
import com.albevik.parent.R

class CoinAdapter(coinList: List<TreeCoinBean>?) :
    BaseRecyclerViewAdapter<TreeCoinBean, BaseViewHolder>(coinList) {

    private val animatedPositions = mutableListOf<Int>()

    override fun getItemCount(): Int {
        // Caps the shown rows at five: a list of 3 shows 3, a list of 8 shows only the first 5.
        return if (super.getItemCount() <= 5) {
            super.getItemCount()
        } else {
            5
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_parent_coin
    }

    override fun bindView(holder: BaseViewHolder, bean: TreeCoinBean, position: Int) {
        val ivCoin = holder.getView<View>(R.id.ivCoin)
        // Holders are recycled and a finished collect animation leaves the icon INVISIBLE, so each
        // bind makes it visible again.
        ivCoin.visibility = View.VISIBLE
        // The position is passed as the delay multiplier, so row 0 floats at once and later rows
        // start later.
        startFloatAnimation(ivCoin,position)
        holder.itemView.setVisibility(View.VISIBLE)
    }

    fun startCoinAnimation(ivCoin: View, position: Int) {
        TreeCoinData.pickUpCoin(position)

        // Keeps each position in the list at most once, even if the same coin is tapped again
        // mid-flight.
        if (!animatedPositions.contains(position)) {
            animatedPositions.add(position)
        }

        // Window coordinates of the icon, used to aim the horizontal move at the screen centre.
        val location = IntArray(2)
        ivCoin.getLocationInWindow(location)
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()

        // 创建位移动画
        val upAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, ((screenWidth/2)-(ivCoin.getWidth()/2)-location[0]).toFloat(),
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, (screenHeight/2).toFloat()
        )

        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)

        // 创建动画集
        val animationSet = AnimationSet(true).apply {
            addAnimation(upAnimation)
            addAnimation(alphaAnimation)
            duration = 1000
            interpolator = LinearInterpolator()
        }
        // 设置动画监听器
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The view returns to its laid-out place when the animation ends, so it is hidden
                // here to keep the coin from reappearing.
                ivCoin.visibility = View.INVISIBLE
                ivCoin.clearAnimation()
                // On a MutableList<Int>, remove takes the element, so this drops the value equal
                // to position, not the item at that index.
                animatedPositions.remove(position)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        ivCoin.startAnimation(animationSet)
    }

    fun clearCoins(){
        // TreeCoinData changes first, then a full rebind so every row re-reads its state.
        TreeCoinData.removePickedCoins()
        notifyDataSetChanged()
    }

    // 添加一个方法来启动上下浮动动画，并设置延时
    fun startFloatAnimation(view: View, duration: Int) {
        // Moves 4 px up to 4 px down on Y with no X movement, an 8 px bob.
        val floatAnimation = TranslateAnimation(0f, 0f, -4f, 4f)
        floatAnimation.repeatCount = Animation.INFINITE
        // REVERSE makes each repeat run backwards, so the icon glides up and down instead of
        // jumping back to the top.
        floatAnimation.repeatMode = Animation.REVERSE
        floatAnimation.setDuration(1500)


        // 设置不同的延时，这里使用了position作为示例
        floatAnimation.setStartOffset(duration * 400L)
        floatAnimation.start();
        view.animation = floatAnimation

    }
}
