/*
 * Exercises the client screens against the same host world the server side uses. opened connects
 * the client as the host player, fills a recycler and ticks once so the client copy matches. shown
 * draws a frame and reports one widget's visibility and active state. press requires the button to
 * be visible and active, then presses it and ticks. Buttons are found by index in the screen's
 * widget list, so these tests depend on the order in which each screen adds its buttons.
 */
package org.valsatec.minecraft.recycler;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.junit.jupiter.api.Test;
import org.valsatec.minecraft.recycler.block.BlockRecycler;
import org.valsatec.minecraft.recycler.gui.ContainerRecycler;
import org.valsatec.minecraft.recycler.gui.GuiRecycler;
import org.valsatec.minecraft.recycler.gui.GuiRecyclingBook;
import org.valsatec.minecraft.recycler.item.ItemDisk;
import org.valsatec.minecraft.recycler.tileentity.RecyclerContainer;

/**
 * The client side as the game runs it: the player's game is connected, the screens come from the
 * factories the mod registered and their buttons are pressed as the player would.
 */
class RecyclerScreenTest {
    private final RecyclerHost host = new RecyclerHost();
    private final Minecraft mc = Minecraft.func_71410_x();
    private RecyclerContainer recycler;

    /** Right-clicks a recycler holding a pickaxe, the given disk and coal; one tick syncs it. */
    private void opened(ItemStack disk) {
        mc.connect(host.player);
        host.place(BlockRecycler.RECYCLER);
        recycler = host.open(host.player);
        recycler.setItemStack(new ItemStack(RecyclerHost.PICKAXE));
        recycler.setDiskStack(disk);
        recycler.setFuelStack(new ItemStack(RecyclerHost.COAL, 4));
        host.world.tick();
    }

