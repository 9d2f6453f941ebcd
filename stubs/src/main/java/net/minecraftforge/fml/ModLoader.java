// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads the mod named by META-INF/mods.toml as Forge does: constructs its @Mod class, registers the
 * @Mod.EventBusSubscriber classes found in the mod's package on the MOD or FORGE bus, posts the
 * registry events and, on a client, the client setup. One game, so one load, per process.
 */
public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private static ModLoader loaded;

	private final Dist dist;
	private final IEventBus modBus = new EventBus();

	private ModLoader(Dist dist) throws IOException, ReflectiveOperationException {
		this.dist = dist;
		URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the class path");
		String modId;
		try (InputStream in = toml.openStream()) {
			Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if (!m.find())
				throw new IllegalStateException("mods.toml declares no modId");
			modId = m.group(1);
		}
		List<Class<?>> classes = classesBeside(toml);
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
				.findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
		ModLoadingContext.get().setActiveNamespace(modId);
		modClass.getConstructor().newInstance();
		String modPackage = modClass.getPackageName() + ".";
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber == null || !type.getName().startsWith(modPackage) || !Arrays.asList(subscriber.value()).contains(dist))
				continue;
			(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		post(Block.class, ForgeRegistries.BLOCKS);
		post(Item.class, ForgeRegistries.ITEMS);
		post(BlockEntityType.class, ForgeRegistries.BLOCK_ENTITIES);
		post(Feature.class, ForgeRegistries.FEATURES);
		post(ParticleType.class, ForgeRegistries.PARTICLE_TYPES);
		post(SoundEvent.class, ForgeRegistries.SOUND_EVENTS);
		if (dist == Dist.CLIENT)
			modBus.post(new FMLClientSetupEvent());
	}

	/** Loads the mod for the given side, or returns the load already made in this process. */
	public static synchronized ModLoader load(Dist dist) {
		if (loaded == null) {
			try {
				loaded = new ModLoader(dist);
			} catch (IOException | ReflectiveOperationException e) {
				throw new IllegalStateException("The mod failed to load", e);
			}
		} else if (loaded.dist != dist) {
			throw new IllegalStateException("This process already runs as " + loaded.dist);
		}
		return loaded;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void post(Class<?> type, IForgeRegistry<?> registry) {
		modBus.post(new RegistryEvent.Register(type, registry));
	}

	/** Every class in the folder or jar that holds the given resource. */
	private static List<Class<?>> classesBeside(URL toml) throws IOException {
		List<String> names = new ArrayList<>();
		try {
			if (toml.getProtocol().equals("jar")) {
				String jar = toml.getPath().substring("file:".length(), toml.getPath().indexOf("!/"));
				try (JarFile file = new JarFile(Paths.get(new URL("file:" + jar).toURI()).toFile())) {
					file.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
				}
			} else {
				Path root = Paths.get(toml.toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					files.map(p -> root.relativize(p).toString().replace('\\', '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
				}
			}
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			if (name.equals("module-info.class"))
				continue;
			try {
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
			} catch (ClassNotFoundException | LinkageError e) {
				// A class that can't be loaded can't be a subscriber either.
			}
		}
		return classes;
	}
}
