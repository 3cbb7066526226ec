/*
 * Player commands a recycler handles: start, cancel, toggle automation, collect output, manage
 * recipes.
 */
package org.valsatec.minecraft.recycler.tileentity;

public interface RecyclerController
{
	void commandStarted();
	void commandCancelled();

	void commandStartedPermanently();

	void commandTakeAll();

	void commandBrowse();
	void commandEnable();
	void commandRemove();
}
