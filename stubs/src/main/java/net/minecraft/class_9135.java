// Stand-in for Minecraft's packet codecs: UTF-8 string and int.
package net.minecraft;

import java.nio.charset.StandardCharsets;

public class class_9135 {
    /**
     * A two-byte length prefix here; Minecraft writes a VarInt length.
     */
    public static final class_9139<class_9129, String> field_48554 = new class_9139<>((buf, text) -> {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.bytes.putShort((short) bytes.length).put(bytes);
    }, buf -> {
        byte[] bytes = new byte[buf.bytes.getShort()];
        buf.bytes.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    public static final class_9139<class_9129, Integer> field_48550 =
            new class_9139<>((buf, value) -> buf.bytes.putInt(value), buf -> buf.bytes.getInt());
}
