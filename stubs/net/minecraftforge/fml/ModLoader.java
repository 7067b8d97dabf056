// Stand-in for Forge's mod loader (FML), not rebuilt: reads META-INF/mods.toml, constructs the @Mod class with its
// mod bus, registers each subscriber class of the mod on the bus it names (client ones too: client and server run
// in one process), fills the registries and posts the setup events the game posts.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Reads only the first double-quoted modId and displayName lines of mods.toml with a regex, so a
 * single-quoted value makes loading fail and only one mod is set up, unlike Forge, which parses
 * the TOML and loads each mod listed. Only three registries get a RegisterEvent, attributes, items
 * and entity types in that order, while Forge posts one for every registry.
 */
public final class ModLoader {
    private static ModContainer loaded;

    /** Loads the mod once per process and returns it. */
    public static synchronized ModContainer load() {
        if (loaded == null) {
            try {
                loaded = loadMod();
            } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
        }
        return loaded;
    }

    private static ModContainer loadMod() throws IOException, URISyntaxException, ReflectiveOperationException {
        for (String vanilla : List.of("net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType",
                "net.minecraft.world.entity.ai.attributes.Attributes")) {
            Class.forName(vanilla);
        }
        URL modsToml = ModLoader.class.getResource("/META-INF/mods.toml");
        String toml;
        try (InputStream in = modsToml.openStream()) {
            toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String modId = tomlValue(toml, "modId");
        IEventBus modBus = IEventBus.wrap(BusBuilder.builder().build());
        ModContainer container = new ModContainer(modId, tomlValue(toml, "displayName"));
        ModList.get().add(container);
        Language.load(ModList.get().getMods().stream().map(ModContainer::getModId).toList());

        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }
        FMLJavaModLoadingContext.begin(modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber forge = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (forge != null && forge.modid().equals(modId)) {
                (forge.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
            EventBusSubscriber neo = type.getAnnotation(EventBusSubscriber.class);
            if (neo != null && neo.modid().equals(modId)) {
                (neo.bus() == EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).unwrap().register(type);
            }
        }
        MinecraftForge.EVENT_BUS.register(CuriosApi.class);

        modBus.post(new RegisterEvent(ForgeRegistries.ATTRIBUTES));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers());
        modBus.post(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent());
        return container;
    }

    private static String tomlValue(String toml, String key) {
        Matcher matcher = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        if (!matcher.find()) {
            throw new IllegalStateException("mods.toml has no " + key);
        }
        return matcher.group(1);
    }
}
