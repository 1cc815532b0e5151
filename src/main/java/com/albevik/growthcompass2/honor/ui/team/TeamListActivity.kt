/*
 * Screen for picking award teams, shown in a four-column grid and loaded through the presenter for
 * the current user's org and term. The launching intent sets the mode. In single-choice mode a tap
 * returns that team at once. In multi-choice mode taps toggle check marks, and the completion menu
 * returns every checked team. The result goes back as RESULT_OK with the chosen teams under
 * "selects", and teams is the same list the adapter shows.
 */
package com.albevik.growthcompass2.honor.ui.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.GridLayoutManager
import app.honor.award.presenter2.AwardTeamPresenter
import app.honor.award.view2.AwardTeamView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.growthcompass2.honor.R
import com.albevik.growthcompass2.honor.adapter.TeamAdapter
import com.albevik.growthcompass2.honor.bean.AwardTeam
import kotlinx.android.synthetic.main.activity_team_list.*

@Route(path = "/honor/TeamListActivity")
class TeamListActivity : BaseActivity<AwardTeamView, AwardTeamPresenter>(), AwardTeamView {

    lateinit var teamAdapter: TeamAdapter
    private var user: UserBean? = null
    private var term: TermEntity? = null
    private val teams: MutableList<AwardTeam> = ArrayList()
    // Defaults used when the launching intent omits the extras.
    private var singleChoice = true
    private var teamType = 3

    override fun processClick(v: View?) {
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onNavigationBack(it) }
        // teamAdapter is lateinit, so this throws unless initView has already run.
        teamAdapter.setOnItemClickListener { view, position -> onItemClick(view, position) }
    }

    fun onItemClick(view: View, position: Int) {
        val team = teamAdapter.getItem(position) as AwardTeam
        if (singleChoice) {
            finishWithSelection(arrayListOf(team));
        } else {
            // Only the flag and the visible checkbox change; the adapter is not notified.
            team.isSelect =!team.isSelect
            view.findViewById<AppCompatCheckBox>(R.id.item_student_check).isChecked = team.isSelect
        }
    }

    private fun onNavigationBack(view: View) {
        onBackPressed()
    }


    override fun initData() {
        user = Commons.getInstance().userBean
        term = Commons.getInstance().termEntity
        // A missing user or term sends nulls for those ids.
        mPresenter.loadAwardTeams(user?.orgId, term?.id, user?.userId, teamType)

    }


    override fun initView(savedInstanceState: Bundle?) {
        setTitle("选择团队")
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        // The adapter is handed this same teams list, which showTeams refills in place.
        teamAdapter = TeamAdapter(teams)
        recyclerView.adapter = teamAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_team_list
    }

    override fun showTeams(list: List<AwardTeam>?) {
        // A null list leaves the grid empty.
        teams.clear()
        if (list != null) {
            teams.addAll(list)
        }
        teamAdapter.notify(teams)
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        if (intent != null) {
            // The key is read as "singleChoise", spelled exactly so, and must match the caller's
            // spelling.
            singleChoice = intent.getBooleanExtra("singleChoise", true)
            teamType = intent.getIntExtra("teamType", 3)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The completion menu exists only in multi-choice mode, so single-choice selection happens
        // only through item taps.
        if (!singleChoice) {
            menuInflater.inflate(R.menu.menu_complete, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    fun getSelectedTeams(): ArrayList<AwardTeam> {
        var selects = arrayListOf<AwardTeam>()
        // Scans the adapter's data for flagged teams, keeping their display order.
        teamAdapter.datas?.forEach {
            if (it.isSelect) selects.add(it)
        }
        return selects;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is handled the same way, by returning the checked teams.
        finishWithSelection(getSelectedTeams())
        return super.onOptionsItemSelected(item)
    }

    fun finishWithSelection(list: ArrayList<AwardTeam>?) {
        // With nothing chosen, a toast is shown and the screen stays open.
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort("只是选择一个团队")
        } else {
            // The launching intent itself is returned, with the selection added as a parcelable
            // list.
            val intent = intent
            setResult(Activity.RESULT_OK, intent)
            intent.putParcelableArrayListExtra("selects", list);
            // Going back closes the screen, and the caller then receives the result set above.
            onBackPressed()
        }
    }
}
