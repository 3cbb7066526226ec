// Stand-in for Minecraft's vanilla items that the mods name.
package net.minecraft.item;

/**
 * Items here are plain Item instances, unlike vanilla, which uses subclasses such as AirItem,
 * BookItem and EnchantedBookItem.
 */
public class Items {
    public static final Item field_190931_a = vanilla("air", new Item(new Item.Properties()));
    public static final Item field_151122_aG = vanilla("book", new Item(new Item.Properties()));
    public static final Item field_151069_bo = vanilla("glass_bottle", new Item(new Item.Properties()));
    public static final Item field_185156_bI = vanilla("lingering_potion", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151065_br = vanilla("blaze_powder", new Item(new Item.Properties()));
    public static final Item field_151134_bR = vanilla("enchanted_book", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151062_by = vanilla("experience_bottle", new Item(new Item.Properties()));

    private static Item vanilla(String name, Item item) {
        net.minecraftforge.registries.ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft", name));
        return item;
    }
}
