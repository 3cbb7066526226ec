/*
 * Joins a RecyclerContainer to the player's inventory as one slot list. addSlots fills the list in
 * a fixed order (18 output, 9 visual, 4 working, 19 input, 36 player) and records each group's
 * start index in fields that are set only once, during construction. Every click goes through
 * func_184996_a, which remembers the first slot clicked in a quick burst. func_82846_b then uses
 * that slot together with the group ranges to decide which way a shift-click moves a stack. The
 * packet constructor finds the recycler from a block position read from the buffer.
 */
package org.valsatec.minecraft.recycler.gui;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IIntArray;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.items.wrapper.InvWrapper;

import org.valsatec.minecraft.recycler.registry.ModContainers;
import org.valsatec.minecraft.recycler.tileentity.RecyclerContainer;
import org.valsatec.minecraft.recycler.tileentity.RecyclerContainerProvider;

public class ContainerRecycler extends Container {
  private final RecyclerContainer recycler;
  private final IIntArray recyclerData;
  /**
   * Slot of the first click in a burst. It is written by func_184996_a and read by func_82846_b to
   * choose the transfer direction.
   */
  private int clickSlotId;
  private long clickSlotTimestamp;

  public ContainerRecycler(final ContainerType<? extends ContainerRecycler> containerType,
                           final int windowId,
                           final PlayerInventory playerInventory,
                           final RecyclerContainer recycler) {
    super(containerType, windowId);

    this.recycler = recycler;

    // getState reads entry 0 of this array, which is registered here with func_216961_a.
    this.recyclerData = this.recycler.newTrackedData();
    this.func_216961_a(this.recyclerData);

    this.addSlots(playerInventory);
  }

  public ContainerRecycler(final int windowId,
                           final PlayerInventory playerInventory,
                           final PacketBuffer extraData) {
    // Looks up the block entity at the position in extraData and casts it to
    // RecyclerContainerProvider. If another type sits there the cast throws, and if nothing is
    // there, getContainer is called on null.
    this(ModContainers.RECYCLER,
         windowId,
         playerInventory,
         ((RecyclerContainerProvider) playerInventory.field_70458_d.field_70170_p.func_175625_s(extraData.func_179259_c()))
            .getContainer(playerInventory.field_70458_d));
  }

  public BlockPos getPosition() {
    return this.recycler.getPos();
  }

  public RecyclerContainer getRecycler() {
    return this.recycler;
  }

  /**
   * These getters index the slot list with the start indices from addSlots. getItemSlot returns
   * the lone input slot at (116, 90).
   */
  public Slot getItemSlot() {
    return this.field_75151_b.get(this.iIndex);
  }

  public Slot getDiskSlot() {
    return this.field_75151_b.get(this.diskSlot);
  }

  public Slot getBookSlot() {
    return this.field_75151_b.get(this.bookSlot);
  }

  public Slot getBulbSlot() {
    return this.field_75151_b.get(this.bulbSlot);
  }

  public Slot getFuelSlot() {
    return this.field_75151_b.get(this.fuelSlot);
  }

  @Override
  public boolean func_75145_c(PlayerEntity player) {
    return this.getRecycler().canInteract(player);
  }

  @Override
  public void func_75134_a(PlayerEntity playerIn) {
    super.func_75134_a(playerIn);

    // disarm is reached only when field_72995_K is false, and in that case the player is cast to
    // ServerPlayerEntity.
    if (!playerIn.field_70170_p.field_72995_K) {
      this.getRecycler().disarm((ServerPlayerEntity) playerIn);
    }
  }

  private long clickSlotDelay = 300;

