/*
 * Deep-copies Serializable objects with Java serialization. The object is written to an in-memory
 * byte array and read back as a new graph, so every object it reaches must be serializable.
 * Failures are printed and give null. deepCopyList copies each element on its own.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 序列化深拷贝工具 <br/>
 */
public class SerializationUtils {
    /**
     * 序列化深拷贝，对于那种好多层引用可以用来拷贝，而不是在PO中的实现cloneable
     */
    // Called under this name as well
    public static <T extends Serializable> T deepCloneObject(T obj) {
        // Another name for deepCopy with the same behaviour.
        return deepCopy(obj);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T obj) {
        // 将对象写到流里
        ByteArrayOutputStream bo = null;
        ObjectOutputStream oo = null;
        // 从流里读出来
        ByteArrayInputStream bi = null;
        ObjectInputStream oi = null;
        try {
            bo = new ByteArrayOutputStream();
            oo = new ObjectOutputStream(bo);
            // A non-serializable object anywhere in the graph throws NotSerializableException,
            // which is an IOException, so the method returns null.
            oo.writeObject(obj);

            bi = new ByteArrayInputStream(bo.toByteArray());
            oi = new ObjectInputStream(bi);

            // The object read back has the same class as obj, which is what this unchecked cast
            // relies on.
            return (T) oi.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }finally {
            // Closing the byte-array streams has no effect. Only the object streams hold state to
            // close.
            if (bo!=null){
                try {
                    bo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oo!=null){
                try {
                    oo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bi!=null){
                try {
                    bi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oi!=null){
                try {
                    oi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception has been caught above.
        return null;
    }

    @Nullable
    public static <T extends  Serializable> List<T> deepCopyList(@Nullable List<T> list){
        List<T> listCopy = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                listCopy.add(deepCopy(item));
            }
        }
        return listCopy;
    }
}
