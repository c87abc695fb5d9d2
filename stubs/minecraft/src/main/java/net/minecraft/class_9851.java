package net.minecraft;

/** Stand-in for the game's TriState. */
public enum class_9851 {
    field_52394,
    field_52395,
    field_52396
}
