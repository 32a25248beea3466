/*
 * Keeps hearts per player id in memory, resets them all to 10.0 on the common pool and prints
 * every other call; main fills hearts from its arguments and triggers one reset.
 */
package com.tellalix.lifesteal;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;

import com.tellalix.lifesteal.seasons.SeasonsManager;
import com.tellalix.lifesteal.seasons.integration.LifestealIntegration;

/**
 * Stand-in for the Lifesteal plugin, the host that creates the seasons code on a server.
 */
public class LifestealStandIn implements LifestealIntegration {

    private final Map<UUID, Double> hearts = new ConcurrentHashMap<>();

    @Override
    public CompletableFuture<Void> resetAllHeartsAsync() {
        return CompletableFuture.runAsync(() -> hearts.replaceAll((id, value) -> 10.0));
    }

    @Override
    public Optional<Profile> getLoadedProfile(UUID playerId) {
        Double value = hearts.get(playerId);
        return value == null ? Optional.empty() : Optional.of(() -> value);
    }

    @Override
    public void applyHearts(Player player, Profile profile) {
        System.out.println("apply " + profile.getHearts() + " hearts to " + player);
    }

    @Override
    public void sendHeartStatus(Player player, double hearts) {
        System.out.println("send " + player + ": " + hearts + " hearts");
    }

    @Override
    public void requestTopHologramUpdate() {
        System.out.println("top hologram: " + hearts.values());
    }

    public static void main(String[] args) {
        LifestealStandIn lifesteal = new LifestealStandIn();
        for (String arg : args) {
            lifesteal.hearts.put(UUID.randomUUID(), Double.parseDouble(arg));
        }
        SeasonsManager seasons = new SeasonsManager(lifesteal, 60_000);
        System.out.println(seasons.triggerSeasonReset("example"));
        ForkJoinPool.commonPool().awaitQuiescence(1, TimeUnit.MINUTES);
    }
}
