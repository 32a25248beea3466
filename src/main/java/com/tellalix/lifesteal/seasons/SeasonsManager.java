/*
 * Holds the registered season integrations and runs one season reset at a time. Each reset first
 * waits for the Lifesteal hearts reset to finish. It then asks for a top hologram update and gives
 * every integration the previous reset time, the new reset time, the next due time and the reason.
 * Register and unregister call the integration's hooks only when the set actually changes.
 */
package com.tellalix.lifesteal.seasons;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArraySet;

import com.tellalix.lifesteal.seasons.api.SeasonsApi;
import com.tellalix.lifesteal.seasons.api.SeasonsIntegration;
import com.tellalix.lifesteal.seasons.integration.LifestealIntegration;

/**
 * Keeps the registered integrations and runs season resets through the Lifesteal plugin.
 */
public class SeasonsManager implements SeasonsApi {

    /**
     * The set is copy-on-write, so the reset callback can iterate it on another thread while
     * integrations are added or removed; an integration equal to one already held is refused.
     */
    private final Set<SeasonsIntegration> integrations = new CopyOnWriteArraySet<>();
    private final LifestealIntegration lifesteal;
    private final long seasonMillis;
    /**
     * Starts at construction time, so the first reset reports the manager's creation as the
     * previous reset.
     */
    private volatile long previousResetMillis = System.currentTimeMillis();
    /**
     * Starts completed so that the first trigger is accepted; it is only read and replaced inside
     * the synchronized trigger method.
     */
    private CompletableFuture<Void> reset = CompletableFuture.completedFuture(null);

    public SeasonsManager(LifestealIntegration lifesteal, long seasonMillis) {
        this.lifesteal = lifesteal;
        this.seasonMillis = seasonMillis;
    }

    @Override
    public boolean registerIntegration(SeasonsIntegration integration) {
        if (!integrations.add(integration)) {
            return false;
        }
        integration.onRegister(this);
        return true;
    }

    @Override
    public void unregisterIntegration(SeasonsIntegration integration) {
        if (integrations.remove(integration)) {
            integration.onUnregister();
        }
    }

    @Override
    public List<SeasonsIntegration> getIntegrations() {
        return List.copyOf(integrations);
    }

    @Override
    public synchronized boolean triggerSeasonReset(String reason) {
        // A reset whose hearts future or follow-up action is still pending makes this call refuse,
        // so resets never overlap; a failed future also counts as done.
        if (!reset.isDone()) {
            return false;
        }
        reset = lifesteal.resetAllHeartsAsync().thenRun(() -> {
            lifesteal.requestTopHologramUpdate();
            long resetMillis = System.currentTimeMillis();
            for (SeasonsIntegration integration : integrations) {
                // The next due time is the new reset time plus seasonMillis; for example, a reset
                // at T with 60000 gives T+60000.
                integration.onSeasonReset(previousResetMillis, resetMillis, resetMillis + seasonMillis, reason);
            }
            previousResetMillis = resetMillis;
        });
        return true;
    }
}
