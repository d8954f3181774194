// Stand-in for Minecraft's block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }
}