    /** Draws a frame; what button n shows. */
    private String shown(int n) {
        // The frame is drawn before the widget is read; the button-state test relies on this to
        // see an operator change without a tick.
        mc.field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0);
        Widget w = mc.field_71462_r.func_231039_at__().get(n);
        return (w.field_230694_p_ ? "visible" : "hidden") + (w.field_230693_o_ ? " active" : " inactive");
    }

    private void press(int n) {
        // Fails unless the button is visible and active, so a press the player could not make is
        // caught, not ignored.
        assertEquals("visible active", shown(n));
        ((Button) mc.field_71462_r.func_231039_at__().get(n)).func_230930_b_();
        host.world.tick();
    }

    private RecyclerContainer client() {
        return ((ContainerRecycler) mc.field_71439_g.field_71070_bA).getRecycler();
    }

    @Test
    void rightClickOpensTheScreenOnTheClientsCopyOfTheMachine() {
        opened(ItemStack.field_190927_a);
        assertTrue(mc.field_71462_r instanceof GuiRecycler);
        assertNotSame(recycler, client());
        assertEquals("1 minecraft:iron_pickaxe", client().getItemStack().toString());
    }

    /**
     * Button indices as this test shows them: 0 start, 1 cancel, 2 automatic, 3 take all, 4 enable
     * recipe, 5 remove recipe, 6 browse, 7 the recycling book. The added stick recipe gives browse
     * a second pickaxe recipe to move to. The player is made an operator before any recipe button
     * is pressed.
     */
    @Test
    void eachButtonSendsItsActionAndTheServerDoesIt() {
        host.addRecipe("iron_pickaxe_from_sticks", RecyclerHost.PICKAXE, RecyclerHost.STICK);
        host.player.op = true;
        opened(RecyclerHost.disk(ItemDisk.IRON_DISK));
        press(0);
        assertTrue(recycler.isStateStarted());
        press(1);
        assertFalse(recycler.isStateStarted());
        press(6);
        assertSame(RecyclerHost.STICK, recycler.getInventoryVisual().getStackInSlot(0).func_77973_b());
        press(5);
        assertTrue(recycler.isRecipeDisabled());
        press(4);
        assertFalse(recycler.isRecipeDisabled());
        // The five ingots in output slot 2 reach the client after one tick; take all then puts
        // them in the player's first inventory slot.
        recycler.getInventoryOutput().setStackInSlot(2, new ItemStack(RecyclerHost.INGOT, 5));
        host.world.tick();
        press(3);
        assertEquals(5, host.player.field_71071_by.func_70301_a(0).func_190916_E());
        press(2);
        assertTrue(recycler.isStateStartedAutomatically());
        press(7);
        assertTrue(mc.field_71462_r instanceof GuiRecyclingBook);
    }

    @Test
    void theScreenShowsTheSyncedState() {
        opened(RecyclerHost.disk(ItemDisk.IRON_DISK));
        press(0);
        for (int tick = 0; tick < 20; tick++) host.world.tick();
        assertTrue(client().getStateProgress() > 0 && client().getStateBurn() > 0);
        assertEquals(recycler.getState(), client().getState());
        assertEquals(recycler.getRecipeState(), client().getRecipeState());
    }

    /**
     * Without a disk, start is inactive, and with a disk but no item it stays inactive. With both,
     * cancel and remove recipe are hidden and take all is inactive on an empty output. After
     * starting, start hides and cancel shows, and operator status alone makes remove recipe
     * active. In automatic mode start shows but is inactive, cancel and remove recipe hide, and
     * one output item activates take all.
     */
    @Test
    void updateButtonsFollowsRecipeDiskStartOperatorAndOutput() {
        opened(ItemStack.field_190927_a);
        assertEquals("visible inactive", shown(0));
        recycler.setDiskStack(RecyclerHost.disk(ItemDisk.IRON_DISK));
        recycler.setItemStack(ItemStack.field_190927_a);
        host.world.tick();
        assertEquals("visible inactive", shown(0));
        recycler.setItemStack(new ItemStack(RecyclerHost.PICKAXE));
        host.world.tick();
        assertEquals("hidden active", shown(1));
        assertEquals("hidden inactive", shown(5));
        assertEquals("visible inactive", shown(3));

        press(0);
        assertEquals("hidden active", shown(0));
        assertEquals("visible active", shown(1));
        host.player.op = true;
        assertEquals("visible active", shown(5));

        press(2);
        assertEquals("visible inactive", shown(0));
        assertEquals("hidden inactive", shown(1));
        assertEquals("hidden inactive", shown(5));
        recycler.getInventoryOutput().setStackInSlot(0, new ItemStack(RecyclerHost.INGOT));
        host.world.tick();
        assertEquals("visible active", shown(3));
    }

    /**
     * A second unlocked recipe, for the diamond pickaxe, gives the book two pages in recipe order.
     * On a page, slot 0 shows the output and slot 1 its first ingredient; button 1 goes to the
     * next page.
     */
    @Test
    void theRecyclingBookOpensFromTheScreenAndPages() {
        host.addRecipe("diamond_pickaxe", RecyclerHost.DIAMOND_PICKAXE, RecyclerHost.STICK);
        opened(ItemStack.field_190927_a);
        press(7);
        GuiRecyclingBook book = (GuiRecyclingBook) mc.field_71462_r;
        assertEquals("1 / 2", book.getPageText());
        assertEquals("1 minecraft:iron_pickaxe", mc.field_71439_g.field_71070_bA.field_75151_b.get(0).func_75211_c().toString());
        assertEquals("1 minecraft:iron_ingot", mc.field_71439_g.field_71070_bA.field_75151_b.get(1).func_75211_c().toString());
        press(1);
        assertEquals("2 / 2", book.getPageText());
        assertEquals("1 minecraft:diamond_pickaxe", mc.field_71439_g.field_71070_bA.field_75151_b.get(0).func_75211_c().toString());
    }

    /**
     * On a book with one page, button 0 and button 1 both leave it at 1 / 1. With every unlocked
     * recipe cleared and the recycler reopened, the book has no pages: it reads 0 / 0, and its
     * output slot stays empty even after turning.
     */
    @Test
    void theBookStaysWithinItsPages() {
        opened(ItemStack.field_190927_a);
        press(7);
        press(0);
        assertEquals("1 / 1", ((GuiRecyclingBook) mc.field_71462_r).getPageText());
        press(1);
        assertEquals("1 / 1", ((GuiRecyclingBook) mc.field_71462_r).getPageText());

        host.player.func_192037_E().unlocked.clear();
        host.open(host.player);
        host.world.tick();
        press(7);
        press(1);
        assertEquals("0 / 0", ((GuiRecyclingBook) mc.field_71462_r).getPageText());
        assertTrue(mc.field_71439_g.field_71070_bA.field_75151_b.get(0).func_75211_c().func_190926_b());
    }

    /**
     * Runs the end recycler's renderer for two frames and collects vertices by render layer. Only
     * layers 1 and 13 get any, 8 each, which is one 4-vertex quad per frame. Vertex 4 matching
     * vertex 0 shows both frames drew the same quad. Index 5 of the first vertex tells the layers
     * apart: at most 0.15 in one and at least 0.25 in the other.
     */
    @Test
    void theEndRecyclersTopIsDrawnInTwoLayers() {
        mc.connect(host.player);
        host.place(BlockRecycler.RECYCLER_END);
        TileEntity te = mc.field_71441_e.func_175625_s(host.pos);
        Map<Integer, BufferBuilder> buffers = new TreeMap<>();
        for (int frame = 0; frame < 2; frame++) {
            TileEntityRendererDispatcher.field_147556_a.func_147547_b(te).func_225616_a_(te, 0, new MatrixStack(),
                    type -> buffers.computeIfAbsent(type.layer, layer -> new BufferBuilder()), 0, 0);
        }
        assertEquals("[1, 13]", buffers.keySet().toString());
        for (BufferBuilder buffer : buffers.values()) {
            assertEquals(8, buffer.vertices.size());
            buffer.vertices.forEach(v -> assertEquals(0.99F, v[1]));
            assertArrayEquals(buffer.vertices.get(0), buffer.vertices.get(4));
        }
        assertTrue(buffers.get(1).vertices.get(0)[5] <= 0.15F);
        assertTrue(buffers.get(13).vertices.get(0)[5] >= 0.25F);
    }
}
