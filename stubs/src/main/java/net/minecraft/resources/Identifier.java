// Stand-in for Minecraft's Identifier: a namespaced id, equal by value, printed as namespace:path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {

    public static Identifier withDefaultNamespace(final String path) {
        return new Identifier("minecraft", path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
