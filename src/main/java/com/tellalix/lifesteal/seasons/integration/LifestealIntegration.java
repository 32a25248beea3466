package com.tellalix.lifesteal.seasons.integration;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.bukkit.entity.Player;

/**
 * Seasons integration that bridges season lifecycle events to the Lifesteal plugin.
 */
public interface LifestealIntegration {

    /**
     * Resets the players' hearts asynchronously.
     *
     * @return a future that completes when the reset has finished
     */
    CompletableFuture<Void> resetAllHeartsAsync();

    /**
     * Retrieves the currently cached profile for the provided player.
     *
     * @param playerId the player's unique identifier
     * @return an optional containing the cached profile when available
     */
    Optional<Profile> getLoadedProfile(UUID playerId);

    /**
     * Applies the provided profile's hearts to the given player.
     *
     * @param player the player receiving the hearts update
     * @param profile the profile supplying the configured hearts
     */
    void applyHearts(Player player, Profile profile);

    /**
     * Sends the heart status for the provided hearts value to the given player.
     *
     * @param player the player receiving the update
     * @param hearts the most recent hearts balance
     */
    void sendHeartStatus(Player player, double hearts);

    /**
     * Requests a refresh of the top hologram driven by Lifesteal data.
     */
    void requestTopHologramUpdate();

    /**
     * Minimal representation of the information SkySeasons needs from a Lifesteal profile.
     */
    interface Profile {
        /**
         * Returns the profile's hearts balance. It is a double, so it can be passed straight to
         * sendHeartStatus, fractional values included. It is the only method on this interface, so
         * a profile implementation needs to supply just this value.
         */
        double getHearts();
    }
}
