package app.audio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.lib.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.ImageGetter that loads images through Glide. It must return synchronously, so it returns
 * whatever drawable is cached at that moment, and null on the first call.
 */
public class HtmlImageGetter implements Html.ImageGetter  {
    public Context context;
    public TextView textView;
    public Drawable drawable = null;//全局
    public HtmlImageGetter(Context context,TextView textView){
        this.textView = textView;
        this.context = context;
    }
    @Override
    public Drawable getDrawable(String s) {
        LogUtils.e(s);
        Glide.with(context).load(s).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable = resource;
                drawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                textView.invalidate();
                // Re-setting the same text makes Html parsing run again, so getDrawable is called
                // again and now returns the loaded drawable.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
