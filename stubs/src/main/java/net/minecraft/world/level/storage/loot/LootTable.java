// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<JsonObject> pools = new ArrayList<>();

    /**
     * Reads the JSON from the classpath; Minecraft takes loot tables from the server's reloadable
     * registries.
     */
    public static LootTable load(ResourceLocation id) {
        LootTable table = new LootTable();
        String path = "data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json";
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return table;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (json.has("pools")) json.getAsJsonArray("pools").forEach(p -> table.pools.add(p.getAsJsonObject()));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read loot table " + id, e);
        }
        return table;
    }

    /**
     * Handles only item entries, whole-number or min/max rolls and set_count; conditions, bonus
     * rolls, quality and the other functions Minecraft applies are ignored.
     */
    public List<ItemStack> getRandomItems(LootParams params) {
        Random random = params.level.random;
        List<ItemStack> result = new ArrayList<>();
        for (JsonObject pool : pools) {
            List<JsonObject> entries = new ArrayList<>();
            pool.getAsJsonArray("entries").forEach(e -> entries.add(e.getAsJsonObject()));
            int totalWeight = entries.stream().mapToInt(LootTable::weight).sum();
            for (int roll = roll(pool.get("rolls"), random); roll > 0 && totalWeight > 0; roll--) {
                int pick = random.nextInt(totalWeight);
                for (JsonObject entry : entries) {
                    if ((pick -= weight(entry)) >= 0) continue;
                    if (entry.get("type").getAsString().equals("minecraft:item")) result.add(item(entry, random));
                    break;
                }
            }
        }
        return result;
    }

    private static ItemStack item(JsonObject entry, Random random) {
        int count = 1;
        if (entry.has("functions")) {
            for (JsonElement f : entry.getAsJsonArray("functions")) {
                JsonObject function = f.getAsJsonObject();
                if (function.get("function").getAsString().equals("minecraft:set_count")) count = roll(function.get("count"), random);
            }
        }
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString())), count);
    }

    private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }

    // A number, or {min, max} rolled uniformly, both ends included.
    private static int roll(JsonElement value, Random random) {
        if (value.isJsonPrimitive()) return value.getAsInt();
        int min = value.getAsJsonObject().get("min").getAsInt(), max = value.getAsJsonObject().get("max").getAsInt();
        return min + random.nextInt(max - min + 1);
    }
}
