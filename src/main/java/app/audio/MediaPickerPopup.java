/*
 * Offers a set of media choices (photo, shoot, voice, video, cancel) in a configured popup and
 * reports the chosen kind as an integer code. The constructor inflates the layout, points every
 * option at one shared click listener and builds a full-width, focusable popup. setMode hides the
 * options a mode does not allow, showAt displays the popup, and the click listener dismisses it
 * before calling back.
 */
package app.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albevik.base.R;

public class MediaPickerPopup {

    public ConfigurablePopupWindow popup;
    public TextView photoView;
    public TextView shootView;
    public TextView voiceView;
    public TextView videoView;
    public TextView cancelView;
    public OnMediaSelectedListener listener;
    public int mode;


    public MediaPickerPopup(Context context) {
        // Records mode 7 without calling setMode, so until setMode runs, each option keeps the
        // visibility given in the layout.
        this.mode = 7;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_media, null);
        photoView = contentView.findViewById(R.id.tv_media_photo);
        voiceView = contentView.findViewById(R.id.tv_media_voice);
        shootView = contentView.findViewById(R.id.tv_media_shoot);
        videoView = contentView.findViewById(R.id.tv_media_video);
        cancelView = contentView.findViewById(R.id.tvCancle);
        // clickListener is a field initializer, which Java runs before this constructor body, so
        // it is already non-null when attached here.
        photoView.setOnClickListener(clickListener);
        voiceView.setOnClickListener(clickListener);
        videoView.setOnClickListener(clickListener);
        shootView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        popup = new ConfigurablePopupWindow.PopupBuilder(context)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setDimAlpha(0.5f)
                .setAnchorView(contentView)
                .build();
    }

    // 1: photo, 2: voice, 3: photo and voice, 4: shoot and video,
    // 5: photo, shoot and video, 7: all
    public void setMode(int mode) {
        // The stored mode is always updated, but values without a branch, such as 0 or 6, leave
        // the options' visibility unchanged. For example, mode 5 shows photo, shoot and video and
        // hides voice.
        this.mode = mode;
        if (mode == 1) {
            photoView.setVisibility(View.VISIBLE);
            shootView.setVisibility(View.GONE);
            voiceView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        } else if (mode == 2) {
            photoView.setVisibility(View.GONE);
            shootView.setVisibility(View.GONE);
            voiceView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
        } else if (mode == 4) {
            photoView.setVisibility(View.GONE);
            shootView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
        } else if (mode == 3) {
            photoView.setVisibility(View.VISIBLE);
            shootView.setVisibility(View.GONE);
            voiceView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
        } else if (mode == 5) {
            photoView.setVisibility(View.VISIBLE);
            shootView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
        } else if (mode == 7) {
            photoView.setVisibility(View.VISIBLE);
            shootView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the popup at the given gravity and offset within the anchor's window.
     */
    public void showAt(View anchor, int gravity, int x, int y) {
        popup.showAtLocation(anchor, gravity, x, y);
    }

    public void setListener(OnMediaSelectedListener listener) {
        this.listener = listener;
    }

    // Reports 1 for photo, 0 for shoot, 2 for voice and 3 for video
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, the click returns before dismissing, so no option closes the
            // popup, cancel included. Otherwise the popup is dismissed before the callback runs,
            // so the listener sees it already closed.
            if (listener == null) return;
            popup.dismiss();
            if (v.getId() == R.id.tv_media_photo) {
                listener.onMediaSelected(1);
            } else if (v.getId() == R.id.tv_media_shoot) {
                listener.onMediaSelected(0);
            } else if (v.getId() == R.id.tv_media_voice) {
                listener.onMediaSelected(2);
            } else if (v.getId() == R.id.tv_media_video) {
                listener.onMediaSelected(3);
            } else if (v.getId() == R.id.tvCancle) {
                // Cancel reports nothing; the popup was already dismissed above, so this call only
                // repeats it.
                popup.dismiss();
            }
        }
    };
    public interface OnMediaSelectedListener {
        void onMediaSelected(int type);
    }
}
