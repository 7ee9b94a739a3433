package app.dorneren.async

/**
 * Values of the pet_detail_guide_step preference while the newbie guide is still running: 10 login
 * guide, 20 to 40 pet details guide, 50 farm guide, 60 completed guide. 12 (no reward pet), 70
 * (finished) and -1 (abandoned) are outside.
 */
val GUIDE_BOOK_STEPS = setOf(10, 20, 30, 40, 50, 60)
