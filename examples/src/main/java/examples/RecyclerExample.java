package examples;

import java.util.Arrays;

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
 * Plays the host for part 003: loads the mod, adds a pickaxe recipe as the game's data would,
 * has a player open a recycler and start it, ticks until it stops and prints what came out.
 * Arguments: [count] [iron_disk|diamond_disk] [fuel count] (default 1 iron_disk 4).
 */
public class RecyclerExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load("corail_recycler_ne");
        Item ingot = vanilla("iron_ingot", new Item(new Item.Properties()));
        Item stick = vanilla("stick", new Item(new Item.Properties()));
        Item coal = vanilla("coal", new Item(new Item.Properties()));
        Item pickaxe = vanilla("iron_pickaxe", new TieredItem(ItemTier.IRON, new Item.Properties().func_200918_c(250)));
        ForgeHooks.BURN_TIMES.put(coal, 1600);

        World world = new World(false);
        ShapedRecipe recipe = new ShapedRecipe(new ResourceLocation("iron_pickaxe"), "", 3, 3, ingredients(ingot, ingot, ingot, stick, stick), new ItemStack(pickaxe));
        world.func_199532_z().recipes.add(recipe);
        ServerPlayerEntity player = new ServerPlayerEntity(world, "Alex");
        world.addPlayer(player);
        player.func_192037_E().unlocked.add(recipe.func_199560_c());
        SimpleChannel.connectedPlayer = player;

        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_175656_a(pos, BlockRecycler.RECYCLER.func_176223_P());
        player.func_70107_b(0.5, 64, 1.5);
        BlockRecycler.RECYCLER.func_225533_a_(world.func_180495_p(pos), world, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult());
        RecyclerContainer recycler = ((ContainerRecycler) player.field_71070_bA).getRecycler();

        recycler.setItemStack(new ItemStack(pickaxe, args.length > 0 ? Integer.parseInt(args[0]) : 1));
        recycler.setDiskStack(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("corail_recycler_ne", args.length > 1 ? args[1] : "iron_disk"))));
        recycler.setFuelStack(new ItemStack(coal, args.length > 2 ? Integer.parseInt(args[2]) : 4));
        System.out.println("In: " + recycler.getItemStack() + ", disk " + recycler.getDiskStack() + ", fuel " + recycler.getFuelStack());

        PacketHandler.sendToServer(new ServerRecyclerMessage(ServerRecyclerMessage.RecyclerAction.START, pos));
        int ticks = 0;
        do {
            world.tick();
            ticks++;
        } while ((recycler.isStateStarted() || ticks < 2) && ticks < 10000);

        System.out.println("Stopped after " + ticks + " ticks; left in the machine: " + recycler.getItemStack());
        for (int slot = 0; slot < recycler.getInventoryOutput().getSlots(); slot++) {
            if (!recycler.getInventoryOutput().getStackInSlot(slot).func_190926_b()) {
                System.out.println("Output slot " + slot + ": " + recycler.getInventoryOutput().getStackInSlot(slot));
            }
        }
        System.out.println("Disk damage: " + recycler.getDiskStack().func_77952_i() + " of " + recycler.getDiskStack().func_77958_k());
        player.messages.forEach(m -> System.out.println("Alex was sent: " + m.getString()));
    }

    private static Item vanilla(String name, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft", name));
        return item;
    }

    private static NonNullList<Ingredient> ingredients(Item... items) {
        NonNullList<Ingredient> list = new NonNullList<>();
        Arrays.stream(items).forEach(i -> list.add(Ingredient.func_199804_a(i)));
        return list;
    }
}
