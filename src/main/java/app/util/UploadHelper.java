/*
 * Uploads files to a file service and reports progress through broadcasts whose action is
 * UploadReceiver's simple name. Small uploads read the whole file, optionally after Luban image
 * compression, encode it as Base64 and post it in one request. Video goes through
 * uploadBreakpoint, which may first re-encode it with FFmpeg, then sends one chunk of at most 1
 * MiB per request and calls itself after each success, keeping the offset in a BreakFile record
 * stored through DbCacheManager. Broadcast state codes are 111 while compressing, 222 while
 * uploading, 333 on success and 444 on failure.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import app.net.RetrofitClient;
import app.net.rx.RxSchedulers;
import app.network.api.UploadService;

import com.zenlavex.lib.utils.ImageUtils;
import com.zenlavex.lib.utils.LogUtils;
import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.BreakFile;
import com.albevik.base.entity.UploadResponse;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.request.UploadBean;
import com.albevik.base.receiver.UploadReceiver;

import io.reactivex.Observable;

import top.zibin.luban.Luban;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public class UploadHelper {
    /**
     * Keyed by upload id; cancelUpload looks an id up here and disposes the subscription if it is
     * still active.
     */
    public static Map<String, Disposable> disposables = new HashMap<>();

    /**
     * Upload with no callback; the outcome is seen only through the broadcasts.
     */
    public static Disposable upload(Context context, String src, String id, boolean compress) {
        return uploadInternal(context, src, id, compress, null);
    }

    /**
     * Always compresses and generates a random UUID id, so callers learn the outcome only through
     * the callback or broadcasts carrying that id.
     */
    public static Disposable uploadAuto(Context context, String src, UploadCallback callback) {
        return uploadInternal(context, src, UUID.randomUUID().toString(), true, callback);
    }


    @NotNull
    public static Disposable uploadInternal(Context context, String filepath, String id, boolean compress, UploadCallback callback) {
        // Chain: path, then optional Luban compression, then a 222 broadcast at 0 percent, then
        // the Base64 upload. A successful response broadcasts 333 with the remote file path at
        // 100, an unsuccessful one 444 at 0, and an error anywhere in the chain 444 at 100.
        return Observable.just(filepath)
                .compose(RxSchedulers.Companion.applySchedulers())
                .flatMap(s -> {
                    if (compress) {
                        return compressImage(context, s, id);
                    } else {
                        return Observable.just(new File(s));
                    }
                }).flatMap(file -> {
                    sendProgress(context, id, null, 222, 0);
                    return uploadFileAsBase64(file);
                }).subscribe(response -> {
                    if (response.isSuccessful()) {
                        ToastUtils.showShort("上传成功!");
                        UploadResponse target = response.getTarget();
                        sendProgress(context, id, target.getFilePath(), 333, 100);
                        // cancelUpload runs in both outcomes so any Disposable stored under this
                        // id is released once the result is known.
                        cancelUpload(id);
                        if (callback != null) callback.onSuccess(target.getFilePath());
                    } else {
                        sendProgress(context, id, null, 444, 0);
                        cancelUpload(id);
                        if (callback != null) callback.onFailure("上传失败");
                    }
                }, throwable -> {
                    sendProgress(context, id, null, 444, 100);
                    cancelUpload(id);
                    ToastUtils.showShort("上传失败!");
                    if (callback != null) callback.onFailure(throwable.getMessage());
                });
    }

    // 自定义上传回调接口
    public interface UploadCallback {
        /**
         * onSuccess gets the server file path; onFailure gets a fixed message for an unsuccessful
         * response or the throwable's message, which can be null.
         */
        void onSuccess(String path);

        void onFailure(String msg);
    }

    /**
     * 断点续传上传
     */
    public static Disposable uploadBreakpoint(Context context, String videoPath, String id, int fileType) {
        // Each call uploads exactly one chunk: compressVideo yields the BreakFile whose starSeek
        // is the next offset, the chunk is read and posted, and on success the offset advances to
        // endSeek and the method calls itself until endSeek equals fileSize.
        return compressVideo(context, videoPath, id, fileType)
                .map(breakFile -> {
                    Log.e("TAG", "===================>breakFile");
                    //文件上传
                    UploadBean uploadBean = new UploadBean();

                    // Reading starts at the saved offset so an interrupted upload resumes from the
                    // first unsent byte.
                    RandomAccessFile randomAccessFile = new RandomAccessFile(breakFile.getCompressPath(), "r");
                    randomAccessFile.seek(breakFile.getStarSeek());
                    long lastLength = breakFile.getFileSize() - breakFile.getStarSeek();
                    int buffSize;
                    // The chunk is capped at 1 MiB; e.g. a 2621440-byte file is sent as 1048576,
                    // 1048576, then 524288 bytes.
                    if (lastLength > 1024 * 1024) {
                        buffSize = 1024 * 1024;
                    } else {
                        buffSize = (int) lastLength;

                    }
                    byte[] buff = new byte[buffSize];
                    randomAccessFile.read(buff, 0, buffSize);
                    // Each signed byte becomes its unsigned value 0 to 255 through & 0xFF; e.g.
                    // byte -1 becomes 255.
                    int[] fileBuff = new int[buff.length];
                    for (int i = 0; i < fileBuff.length; i++) {
                        fileBuff[i] = buff[i] & 0xFF;
                    }
                    UserBean userBean = Commons.Companion.getInstance().getUserBean();
                    if (userBean != null) {
                        uploadBean.setClassId(userBean.getClassId());
                    }
                    // The extension is taken from the source path with its dot, e.g. ".mp4"; a
                    // path with no dot makes lastIndexOf return -1, substring throw, and the error
                    // handler run.
                    uploadBean.setFileExten(videoPath.substring(videoPath.lastIndexOf(".")));
                    uploadBean.setFileBytes(fileBuff);
                    uploadBean.setOffset(breakFile.getStarSeek());
                    uploadBean.setAttachType(3);
                    uploadBean.setRomotePath(breakFile.getRomotePath());
                    uploadBean.setFileKey(breakFile.getFileKey());
                    uploadBean.setFileServeAddress(breakFile.getFileServeAddress());
                    uploadBean.setFileSize(breakFile.getFileSize());
                    long endSeed = breakFile.getStarSeek() + buffSize;
                    // fileStatus 5 marks the last chunk only when a fileKey from an earlier chunk
                    // exists; a file under 1 MiB sent in one request has no key yet and gets 0.
                    int state = endSeed == breakFile.getFileSize() && !TextUtils.isEmpty(breakFile.getFileKey()) ? 5 : 0;
                    uploadBean.setFileStatus(state);
                    uploadBean.setEndSeek(endSeed);
                    uploadBean.setStartSeed(breakFile.getStarSeek());
                    uploadBean.setServeAddress(breakFile.getServeAddress());
                    // endSeek is saved before the request so the success handler, which reloads
                    // the record, can move starSeek up to it.
                    breakFile.setEndSeek(endSeed);
                    breakFile.setMediaType(fileType);
                    DbCacheManager.getInstance().saveBreakFile(breakFile);
                    //释放资源
                    randomAccessFile.close();
                    return uploadBean;
                })
                .flatMap(body -> {
                    Log.e("TAG", "===================>开始上传");
                    // Percentage already sent before this chunk; e.g. starting at 1048576 of
                    // 2621440 gives 40.
                    int i = (int) ((body.getStartSeed() * 100f) / body.getFileSize());

                    sendProgress(context, id, body.getRomotePath(), 222, i);
                    return postUploadBean(body);
                }).subscribe(response -> {
                    Log.e("TAG", "===================>success");
                    if (response.isSuccessful()) {
                        // Reloaded by source path to get the record the map step saved with the
                        // new endSeek.
                        BreakFile breakFile = DbCacheManager.getInstance().getBreakFile(videoPath);
                        breakFile.setStarSeek(breakFile.getEndSeek());
                        UploadResponse target = response.getTarget();
                        breakFile.setFileKey(target.getFileKey());
                        breakFile.setRomotePath(target.getFilePath());
                        breakFile.setFileServeAddress(target.getFileServeAddress());
                        breakFile.setServeAddress(target.getServeAddress());
                        //上传结束
                        if (breakFile.getEndSeek() == breakFile.getFileSize()) {
                            LogUtils.i("文件上传结束");
                            breakFile.setIsComplete(1);
                            DbCacheManager.getInstance().deleteBreakFile(breakFile);
                            sendProgress(context, id, target.getFilePath(), 333, 100);
                        } else {
                            LogUtils.i("断点上传完成");
                            breakFile.setIsComplete(2);
                            DbCacheManager.getInstance().saveBreakFile(breakFile);
                            uploadBreakpoint(context, videoPath, id, fileType);
                        }
                    } else {
                        response.showMessage();
                        // handleUploadFailure deletes the resume record, so a later call has no
                        // saved offset to continue from.
                        handleUploadFailure(context, videoPath, id);
                    }
                }, throwable -> {
                    Log.e("TAG", "===================>throwable");
                    Log.e("TAG", "===================>上传失败");
                    Log.e("TAG", throwable.toString());
                    handleUploadFailure(context, videoPath, id);
                    cancelUpload(id);
                });
    }

    /**
     * Luban's synchronous get returns a list of compressed files, and only the first one is
     * emitted.
     */
    public static Observable<File> compressImage(Context context, String path, String id) {
        return Observable.just(path)
                .compose(RxSchedulers.Companion.applySchedulers())
                .map(s -> Luban.with(context)
                        .load(new File(s))
                        .get().get(0));
    }

    /**
     * Decides which file the chunked upload will read. A saved BreakFile for this path is reused
     * when it was never compressed or its compressed output still exists. Otherwise types other
     * than 2 and videos under 2 MiB are used as they are, and larger videos are re-encoded with
     * FFmpeg into a new file. Any error, including a failed encode, is turned into a fresh
     * BreakFile that points at the source.
     */
    public static Observable<BreakFile> compressVideo(Context context, String src, String id, int type) {
        // observeOn moves the map work, FFmpeg included, onto the IO scheduler.
        return Observable.just(src).observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(path -> {
                    BreakFile breakFile = DbCacheManager.getInstance().getBreakFile(path);
                    if (breakFile != null) {
                        // A record whose compressed path equals the source was never compressed;
                        // it is reused with its saved offset.
                        if (breakFile.getPath().equals(breakFile.getCompressPath())) {
                            return breakFile;
                        } else {
                            File file = new File(breakFile.getCompressPath());
                            if (file.exists()) {
                                return breakFile;
                            }
                        }
                    }

                    if (type != 2) {
                        return new BreakFile(path, path, type);
                    }

                    File file = new File(src);
                    // 2 * 1024 * 1024 is 2097152 bytes, so e.g. a 1.5 MiB clip is uploaded without
                    // re-encoding.
                    if (file.exists() && file.length() < 2 * 1024 * 1024) {
                        return new BreakFile(path, path, 2);
                    }
                    //开始压缩
                    String outPutFilePath;
                    String scale;
                    LogUtils.e("开始压缩");
                    Log.e("UPLOAD", "apply: " + Thread.currentThread());
                    sendProgress(context, id, null, 111, -1);
                    outPutFilePath = MediaUtils.createVideoFilePath(context);
                    // scale comes from MediaUtils; when it is empty the -s option is left out and
                    // the output keeps the source frame size.
                    scale = MediaUtils.calculateVideoSize(file.getPath(), 2.0F);
                    String[] commands;
                    if (!TextUtils.isEmpty(scale)) {
                        // Encodes H.264 video at CRF 28 with the superfast preset, AAC audio in
                        // VBR mode 4, at 28 frames per second.
                        commands = new String[]{"ffmpeg", "-threads", "16", "-i", src, "-c:v", "libx264", "-crf", "28",
                                "-preset", "superfast", "-c:a", "libfdk_aac", "-vbr", "4", "-r", "28", "-s", scale, outPutFilePath};
                    } else {
                        commands = new String[]{"ffmpeg", "-threads", "16", "-i", src, "-c:v", "libx264", "-crf", "28",
                                "-preset", "superfast", "-c:a", "libfdk_aac", "-vbr", "4", "-r", "28", outPutFilePath};
                    }
                    LogUtils.e(TextUtils.join(" ", commands));
                    // The arguments are passed as an array, so a path containing a space stays a
                    // single argument.
                    final boolean[] failed = {false};
                    int i = RxFFmpegInvoke.getInstance().runCommand(commands, new RxFFmpegInvoke.IFFmpegListener() {
                        @Override
                        public void onFinish() {
                            LogUtils.e("onFinish");
                        }

                        @Override
                        public void onProgress(int progress, long progressTime) {
                            LogUtils.e("progress==>" + progress);
                            sendProgress(context, id, null, 111, progress);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String message) {
                            LogUtils.e("onError==>" + message);
                            failed[0] = true;
                            throw new RuntimeException(message);

                        }
                    });
                    LogUtils.e("压缩结束+" + "+>" + i);
                    // A nonzero return code or an error reported by the listener throws, so
                    // onErrorReturn replaces the result.
                    if (i != 0 || failed[0]) {
                        throw new RuntimeException("ffmpeg result " + i);
                    }
                    // The record pairs the source path with the encoded output, so later lookups
                    // by source path find the compressed file.
                    return new BreakFile(file.getPath(), outPutFilePath, 2);
                }).onErrorReturn(throwable -> {
                    LogUtils.e(">>>>>>>>>>>>>>>>>>视频压缩失败!>>>>>>>>>>>>>>>>>>>>>");
                    // Uses the source for both paths, the same shape as a record that needed no
                    // compression.
                    return new BreakFile(src, src, 2);

                });
    }


    /**
     * Unknown ids and already disposed entries are ignored; the entry stays in the map after
     * disposing.
     */
    public static void cancelUpload(String id) {
        Disposable d = disposables.get(id);
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /**
     * The buffer is sized from file.length() cast to int; if opening or reading fails the
     * exception is printed and whatever buffer exists is encoded, empty when the open failed.
     */
    public static String encodeFileToBase64(File file) {
        byte[] buffer = new byte[0];
        try {
            FileInputStream inputStream = new FileInputStream(file);
            buffer = new byte[(int) file.length()];
            inputStream.read(buffer);
            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT inserts line breaks in the output.
        String s = Base64.encodeToString(buffer, Base64.DEFAULT);
        return s;
    }


    /**
     * Extras carry the id, the remote path (null until one is known), the state code and the
     * percent, where -1 marks the start of compression.
     */
    public static void sendProgress(Context context, String id, String url, int state, int progress) {
        Intent intent = new Intent();
        intent.setAction(UploadReceiver.class.getSimpleName());
        intent.putExtra("fileId", id);
        intent.putExtra("romotePath", url);
        intent.putExtra("state", state);
        intent.putExtra("percent", progress);
        context.sendBroadcast(intent);
    }

    public static Observable<BaseBean<UploadResponse>> uploadBitmap(Bitmap bitmap) {
        Observable<BaseBean<UploadResponse>> baseBeanObservable;
        // A null bitmap yields a local BaseBean with code -2 and no request.
        if (bitmap == null) {
            BaseBean<UploadResponse> baseBean = new BaseBean<>();
            baseBean.setCode(-2);
            baseBeanObservable = Observable.just(baseBean).compose(RxSchedulers.Companion.applySchedulers());
        } else {
            // Encoded as JPEG, matching the .jpg extension set in uploadBase64.
            byte[] bytes = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            baseBeanObservable = uploadBase64(base64);
        }
        return baseBeanObservable;
    }

    public static Observable<BaseBean<UploadResponse>> uploadBase64(String base64) {
        UploadBean uploadBean = new UploadBean();
        UserBean userBean = Commons.Companion.getInstance().getUserBean();
        if (userBean != null) {
            uploadBean.setSchoolId(userBean.getOrgId());
            uploadBean.setClassId(userBean.getClassId());
        }
        uploadBean.setAttachType(3);
        uploadBean.setFileExten(".jpg");
        uploadBean.setFileBaseString(base64);
        return postUploadBean(uploadBean);
    }

    public static void handleUploadFailure(Context context, String path, String id) {
        BreakFile breakFile = DbCacheManager.getInstance().getBreakFile(path);
        DbCacheManager.getInstance().deleteBreakFile(breakFile);
        sendProgress(context, id, null, 444, 0);
    }

    public static Observable<BaseBean<UploadResponse>> postUploadBean(UploadBean uploadBean) {
        String serveAddress = uploadBean.getServeAddress();
        // A trailing slash is trimmed so joining with the path below gives a single slash; a null
        // address falls back to the default file server URL.
        if (serveAddress != null && serveAddress.endsWith("/")) {
            serveAddress = serveAddress.substring(0, serveAddress.length() - 1);
        }
        if (serveAddress == null) {
            serveAddress = ServerUrls.getFileServerUrl();
        }
        // Single-request and chunked uploads both post to this endpoint; only the UploadBean
        // fields set differ.
        String url = serveAddress + "/v1/fileservice/FileUploadByBrPoContinuation";
        return postRequest(url, uploadBean);
    }

    public static Observable<BaseBean<UploadResponse>> uploadFileAsBase64(File source) {
        return Observable.just(source)
                .compose(RxSchedulers.Companion.applySchedulers())
                .map(file -> encodeFileToBase64(file))
                .map(string -> {
                    String absolutePath = source.getAbsolutePath();
                    UploadBean uploadBean = new UploadBean();
                    UserBean userBean = Commons.Companion.getInstance().getUserBean();
                    if (userBean != null) {
                        uploadBean.setSchoolId(userBean.getOrgId());
                        uploadBean.setClassId(userBean.getClassId());
                    }
                    uploadBean.setAttachType(3);
                    // The extension is taken from the file actually being sent, dot included.
                    uploadBean.setFileExten(absolutePath.substring(absolutePath.lastIndexOf(".")));
                    uploadBean.setFileBaseString(string);

                    return uploadBean;
                })
                .flatMap(UploadHelper::postUploadBean);
    }

    public static Observable<BaseBean<UploadResponse>> postRequest(String url, UploadBean uploadBean) {
        // A new service proxy is created on each call from the shared Retrofit instance.
        return RetrofitClient.Companion.getInstance().getRetrofit().create(UploadService.class).uploadFile(url, uploadBean)
                .compose(RxSchedulers.Companion.applySchedulers());
    }


}
