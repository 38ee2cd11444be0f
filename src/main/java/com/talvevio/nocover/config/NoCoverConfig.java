/*
 * Builds the Forge common config spec in a static initializer and exposes three string lists:
 * protected block ids, entity ids, and block tags. Static helpers answer membership questions by
 * rebuilding the matching set from the current config values on every call, so nothing is cached
 * between checks. BlockBreakerGoal uses the block id and tag checks, and NoCover registers
 * COMMON_SPEC.
 */
package com.talvevio.nocover.config;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeConfigSpec;

public class NoCoverConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Common must be constructed before build(), so that its define calls are part of the
        // built spec.
        COMMON = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    /**
     * Each push and pop pair opens a config section, placing the three lists under protection,
     * behavior and blocks.
     */
    public static class Common {

        public final ForgeConfigSpec.ConfigValue<List<? extends String>> protectedBlocksRaw;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> whitelistEntities;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> blockTagBlacklist;

        public Common(ForgeConfigSpec.Builder builder) {
            builder.push("protection");

            // Entries are only checked to be strings. Ids are parsed when the set is built, so a
            // malformed entry is skipped at read time, not rejected at load.
            this.protectedBlocksRaw = builder
                    .comment("List of blocks mobs should never break. Use full IDs like 'minecraft:chest'.")
                    .defineListAllowEmpty("protected_blocks", List.of(
                            "minecraft:bedrock",
                            "minecraft:chest",
                            "minecraft:barrel",
                            "minecraft:shulker_box",
                            "minecraft:furnace",
                            "minecraft:hopper",
                            "minecraft:dispenser",
                            "minecraft:dropper",
                            "lootr:lootr_chest",
                            "lootr:lootr_barrel",
                            "lootr:lootr_shulker_box",
                            "minecraft:end_portal",
                            "minecraft:end_portal_frame",
                            "minecraft:nether_portal",
                            "minecraft:respawn_anchor",
                            "minecraft:enchanting_table",
                            "minecraft:anvil",
                            "minecraft:lodestone",
                            "minecraft:bell",
                            "minecraft:jukebox",
                            "minecraft:note_block",
                            "minecraft:dragon_egg",
                            "minecraft:redstone_wire",
                            "minecraft:lever",
                            "minecraft:stone_button",
                            "minecraft:oak_button",
                            "minecraft:observer",
                            "minecraft:comparator",
                            "minecraft:repeater",
                            "minecraft:command_block"
                    ), s -> s instanceof String);

            builder.pop();

            builder.push("behavior");
            // Kept as plain strings, so isEntityWhitelisted compares exact text: an id written
            // without its namespace does not match the namespaced form.
            this.whitelistEntities = builder
                    .comment("List of entity IDs allowed to use BlockBreakerGoal.")
                    .defineListAllowEmpty("block_breaker_whitelist", List.of(
                            "minecraft:zombie",
                            "minecraft:husk",
                            "minecraft:drowned",
                            "minecraft:zombified_piglin",
                            "minecraft:skeleton",
                            "minecraft:stray",
                            "minecraft:spider",
                            "minecraft:enderman",
                            "minecraft:vindicator",
                            "minecraft:evoker",
                            "minecraft:illusioner",
                            "minecraft:blaze",
                            "minecraft:wither_skeleton"
                    ), s -> s instanceof String);
            builder.pop();

            builder.push("blocks");
            this.blockTagBlacklist = builder
                    .comment("List of block tags blocked. Format: '#namespace:tag'")
                    .defineListAllowEmpty("block_tag_blacklist", List.of(), s -> s instanceof String);
            builder.pop();
        }

        public Set<ResourceLocation> getProtectedBlockIds() {
            // Each entry is parsed with m_135820_, and null results are dropped; duplicate entries
            // collapse in the set. A new set is built on each call.
            return this.protectedBlocksRaw.get().stream()
                    .map(ResourceLocation::m_135820_)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet());
        }

        public Set<String> getWhitelistedEntityIds() {
            // Set.copyOf returns an unmodifiable set, accepts duplicate entries, and throws if the
            // list holds a null.
            return Set.copyOf(this.whitelistEntities.get());
        }

        public Set<ResourceLocation> getBlacklistedBlockTags() {
            // Only entries starting with '#' count, and the '#' is stripped before parsing.
            // '#minecraft:logs' yields minecraft:logs, while 'minecraft:logs' without the hash is
            // ignored without notice.
            return this.blockTagBlacklist.get().stream()
                    .filter(s -> s.startsWith("#"))
                    .map(s -> ResourceLocation.m_135820_(s.substring(1)))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet());
        }
    }

    public static boolean isBlockProtected(ResourceLocation id) {
        // Re-parses the whole protected list on each call, and BlockBreakerGoal calls this both in
        // its entry check and when a break completes.
        return COMMON.getProtectedBlockIds().contains(id);
    }

    /**
     * Exact string match against the entity list, rebuilt per call.
     */
    public static boolean isEntityWhitelisted(String id) {
        return COMMON.getWhitelistedEntityIds().contains(id);
    }

    public static boolean isBlockProtectedByTags(Block block) {
        Set<ResourceLocation> blacklist = COMMON.getBlacklistedBlockTags();
        // Maps each tag from m_204297_().m_203616_() to its TagKey location and returns true on
        // the first one in the blacklist. An empty blacklist or an untagged block gives false.
        return block.m_204297_().m_203616_()
                .map(TagKey::f_203868_)
                .anyMatch(blacklist::contains);
    }
}
