package app.audio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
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
 * an empty holder that the span keeps, and puts the image into it once loaded.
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
        final LevelListDrawable holder = new LevelListDrawable();
        Glide.with(context).load(s).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable = resource;
                drawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                holder.addLevel(1, 1, drawable);
                holder.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                holder.setLevel(1);
                textView.invalidate();
                // Re-setting the same text lays it out again, so the span's holder is measured at
                // the loaded image's size.
                textView.setText(textView.getText());
            }
        });
        return holder;
    }
}
