/*
 * Carries a setting name and an integer value as a network payload. It is tagged with a fixed
 * namespaced id, and a codec writes the string and then the int, decoding back through the record
 * constructor.
 */
package torbelio.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PickaxeSettingPayload(String setting, int value) implements class_8710 {

    public static final class_8710.class_9154<PickaxeSettingPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("developer-pickaxe-6aqrff6m", "pickaxe_setting"));

    /**
     * The setting is encoded before the value, so both ends must use this same codec for the order
     * to match.
     */
    public static final class_9139<class_9129, PickaxeSettingPayload> CODEC =
            class_9139.method_56435(
                    class_9135.field_48554, PickaxeSettingPayload::setting,
                    class_9135.field_48550, PickaxeSettingPayload::value,
                    PickaxeSettingPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
