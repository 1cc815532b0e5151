/*
 * Reads a media file's duration in milliseconds on a background thread with MediaPlayer, then
 * shows it in the given TextView on the main thread. The type decides whether it appears as a
 * clock string or as a seconds count.
 */
package app.util;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.TextView;

import java.io.IOException;

public class MediaDurationTask extends AsyncTask<String, Void, Integer> {
    public TextView textView;
    /**
     * 2 时分秒样式
     * 3 秒样式
     */
    public int type;

    public MediaDurationTask(TextView textView, int type) {
        this.textView = textView;
        this.type = type;
    }

    @Override
    public Integer doInBackground(String... params) {
        // A missing path or an IOException yields 0. Once the player is created, it is released in
        // every case.
        if (null != params && params.length > 0) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(params[0]);
                mediaPlayer.prepare();
                return mediaPlayer.getDuration();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                mediaPlayer.release();
            }
        }
        return 0;
    }

    /**
     * Hours appear only when non-zero and are not padded, while minutes and seconds always take
     * two digits. Example: 3725000 ms gives s 3725, h 1, m 2, s 5, so "1:02:05"; 65000 ms gives
     * "01:05".
     */
    public final String formatDuration(int duration) {
        StringBuilder stringBuilder = new StringBuilder();
        int s = duration / 1000;
        int temp = 0;
        int h, m;
        if ((h = (s / 3600)) > 0) {
            temp = s - h * 3600;
            m = temp / 60;
        } else {
            m = s / 60;
        }
        s = s % 60;

        if (h > 0) {
            stringBuilder.append(h + ":");
        }

        if (m < 10) {
            stringBuilder.append("0" + m + ":");
        } else {
            stringBuilder.append(m + ":");
        }
        if (s < 10) {
            stringBuilder.append("0" + s);
        } else {
            stringBuilder.append(s);
        }

        return stringBuilder.toString();
    }

    @Override
    public void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // Type 3 shows whole seconds with a trailing apostrophe, so 65000 ms becomes "65'". Any
        // type other than 2 or 3 leaves the text unchanged.
        if (type == 3) {
            int second = integer == null ? 0 : integer / 1000;
            textView.setText(second + "'");
        } else if (type == 2) {
            textView.setText(formatDuration(integer));
        }
    }
}
