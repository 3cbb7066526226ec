/*
 * When the book opens, the server fills recipes from the player's recipe book, sets the page count
 * to their number and shows page 0. changePage clamps the page, puts the page's recipe item in
 * slot 0 and asks RecyclingManager what it recycles into, for slots 1 onward. On the client, the
 * recipe map stays empty and page, pageCount and recipeDisabled arrive only through TrackedData,
 * so changePage depends on the map that only the server fills.
 */
package org.valsatec.minecraft.recycler.gui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IIntArray;
import net.minecraftforge.items.ItemStackHandler;

import org.valsatec.minecraft.recycler.recipe.RecipeHolder;
import org.valsatec.minecraft.recycler.recipe.RecyclingManager;
import org.valsatec.minecraft.recycler.registry.ModContainers;

/**
 * The recycling book: one recycling recipe of the player's a page, the item in slot 0 and what it
 * recycles into in slots 1 to 9. The page, the page count and whether the recipe is disabled reach
 * the client through the tracked data.
 */
public class ContainerRecyclingBook extends Container {
  /**
   * Keeps insertion order, so page numbers follow the order in which the manager fills the map.
   */
  private final Map<Item, RecipeHolder> recipes = new LinkedHashMap<>();
  /**
   * Ten slots: 0 for the recipe item and 1 to 9 for its outputs.
   */
  private final ItemStackHandler inventory = new ItemStackHandler(10);
  private final PlayerEntity player;
  /**
   * recipeDisabled is kept as 0 or 1 so that it fits the tracked int data.
   */
  private int page, pageCount, recipeDisabled;

  public ContainerRecyclingBook(final int windowId,
                                final PlayerInventory playerInventory,
                                final PacketBuffer extraData) {
    // The packet data is ignored; the client builds the same slots and waits for the tracked data.
    this(windowId, playerInventory);
  }

  public ContainerRecyclingBook(final int windowId, final PlayerInventory playerInventory) {
    super(ModContainers.RECYCLING_BOOK, windowId);
    this.player = playerInventory.field_70458_d;
    // Registers the three tracked ints, so the server's values are copied into the client's
    // fields.
    this.func_216961_a(new TrackedData());

    // Every slot refuses all stacks and cannot be taken from, which keeps the book read-only.
    this.func_75146_a(new SlotRecycler(this.inventory, 0, 30, 54, i -> false, false));
    // Output slot k takes its place from the recycler's 3x3 grid, shifted 100 right and 36 down.
    for (int slot = 0; slot < 9; slot++)
      this.func_75146_a(new SlotRecycler(this.inventory, slot + 1,
                                         ContainerRecycler.inventory3x3[slot][0] + 100,
                                         ContainerRecycler.inventory3x3[slot][1] + 36,
                                         i -> false, false));

    if (!this.player.field_70170_p.field_72995_K) {
      RecyclingManager.getInstance().updateRecyclingRecipeFromPlayerRecipeBook(this.player, this.recipes);
      this.pageCount = this.recipes.size();
      this.changePage(0);
    }
  }

  /**
   * Moves by delta pages, staying between the first and the last page.
   */
  public void changePage(int delta) {
    // Worked example: with 5 pages at page 4, delta 1 stays at 4. With 0 pages, the min gives -1
    // and the max lifts it to 0.
    this.page = Math.max(0, Math.min(this.pageCount - 1, this.page + delta));
    List<ItemStack> items = new ArrayList<>();
    // With no pages, items stays empty and every slot is cleared.
    if (this.pageCount > 0) {
      // Copies the values to a list so they can be indexed by page; the map's order decides which
      // recipe a page shows.
      RecipeHolder holder = new ArrayList<>(this.recipes.values()).get(this.page);
      items.add(holder.getCurrent().func_77571_b().func_77946_l());
      // Asks what that one stack recycles into, with the other three inputs empty.
      RecyclingManager.RecycleOutput output = RecyclingManager.getInstance().getResultStack(
          new RecyclingManager.RecycleInput(this.recipes, items.get(0), ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a),
          this.player.field_70170_p);
      items.addAll(output.getItems());
      this.recipeDisabled = output.isRecipeDisabled() ? 1 : 0;
    }
    // Empties the slots past the items found, so a page with fewer outputs shows no stacks left
    // over from the previous page; items beyond slot 9 are not shown.
    for (int slot = 0; slot < this.inventory.getSlots(); slot++)
      this.inventory.setStackInSlot(slot, slot < items.size() ? items.get(slot) : ItemStack.field_190927_a);
  }

  public int getPage() {
    return this.page;
  }

  public int getPageCount() {
    return this.pageCount;
  }

  public boolean isRecipeDisabled() {
    return this.recipeDisabled == 1;
  }

  @Override
  public boolean func_75145_c(PlayerEntity player) {
    // This check always passes, so the container never closes on its own.
    return true;
  }

  private class TrackedData implements IIntArray {
    @Override
    public int func_221476_a(int index) {
      // Index 0 is page, index 1 is pageCount, and any other index is recipeDisabled.
      return index == 0 ? page : index == 1 ? pageCount : recipeDisabled;
    }

    @Override
    public void func_221477_a(int index, int value) {
      switch (index) {
        case 0: page = value; break;
        case 1: pageCount = value; break;
        case 2: recipeDisabled = value; break;
      }
    }

    @Override
    public int func_221478_a() {
      // A size of 3 limits the synced indexes to 0, 1 and 2.
      return 3;
    }
  }
}
