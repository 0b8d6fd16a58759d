package models

/** One drawer menu line: its title and icon. */
class MenuEntry(val title: String, val iconRes: Int)
