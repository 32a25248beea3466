package com.tellalix.lifesteal.seasons.api;

/**
 * Integration contract implemented by SkySeasons.
 */
public interface SeasonsIntegration {

    /**
     * Called when the integration is registered against the API. The provided {@link SeasonsApi} instance can be used to
     * interact with the host plugin.
     */
    void onRegister(SeasonsApi api);

    /**
     * Called when the integration is unregistered.
     */
    void onUnregister();

    /**
     * Invoked when the host plugin completes a season reset. Implementations can refresh their state in response. The
     * default implementation does nothing, allowing implementers to only override when needed.
     *
     * @param previousResetMillis the epoch millis timestamp of the previous reset
     * @param resetMillis the epoch millis timestamp of the reset that just completed
     * @param nextResetMillis the epoch millis timestamp planned for the next reset
     * @param reason an identifier describing why the reset occurred
     */
    default void onSeasonReset(long previousResetMillis, long resetMillis, long nextResetMillis, String reason) {
    }
}
