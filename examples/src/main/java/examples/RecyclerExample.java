/*
 * Acts as the game host for the recycler. Items are registered under the minecraft namespace,
 * pickaxe and sword recipes are added and all of them unlocked for the player, and the player is
 * connected to the Minecraft client. A right-click on a placed recycler then opens its container
 * and screen. By default it fills the item, disk and fuel slots from the arguments, presses START
 * and ticks the world until the machine stops. It then prints the output slots, the disk damage,
 * the player's messages and each button's state. "book" instead opens the recycling book and shows
 * two pages of recipes.
 */
package examples;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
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
import net.minecraftforge.registries.ForgeRegistries;

import org.valsatec.minecraft.recycler.block.BlockRecycler;
import org.valsatec.minecraft.recycler.gui.ContainerRecycler;
import org.valsatec.minecraft.recycler.gui.GuiRecyclingBook;
import org.valsatec.minecraft.recycler.tileentity.RecyclerContainer;

/**
 * Plays the host for part 003: loads the mod, adds pickaxe and sword recipes as the game's data
 * would, connects the player's game and has the player right-click a recycler; on the screen that
 * opens it presses START, ticks until the machine stops and prints what came out and what the
 * screen's buttons show. Arguments: [count] [iron_disk|diamond_disk] [fuel count] (default 1
 * iron_disk 4), or "book" to open the recycling book from the screen and turn a page.
 */
