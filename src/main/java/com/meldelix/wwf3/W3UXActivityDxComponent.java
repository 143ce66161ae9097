/*
 * Dagger subcomponent that fills Words3UXActivity's injected members from the six listed protocol,
 * scheduler, inventory and custom-tile modules, with inject as its only entry point.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.customtile.CustomTileDxModule;
import com.meldelix.words2.inventory.W2InventoryProtocolDxModule;
import com.meldelix.words2.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.coop.ui.W3ProtocolDxModule;
import com.meldelix.wwf3.customtile.W3CustomTileDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = { W3ProtocolDxModule.class, W2ProtocolDxModule.class, SchedulersDxModule.class, W2InventoryProtocolDxModule.class, CustomTileDxModule.class, W3CustomTileDxModule.class })
public interface W3UXActivityDxComponent
{
  // The activity's injected fields stay unset until this runs.
  void inject(final Words3UXActivity p0);
}
