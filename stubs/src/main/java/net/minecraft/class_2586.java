// Stand-in for Minecraft's block entity.
package net.minecraft;

public class class_2586 {
}
