// Stand-in for Minecraft's ServerLevel: the world a recipe is looked up for; it holds nothing here.
package net.minecraft.server.level;

public class ServerLevel {
}
