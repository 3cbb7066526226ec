// Stand-in for Forge's config spec: each defined value holds its default until set.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        /**
         * Comments and sections are ignored; Forge's builder keeps them for the config file.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public Builder push(String section) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue(defaultValue);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T defaultValue) {
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue);
        }
    }
}
