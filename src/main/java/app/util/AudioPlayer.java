/*
 * Plays one audio file at a time through a single MediaPlayer kept in static fields. play stops
 * any current sound, then either treats a repeat of the current path as a stop toggle or resets
 * the player and prepares the new source asynchronously. Playback starts in the prepared callback.
 * currentPath tracks what is playing and is cleared on completion or toggle, while pause and
 * resume share the paused flag.
 */
package app.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.zenlavex.lib.utils.LogUtils;

import java.io.IOException;

public class AudioPlayer {
    public static MediaPlayer player;//播放器
    public static String currentPath;
    public static boolean paused;

    public static MediaPlayer getPlayer() {
        return player;
    }

    public static String getCurrentPath() {
        return currentPath;
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static void play(String filePath, MediaPlayer.OnCompletionListener listener) {
        try {
            LogUtils.i(filePath + "<----------filePath");
            if (player != null)
                player.stop();
            // Because the player was stopped just above, a second call with the same path ends
            // playback: play(a) then play(a) leaves nothing playing and currentPath null. A null
            // path throws here, and the last catch prints and ignores it.
            if (filePath.equals(currentPath)) {
                currentPath = null;
                return;
            }

            // The player is created once and afterwards reset so setDataSource can be called
            // again; the error listener also resets it so the next play starts from the idle
            // state.
            if (player == null) {
                player = new MediaPlayer();
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        player.reset();
                        return false;
                    }
                });
            } else {
                player.reset();
            }
            player.setAudioStreamType(AudioManager.STREAM_ALARM);
            //注册一个监听器
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtils.i(mp.isPlaying() + "" + mp.getDuration() + "<----------播放时间");
                    mp.start();
                    // Attached after start; clearing currentPath means a later play of the same
                    // file starts it again instead of toggling it off.
                    AudioPlayer.getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer cmp) {
                            currentPath = null;
                            if (listener != null) {
                                listener.onCompletion(cmp);
                            }
                        }
                    });
                }
            });

            currentPath = filePath;
            player.setDataSource(filePath);
            player.setVolume(1.0f, 1.0f);
            player.prepareAsync();
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    LogUtils.i(mp.isPlaying() + "onBufferingUpdate<----------播放进度" + percent);
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止处于暂停状态的播放
     */
    public static void resume() {
        if (player == null) {
            return;
        }
        // Stops a paused player rather than restarting it, then clears the flag; an unpaused
        // player is left as it is.
        if (paused) {
            player.stop();
            paused = false;
        }
    }

}
