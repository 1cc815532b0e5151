package com.albevik.growthcompass4.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass2.ModuleScreens;
import com.albevik.growthcompass4.exchange.ui.parent.ExchangeActivity;
import com.albevik.parent.ui.home.ParentHomeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.ExchangeApi;
import testsupport.ParentAppRunner;

/**
 * A parent's view of the child's coins (parent app): the balance card (route
 * /exchange/ParentExchangeFragment, which the parent home hosts) and the balance history.
 */
@RunWith(ParentAppRunner.class)
public class ExchangeParentTest extends ModuleScreens {

    @Test
    public void theParentSeesTheChildsBalanceAndItsHistory() {
        loginParent();
        // the school's menus hold StudentExchangeArticle: the parent home shows the child's coin card
        Activity home = open(new Intent(app, ParentHomeActivity.class));
        TextView balance = home.findViewById(R.id.tv_balance);
        // 林小雨 earned 20 + 10 coins
        waitFor(() -> "30.00".equals(balance.getText().toString()));

        ExchangeApi.CoinRecord spent = new ExchangeApi.CoinRecord();
        spent.TermId = "TERM2026A";
        spent.StudentId = "STU001";
        spent.ChangeType = 2;
        spent.ScoreChange = -5;
        spent.Name = "兑换铅笔";
        server.store().coinRecords.add(spent);

        balance.performClick();
        Activity history = openNext();
        List<String> rows = listTexts(history.findViewById(R.id.recyclerView));
        assertTrue(rows.toString(), rows.containsAll(List.of("课堂表现", "作业优秀", "兑换铅笔", "-5.0")));

        // 兑换 opens the exchange centre for the child, with the goods the balance can buy
        home.findViewById(R.id.tv_exchange).performClick();
        idle();
        Activity exchange = openNext();
        assertEquals("林小雨", text(exchange, R.id.tvStudentName));
        RecyclerView goods = exchange.findViewById(R.id.recyclerView);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        assertTrue(listTexts(goods).toString(), listTexts(goods).contains("铅笔"));

        // a goods item opens its details, with its description
        tapItem(goods, position(goods, "铅笔"));
        List<String> details = listTexts(openNext().findViewById(R.id.recyclerView));
        assertTrue(details.toString(), details.contains("HB铅笔一支"));
    }

    @Test
    public void exchangeOpensWhenTheBalanceDidNotLoad() {
        loginParent();
        // the child is unknown to the server: the balance does not load and the card stays empty
        server.store().students.remove("STU001");
        Activity home = open(new Intent(app, ParentHomeActivity.class));
        waitFor(() -> home.findViewById(R.id.tv_exchange) != null);
        assertEquals("", text(home, R.id.tv_balance));

        home.findViewById(R.id.tv_exchange).performClick();
        idle();
        assertTrue(openNext() instanceof ExchangeActivity);
    }
}
