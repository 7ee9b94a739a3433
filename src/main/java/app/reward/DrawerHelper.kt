package app.reward

import com.renretro.dorneren.page.main.pets.category.details.PetDetailsActivity

/**
 * The pet details screen's handle on its wallpaper, avatar and dialog drawers, made on first use.
 */
class DrawerHelper(val activity: PetDetailsActivity)