  private int wIndex, diskSlot, bookSlot, bulbSlot, fuelSlot;
  private int iIndex, oIndex;
  private int vIndex;
  private int pIndex;
  public int getState() {
    return this.recyclerData.func_221476_a(0);
  }
  @Override
  public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player) {
    // Clicks following each other within clickSlotDelay ms keep the slot id of the first click
    long timeNow = System.currentTimeMillis();
    // For example, a click on slot 5 at t=1000 followed by a click on slot 40 at t=1200: 1000 <
    // 1200-300 is false, so clickSlotId stays 5. The timestamp moves on every click, so a run of
    // clicks each under 300 ms apart keeps the first id.
    if (clickSlotTimestamp < timeNow - clickSlotDelay) {
      clickSlotId = slotId;
    }
    clickSlotTimestamp = timeNow;	
    return super.func_184996_a(slotId, dragType, clickTypeIn, player);
  }

  // Handle shift-clicking
  // returns ItemStack.EMPTY if the transfer fails, otherwise a copy of the stack being moved
  @Override
  public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
    ItemStack itemstack = ItemStack.field_190927_a;
    Slot slot = this.field_75151_b.get(index);
    if (slot != null && slot.func_75216_d()) {
      ItemStack stackInSlot = slot.func_75211_c();
      itemstack = stackInSlot.func_77946_l();

      // Recycler outgoing items to player
      boolean moveOutput = (this.clickSlotId >= wIndex && this.clickSlotId < wIndex + 4 && index >= wIndex && index < wIndex + 4)
                            || (this.clickSlotId >= iIndex && this.clickSlotId < iIndex + 19 && index >= iIndex && index < iIndex + 19)
                            || (this.clickSlotId >= oIndex && this.clickSlotId < oIndex + 18 && index >= oIndex && index < oIndex + 18);
      // A stack moves out only when both the remembered slot and the shift-clicked index fall in
      // the same group: working wIndex..+3, input iIndex..+18 or output oIndex..+17. The visual
      // slots belong to no group, so shift-clicking them moves nothing.
      if (moveOutput) {
          // The target is the 36 player slots. If func_75135_a reports failure, EMPTY is returned
          // and the slot is left untouched.
          if (!this.func_75135_a(stackInSlot, this.pIndex, this.pIndex + 36, true)) {
            return ItemStack.field_190927_a;
          }
      }
      // player items into recycler
      else if (this.clickSlotId >= pIndex && this.clickSlotId < pIndex + 36 && index >= pIndex && index < pIndex + 36) {
        // Tries the four working slots first. Because of short-circuit &&, the 19 input slots are
        // tried only when that first attempt returns false.
        if (!this.func_75135_a(stackInSlot, wIndex, wIndex + 4, false) &&
                !this.func_75135_a(stackInSlot, iIndex, iIndex + 19, false)) {
          return ItemStack.field_190927_a;
        }
      }

      if (stackInSlot.func_190926_b()) {
        slot.func_75215_d(ItemStack.field_190927_a);
      } else {
        slot.func_75218_e();
      }
      // An unchanged count means nothing moved, which also covers the case where neither branch
      // applied, so EMPTY is returned.
      if (stackInSlot.func_190916_E() == itemstack.func_190916_E()) {
        return ItemStack.field_190927_a;
      }
    }

    return itemstack;
  }

  private void addSlots(PlayerInventory playerInventory) {
    InvWrapper inventPlayer = new InvWrapper(playerInventory);
    // Each group's start is recorded before its slots are added, so a slot's local number inside
    // its inventory is index minus that start. For example, list index 32 is input slot 1. The
    // layout is: output 0-17, visual 18-26, disk 27, book 28, bulb 29, fuel 30, input 31-49,
    // player 50-85.
    int index = 0;

    oIndex = index;
    for (int[] offset : ContainerRecycler.inventory6x3snake)
      this.func_75146_a(new SlotRecycler(this.recycler.getInventoryOutput(),
                                         index++ - oIndex,
                                         offset[0] + Gui.INVENTORY_O_X + 1,
                                         offset[1] + Gui.INVENTORY_O_Y + 1));
    vIndex = index;
    // Visual slots get a predicate that rejects every stack.
    for (int[] offset : ContainerRecycler.inventory3x3)
      this.func_75146_a(new SlotRecycler(this.recycler.getInventoryVisual(),
                                         index++ - vIndex,
                                         offset[0] + Gui.INVENTORY_V_X + 1,
                                         offset[1] + Gui.INVENTORY_V_Y + 1,
                                         i -> false,
                                         false));
    wIndex = index;
    this.diskSlot = index;
    // The four working slots share one inventory, holding local indices 0-3 in the order disk,
    // book, bulb, fuel, at fixed pixel positions.
    this.func_75146_a(new SlotRecycler(this.recycler.getInventoryWorking(), index++ - wIndex, 92, 108));
    this.bookSlot = index;
    this.func_75146_a(new SlotRecycler(this.recycler.getInventoryWorking(), index++ - wIndex, 68, 108));
    this.bulbSlot = index;
    this.func_75146_a(new SlotRecycler(this.recycler.getInventoryWorking(), index++ - wIndex, 68, 90));
    this.fuelSlot = index;
    this.func_75146_a(new SlotRecycler(this.recycler.getInventoryWorking(), index++ - wIndex, 140, 108));

    iIndex = index;
    // Input slot 0 stands alone. The 18 grid slots that follow get local indices 1-18.
    this.func_75146_a(new SlotRecycler(this.recycler.getInventoryInput(), index++ - iIndex, 116, 90));
    for (int[] offset : ContainerRecycler.inventory6x3)
      this.func_75146_a(new SlotRecycler(this.recycler.getInventoryInput(), index++ - iIndex, offset[0] + Gui.INVENTORY_I_X2 + 1, offset[1] + Gui.INVENTORY_I_Y2 + 1));

    // Player inventory
    pIndex = index;
    // The y=-1 pass gives local indices 0-8 at the fixed y of 198. Rows 0-2 give indices 9-35,
    // offset from Gui.INVENTORY_P_Y2.
    for (int y=-1; y<3; y++)
      for (int x=0; x<9; x++) {
        this.func_75146_a(new SlotRecycler(inventPlayer, index++ - pIndex, x*18 + Gui.INVENTORY_P_X + 1, y==-1?198:y*18 + Gui.INVENTORY_P_Y2 + 1));
      }
  }

  /**
   * Pixel offsets for a 3x3 grid with an 18-pixel pitch, indexed x + 3y. For example, entry 5 is
   * x=2, y=1, giving (36, 18).
   */
  static int[][] inventory3x3 = new int[9][2];
  static {
    for (int y=0; y<3; y++)
      for (int x=0; x<3; x++) {
        ContainerRecycler.inventory3x3[x + y*3][0] = x*18;
        ContainerRecycler.inventory3x3[x + y*3][1] = y*18;
      }
  }

  /**
   * Row-major offsets for a grid 3 wide and 6 high. For example, entry 7 is x=1, y=2, giving (18,
   * 36).
   */
  static int[][] inventory6x3 = new int[18][2];
  static int[][] inventory6x3snake = new int[18][2];
  static {
    for (int y=0; y<6; y++)
      for (int x=0; x<3; x++) {
        ContainerRecycler.inventory6x3[x + y*3][0] = x*18;
        ContainerRecycler.inventory6x3[x + y*3][1] = y*18;
      }

    // This loop reads inventory6x3, so that array must be filled first, which the loop above does.
    // Each pass walks a 3x3 block (rows 0-2, then rows 3-5) along a connected path: down column 0,
    // across the bottom row, then (2,1), (1,1), (1,0), (2,0). As a result, consecutive output
    // slots are always adjacent. The entries are the same int[] objects as in inventory6x3, so a
    // change to one shows in both.
    int index = 0;
    int row, ofs;
    for (row=0; row<2; row++) {
      ofs = 0 + row*9;
      ContainerRecycler.inventory6x3snake[index++] = ContainerRecycler.inventory6x3[ofs];
      ContainerRecycler.inventory6x3snake[index++] = ContainerRecycler.inventory6x3[ofs + 3];
      ContainerRecycler.inventory6x3snake[index++] = ContainerRecycler.inventory6x3[ofs + 6];
      ContainerRecycler.inventory6x3snake[index++] = ContainerRecycler.inventory6x3[ofs + 7];
      ContainerRecycler.inventory6x3snake[index++] = ContainerRecycler.inventory6x3[ofs + 8];
      ContainerRecycler.inventory6x3snake[index++] = ContainerRecycler.inventory6x3[ofs + 5];
      ContainerRecycler.inventory6x3snake[index++] = ContainerRecycler.inventory6x3[ofs + 4];
      ContainerRecycler.inventory6x3snake[index++] = ContainerRecycler.inventory6x3[ofs + 1];
      ContainerRecycler.inventory6x3snake[index++] = ContainerRecycler.inventory6x3[ofs + 2];
    }
  }
}
