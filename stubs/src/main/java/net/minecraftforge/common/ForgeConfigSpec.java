// Stand-in for the host (Forge): only what the mod calls.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private UnmodifiableConfig config;

    // A missing file leaves every value at its default.
    public void load(Path file) { config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING); }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> section = new ArrayList<>();

        public void push(String name) { section.add(name); }
        public void pop() { section.remove(section.size() - 1); }
        /**
         * Comments are dropped here; Forge writes them into the file.
         */
        public Builder comment(String comment) { return this; }
        public ForgeConfigSpec build() { return spec; }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            List<String> fullPath = new ArrayList<>(section);
            fullPath.add(path);
            return new ConfigValue<>(spec, fullPath, defaultValue,
                    value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
        }
    }

    public record ConfigValue<T>(ForgeConfigSpec spec, List<String> path, T defaultValue, Predicate<Object> valid) {
        @SuppressWarnings("unchecked")
        public T get() {
            // Validates on every call and falls back to the default; Forge corrects the file on
            // load instead.
            Object value = spec.config == null ? null : spec.config.get(path);
            return valid.test(value) ? (T) value : defaultValue;
        }
    }
}
