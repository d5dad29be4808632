package com.brirador.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

/**
 * 对象序列化工具: Java 序列化后转为 Base64 字符串, 用于存入 Redis 和 cache 表
 */
public class SerializableUtils {

    /**
     * 对象序列化为 Base64 字符串, null 返回 null
     */
    public static String serialize(Object obj) {
        if (obj == null) {
            return null;
        }
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            // Every object in the graph must be Serializable. NotSerializableException is an
            // IOException, so it ends up as IllegalStateException.
            oos.writeObject(obj);
            // The flush pushes buffered bytes into bos before toByteArray reads them, since the
            // streams are closed only afterwards.
            oos.flush();
            return Base64.getEncoder().encodeToString(bos.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException("序列化失败: " + obj.getClass().getName(), e);
        }
    }

    /**
     * Base64 字符串反序列化为对象, 空白字符串返回 null
     */
    public static Object deserialize(String str) {
        if (StringUtil.isBlank(str)) {
            return null;
        }
        // Text that is not valid Base64 throws IllegalArgumentException here, outside the try, so
        // it is not wrapped.
        byte[] bytes = Base64.getDecoder().decode(str);
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("反序列化失败", e);
        }
    }
}
