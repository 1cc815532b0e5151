// Stand-in for the school's file server: uploads as base64 or in byte chunks, kept in the store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.UUID;

final class FileApi {

    private FileApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/fileservice/FileUploadByBrPoContinuation", FileApi::upload);
    }

    /**
     * FileBaseString: the whole file in base64. Otherwise FileBytes is one chunk appended to the
     * file of FileKey (a new key for the first chunk). Target: FileKey and FilePath (relative to
     * the web file address).
     */
    static Object upload(Req req) {
        req.user();
        String extension = req.str("FileExten") != null ? req.str("FileExten") : "";
        String base64 = req.str("FileBaseString");
        String key = req.str("FileKey");
        byte[] data;
        if (base64 != null) {
            try {
                data = Base64.getMimeDecoder().decode(base64);
            } catch (IllegalArgumentException e) {
                throw Fail.of("文件内容不正确");
            }
            key = null;
        } else {
            JsonElement bytes = req.get("FileBytes");
            if (bytes == null || !bytes.isJsonArray()) {
                throw Fail.of("文件内容为空");
            }
            JsonArray array = bytes.getAsJsonArray();
            data = new byte[array.size()];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) array.get(i).getAsInt();
            }
        }
        String path = key == null ? null : pathOf(req.store, key);
        if (path == null) {
            key = UUID.randomUUID().toString().replace("-", "");
            path = "files/" + key + extension;
            req.store.files.put(path, data);
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] old = req.store.files.get(path);
            out.write(old, 0, old.length);
            out.write(data, 0, data.length);
            req.store.files.put(path, out.toByteArray());
        }
        return Views.map("FileKey", key, "FilePath", path, "FileServeAddress", 0, "ServeAddress", req.baseUrl());
    }

    private static String pathOf(Store store, String key) {
        for (String path : store.files.keySet()) {
            if (path.startsWith("files/" + key)) {
                return path;
            }
        }
        return null;
    }
}
