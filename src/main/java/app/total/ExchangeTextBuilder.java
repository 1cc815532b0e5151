/*
 * Builds the styled confirmation messages for exchanging an item for credits and for revoking an
 * exchange, coloring part of each text with yellow_exchange.
 */
package app.total;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.albevik.growthcompass4.exchange.R;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;

public class ExchangeTextBuilder {
    public static SpannableString buildExchangeText(Context context, ExchangeBean exchangeBean){
        String text="你将用"+exchangeBean.getCreditsPrice()+"兑换\""+exchangeBean.getName()+"\"。";
        // start is the length of the fixed prefix "你将用", so the span begins at the first price
        // digit, and end adds the digit count. For example, price 120 gives "你将用120兑换..." with a
        // span from 3 to 6, drawing "120" in color at 1.5 times the size.
        int start=3;
        int end = String.valueOf(exchangeBean.getCreditsPrice()).length()+start;
        SpannableString mSpannableString= new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_exchange));
        RelativeSizeSpan sizeSpan=new RelativeSizeSpan(1.5f);
        mSpannableString.setSpan(colorSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(sizeSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }

    public static SpannableString buildRevokeText(Context context, ExchangeBean exchangeBean){
        String text="你确定要将"+exchangeBean.getCreditsPrice()+"\"撤销兑换吗?撤销成功后积分将退回余额。";
        SpannableString mSpannableString= new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_exchange));
        // The span runs from length - 5 to length - 1 of the fixed ending, coloring "退回余额" and
        // leaving the final "。" plain, so it depends on that ending keeping its length.
        mSpannableString.setSpan(colorSpan,text.length()-5,text.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannableString;
    }
}
