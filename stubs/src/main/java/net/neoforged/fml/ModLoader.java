// Stand-in for the NeoForge server start: loads one mod the way the loader does, starts the stand-in server and exits.
package net.neoforged.fml;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger(ModLoader.class);

    public static void main(final String[] args) throws Exception {
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(load(Class.forName(args[0]))));
        LOGGER.info("Server started");
    }

    /**
     * Constructs the mod with a new mod bus, posts the registry event on that bus, then creates
     * the server.
     */
    public static MinecraftServer load(final Class<?> modClass) throws ReflectiveOperationException {
        LOGGER.info("Loading mod {}", modClass.getAnnotation(Mod.class).value());
        final IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterEvent());
        return new MinecraftServer();
    }
}
