/*
 * Each instance builds its own world, player, pickaxe recipe and recycler position. The static
 * item registrations, mod loading and coal burn time are set once per class load and shared by
 * every test. Tests place a block, open it as a player, send recycler actions and advance time.
 * open and send both aim at the single pos, so one host drives one recycler.
 */
package org.valsatec.minecraft.recycler;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.TieredItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.valsatec.minecraft.recycler.block.BlockRecycler;
import org.valsatec.minecraft.recycler.gui.ContainerRecycler;
import org.valsatec.minecraft.recycler.network.PacketHandler;
import org.valsatec.minecraft.recycler.network.ServerRecyclerMessage;
import org.valsatec.minecraft.recycler.tileentity.RecyclerContainer;

/**
 * Plays the game for the tests: the mod loaded once, vanilla items and a pickaxe recipe as the
 * game's data would give them, a world with a player next to a recycler.
 */
class RecyclerHost {
    static final Item INGOT = vanilla("iron_ingot", new Item(new Item.Properties()));
    static final Item STICK = vanilla("stick", new Item(new Item.Properties()));
    static final Item COAL = vanilla("coal", new Item(new Item.Properties()));
    static final Item PICKAXE = vanilla("iron_pickaxe", new TieredItem(ItemTier.IRON, new Item.Properties().func_200918_c(250)));
    static final Item DIAMOND_PICKAXE = vanilla("diamond_pickaxe", new TieredItem(ItemTier.DIAMOND, new Item.Properties().func_200918_c(1561)));

    static {
        // A load failure becomes an unchecked exception, so the class fails to initialise and
        // every test using it fails.
        try {
            ModLoader.load(ModRecycler.MOD_ID);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ForgeHooks.BURN_TIMES.put(COAL, 1600);
    }

    final World world = new World(false);
    /**
     * Declared before the recipe because addRecipe unlocks recipes only for players already in the
     * world; players added later with addPlayer get none of the earlier recipes.
     */
    final ServerPlayerEntity player = addPlayer("Alex");
    final ShapedRecipe recipe = addRecipe("iron_pickaxe", PICKAXE, INGOT, INGOT, INGOT, STICK, STICK);
    final BlockPos pos = new BlockPos(0, 64, 0);

    static Item vanilla(String name, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft", name));
        return item;
    }

    ServerPlayerEntity addPlayer(String name) {
        ServerPlayerEntity p = new ServerPlayerEntity(world, name);
        world.addPlayer(p);
        p.func_70107_b(0.5, 64, 1.5);
        return p;
    }

    /**
     * Lays the items into a 3 by 3 shaped recipe, one ingredient each in the given order, with a
     * single output item, so one craft makes one item.
     */
    ShapedRecipe addRecipe(String id, Item output, Item... items) {
        NonNullList<Ingredient> ingredients = new NonNullList<>();
        for (Item i : items) ingredients.add(Ingredient.func_199804_a(i));
        ShapedRecipe r = new ShapedRecipe(new ResourceLocation(id), "", 3, 3, ingredients, new ItemStack(output));
        world.func_199532_z().recipes.add(r);
        world.func_217369_A().forEach(p -> ((ServerPlayerEntity) p).func_192037_E().unlocked.add(r.func_199560_c()));
        return r;
    }

    void place(BlockRecycler block) {
        world.func_175656_a(pos, block.func_176223_P());
    }

    /** Right-clicks the block; the recycler of the container that opened, or null. */
    RecyclerContainer open(ServerPlayerEntity p) {
        // Activates the block as a right-click would. The cast assumes any open container is a
        // ContainerRecycler, and a refused player has no open container, which gives null.
        world.func_180495_p(pos).func_177230_c().func_225533_a_(world.func_180495_p(pos), world, pos, p, Hand.MAIN_HAND, new BlockRayTraceResult());
        return p.field_71070_bA == null ? null : ((ContainerRecycler) p.field_71070_bA).getRecycler();
    }

    void send(ServerPlayerEntity p, ServerRecyclerMessage.RecyclerAction action) {
        // Set on the channel just before sending, so the server handles the message as coming from
        // this player.
        SimpleChannel.connectedPlayer = p;
        PacketHandler.sendToServer(new ServerRecyclerMessage(action, pos));
    }

    int tickUntilStopped(RecyclerContainer recycler) {
        int ticks = 0;
        // Always ticks at least twice. If the recycler is not started, the first check makes ticks
        // 1 and then 2, and the second check raises it to 3 and stops, after two world ticks.
        // While the recycler is started, each tick adds one, up to the cap of 5000.
        do {
            world.tick();
        } while ((recycler.isStateStarted() || ++ticks < 2) && ticks++ < 5000);
        return ticks;
    }

    /** An iron disk whose Fortune makes a loss next to impossible. */
    static ItemStack disk(Item disk) {
        ItemStack stack = new ItemStack(disk);
        stack.func_77966_a(net.minecraft.enchantment.Enchantments.field_185308_t, 100000);
        return stack;
    }
}
