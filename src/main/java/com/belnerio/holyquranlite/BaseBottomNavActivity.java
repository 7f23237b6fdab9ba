package com.belnerio.holyquranlite;

/**
 * Base of the screens reached from the bottom bar (Home, Prayer times, Quran, Qibla, More). Each
 * such screen wires its own bar buttons; this type marks them apart from pushed screens.
 */
public abstract class BaseBottomNavActivity extends BaseActivity {
}