public class RecyclerExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load("corail_recycler_ne");
        // Registering under "minecraft" makes the registry names match the ones the recipes and
        // the recycler look up.
        Item ingot = vanilla("iron_ingot", new Item(new Item.Properties()));
        Item stick = vanilla("stick", new Item(new Item.Properties()));
        Item coal = vanilla("coal", new Item(new Item.Properties()));
        Item pickaxe = vanilla("iron_pickaxe", new TieredItem(ItemTier.IRON, new Item.Properties().func_200918_c(250)));
        // Without a burn time, coal would not count as fuel in the recycler.
        ForgeHooks.BURN_TIMES.put(coal, 1600);

        World world = new World(false);
        Item sword = vanilla("iron_sword", new TieredItem(ItemTier.IRON, new Item.Properties().func_200918_c(250)));
        ServerPlayerEntity player = new ServerPlayerEntity(world, "Alex");
        world.addPlayer(player);
        world.func_199532_z().recipes.add(new ShapedRecipe(new ResourceLocation("iron_pickaxe"), "", 3, 3, ingredients(ingot, ingot, ingot, stick, stick), new ItemStack(pickaxe)));
        world.func_199532_z().recipes.add(new ShapedRecipe(new ResourceLocation("iron_sword"), "", 1, 3, ingredients(ingot, ingot, stick), new ItemStack(sword)));
        // Only unlocked recipes reach the recycler, so every recipe added above is unlocked for
        // the player.
        world.func_199532_z().recipes.forEach(r -> player.func_192037_E().unlocked.add(r.func_199560_c()));
        Minecraft mc = Minecraft.func_71410_x();
        mc.connect(player);

        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_175656_a(pos, BlockRecycler.RECYCLER.func_176223_P());
        player.func_70107_b(0.5, 64, 1.5);
        // The right-click sets the player's open container, which is cast next, and it also opens
        // the client screen.
        BlockRecycler.RECYCLER.func_225533_a_(world.func_180495_p(pos), world, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult());
        RecyclerContainer recycler = ((ContainerRecycler) player.field_71070_bA).getRecycler();
        System.out.println("Screen open: " + mc.field_71462_r.getClass().getSimpleName());
        if (args.length > 0 && args[0].equals("book")) {
            // Button 7 of the recycler screen opens the recycling book.
            press(mc.field_71462_r, 7);
            for (int page = 0; page < 2; page++) {
                world.tick();
                GuiRecyclingBook book = (GuiRecyclingBook) mc.field_71462_r;
                // Slot 0 shows the item on the page, and slots 1 and 2 show the first two things
                // it recycles into.
                System.out.println("Recycling book, page " + book.getPageText() + ": " + mc.field_71439_g.field_71070_bA.field_75151_b.get(0).func_75211_c()
                        + " recycles into " + mc.field_71439_g.field_71070_bA.field_75151_b.get(1).func_75211_c() + ", " + mc.field_71439_g.field_71070_bA.field_75151_b.get(2).func_75211_c());
                press(book, 1);
            }
            return;
        }

        // Defaults are 1 pickaxe, iron_disk and 4 coal. The disk is looked up in the mod's own
        // namespace.
        recycler.setItemStack(new ItemStack(pickaxe, args.length > 0 ? Integer.parseInt(args[0]) : 1));
        recycler.setDiskStack(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("corail_recycler_ne", args.length > 1 ? args[1] : "iron_disk"))));
        recycler.setFuelStack(new ItemStack(coal, args.length > 2 ? Integer.parseInt(args[2]) : 4));
        System.out.println("In: " + recycler.getItemStack() + ", disk " + recycler.getDiskStack() + ", fuel " + recycler.getFuelStack());

        world.tick();
        // Button 0 is START.
        press(mc.field_71462_r, 0);
        int ticks = 0;
        // The loop always runs at least two ticks before it checks isStateStarted. It is capped at
        // 10000 ticks so a machine that never stops still ends the run.
        do {
            world.tick();
            if (++ticks == 20) {
                // This reads the state through the client player's open container, that is, what
                // the screen shows, rather than through the server-side recycler.
                RecyclerContainer shown = ((ContainerRecycler) mc.field_71439_g.field_71070_bA).getRecycler();
                System.out.println("Screen after 20 ticks: progress " + shown.getStateProgress() + "/" + shown.getStateProgressMax() + ", temperature "
                        + shown.getStateTemperature() + ", burn " + shown.getStateBurn() + ", fuel " + shown.getStateFuel());
            }
        } while ((recycler.isStateStarted() || ticks < 2) && ticks < 10000);

        System.out.println("Stopped after " + ticks + " ticks; left in the machine: " + recycler.getItemStack());
        for (int slot = 0; slot < recycler.getInventoryOutput().getSlots(); slot++) {
            // Only the output slots that are not empty are printed.
            if (!recycler.getInventoryOutput().getStackInSlot(slot).func_190926_b()) {
                System.out.println("Output slot " + slot + ": " + recycler.getInventoryOutput().getStackInSlot(slot));
            }
        }
        System.out.println("Disk damage: " + recycler.getDiskStack().func_77952_i() + " of " + recycler.getDiskStack().func_77958_k());
        player.messages.forEach(m -> System.out.println("Alex was sent: " + m.getString()));
        // One more tick and a drawn frame bring the buttons up to date with the stopped machine
        // before they are listed.
        world.tick();
        mc.field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0);
        for (Widget w : mc.field_71462_r.func_231039_at__()) {
            System.out.println("Button " + w.getClass().getSimpleName() + " \"" + w.func_230458_i_().getString() + "\": " + (w.field_230694_p_ ? "visible" : "hidden") + (w.field_230693_o_ ? ", active" : ", inactive"));
        }
    }

    /** Draws a frame, then presses the screen's button number n as the player would: only a visible, active one. */
    private static void press(Screen screen, int n) {
        // The widget list is read only after drawing, so the index n refers to the buttons of the
        // current frame.
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
        Widget button = screen.func_231039_at__().get(n);
        if (!button.field_230694_p_ || !button.field_230693_o_) throw new IllegalStateException("Button " + n + " can't be pressed");
        ((Button) button).func_230930_b_();
    }

    private static Item vanilla(String name, Item item) {
        // Returns the same item so that each registration can be used inline as an assignment.
        ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft", name));
        return item;
    }

    private static NonNullList<Ingredient> ingredients(Item... items) {
        NonNullList<Ingredient> list = new NonNullList<>();
        // Each item becomes its own single-item Ingredient, in the order given. That order matches
        // the ingredient order that the recycled output later lists.
        Arrays.stream(items).forEach(i -> list.add(Ingredient.func_199804_a(i)));
        return list;
    }
}
