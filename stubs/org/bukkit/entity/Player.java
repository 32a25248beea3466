package org.bukkit.entity;

/** Stand-in for the server's player type. */
public interface Player {
}
