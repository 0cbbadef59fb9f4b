// Stand-in.
package net.fabricmc.loader;

import java.io.*;
import java.util.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	static class Mod {
		List<String> mixins;
		Map<String, List<String>> entrypoints;
	}
	static IMixinTransformer transformer;
	Map<IPropertyKey, Object> properties = new HashMap<>();
	public static void main(String[] args) throws Exception { run(System.in, System.out); }
	public static void run(InputStream in, PrintStream out) throws Exception {
		Mod mod = new com.google.gson.Gson().fromJson(new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json")), Mod.class);
		if (transformer == null) {
			org.spongepowered.asm.launch.MixinBootstrap.init();
			mod.mixins.forEach(Mixins::addConfiguration);
			transformer = ((Loader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
		}
		ClassLoader loader = new ClassLoader(ClassLoader.getPlatformClassLoader()) {
			protected Class<?> findClass(String name) {
				byte[] bytes = transformer.transformClassBytes(name, name, read(name));
				return defineClass(name, bytes, 0, bytes.length);
			}
		};
		for (String side : List.of("main", "client")) {
			for (String name : mod.entrypoints.get(side)) {
				Class<?> entrypoint = loader.loadClass(name);
				entrypoint.getMethod(side.equals("main") ? "onInitialize" : "onInitializeClient").invoke(entrypoint.getConstructor().newInstance());
			}
		}
		loader.loadClass("net.minecraft.server.MinecraftServer").getMethod("run", InputStream.class, PrintStream.class).invoke(null, in, out);
	}
	static byte[] read(String name) {
		try {
			return Loader.class.getResourceAsStream("/" + name.replace('.', '/') + ".class").readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public void wire(MixinEnvironment.Phase phase, org.spongepowered.asm.util.IConsumer<MixinEnvironment.Phase> phases) {
		phases.accept(MixinEnvironment.Phase.INIT);
		phases.accept(MixinEnvironment.Phase.DEFAULT);
	}
	public String getName() { return "Loader"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return Loader.class.getResourceAsStream("/" + name); }
	public ClassNode getClassNode(String name) { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean runTransformers) { return getClassNode(name, runTransformers, 0); }
	/**
	 * runTransformers is ignored here, so the node is always the untransformed class, whereas
	 * under Mixin's contract true applies transformers.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) {
		ClassNode node = new ClassNode();
		new org.objectweb.asm.ClassReader(read(name)).accept(node, readerFlags);
		return node;
	}
	/**
	 * The name is ignored and each call makes a new key, so getProperty finds only values set
	 * through that same key object, whereas Mixin's services resolve one key per name.
	 */
	public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
	public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
