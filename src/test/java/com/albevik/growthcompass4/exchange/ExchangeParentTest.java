package com.albevik.growthcompass4.exchange;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albevik.growthcompass2.ModuleScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.ParentAppRunner;

/**
 * J125 a parent's view of the child's coins (parent app): the balance card (route
 * /exchange/ParentExchangeFragment, which no page of the sources hosts) and the balance history.
 */
@RunWith(ParentAppRunner.class)
public class ExchangeParentTest extends ModuleScreens {

    @Test
    public void theParentSeesTheChildsBalanceAndItsHistory() {
        loginParent();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment card = (Fragment) ARouter.getInstance().build("/exchange/ParentExchangeFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        TextView balance = card.getView().findViewById(R.id.tv_balance);
        // 林小雨 earned 20 + 10 coins
        waitFor(() -> "30.00".equals(balance.getText().toString()));

        balance.performClick();
        Activity history = openNext();
        List<String> rows = listTexts(history.findViewById(R.id.recyclerView));
        assertTrue(rows.toString(), rows.containsAll(List.of("课堂表现", "作业优秀")));
    }
}
