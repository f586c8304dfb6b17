// Stand-in for the Fabric Loader's start: the loader can't be had here. It hands the mod's mixin
// configs to the real Mixin library, then loads the stand-in game through a class loader that lets
// Mixin transform every game class, and draws one frame of the hands.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Start {
    private static ClassLoader gameLoader;

    public static void main(String[] args) throws Exception {
        try {
            run(args).forEach(System.out::println);
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(2);
        }
    }

    /** Starts the game once per JVM and returns the lines that one frame of the hands records. */
    @SuppressWarnings("unchecked")
    public static synchronized List<String> run(String... args) throws Exception {
        if (gameLoader == null) {
            gameLoader = boot();
        }
        try {
            return (List<String>) gameLoader.loadClass("stubs.Game").getMethod("frame", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error error) {
                throw error;
            }
            throw (Exception) e.getCause();
        }
    }

    private static ClassLoader boot() throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        try (Reader mod = new InputStreamReader(Start.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Each entry must be a plain string here; the loader also takes objects naming a
            // config and an environment.
            for (JsonElement config : new Gson().fromJson(mod, JsonObject.class).getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        return new ClassLoader(Start.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only these names go through Mixin; the loader sends every game and mod class
                // through it.
                if (!name.startsWith("net.minecraft.") && !name.startsWith("com.example.") && !name.equals("stubs.Game")) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded == null) {
                        byte[] bytes = StandInMixinService.transformer.transformClassBytes(name, name, StandInMixinService.classBytes(name));
                        loaded = defineClass(name, bytes, 0, bytes.length);
                    }
                    return loaded;
                }
            }
        };
    }
}
