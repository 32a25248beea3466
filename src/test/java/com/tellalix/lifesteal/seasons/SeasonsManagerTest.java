/*
 * Runs the whole life cycle with mocks: a duplicate registration is refused, a second trigger is
 * refused while the hearts future is pending, and completing that future runs the hologram update
 * and the integration callback before the integration is unregistered.
 */
package com.tellalix.lifesteal.seasons;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

import com.tellalix.lifesteal.seasons.api.SeasonsIntegration;
import com.tellalix.lifesteal.seasons.integration.LifestealIntegration;

public class SeasonsManagerTest {

    @Test
    public void registersIntegrationsAndResetsTheSeason() {
        LifestealIntegration lifesteal = mock(LifestealIntegration.class);
        CompletableFuture<Void> hearts = new CompletableFuture<>();
        when(lifesteal.resetAllHeartsAsync()).thenReturn(hearts);
        SeasonsIntegration integration = mock(SeasonsIntegration.class);
        SeasonsManager seasons = new SeasonsManager(lifesteal, 60_000);

        assertTrue(seasons.registerIntegration(integration));
        verify(integration).onRegister(seasons);
        assertFalse(seasons.registerIntegration(integration));
        assertEquals(List.of(integration), seasons.getIntegrations());

        assertTrue(seasons.triggerSeasonReset("test"));
        // The hearts future is still incomplete, so the pending reset blocks this second trigger.
        assertFalse(seasons.triggerSeasonReset("test"));
        // The thenRun action runs on this thread when complete is called here, so the checks below
        // need no waiting.
        hearts.complete(null);
        verify(lifesteal).requestTopHologramUpdate();
        // With seasonMillis 60000 the next due time is a minute after the reset, so it is still
        // later than the current time at this check.
        verify(integration).onSeasonReset(anyLong(), anyLong(), longThat(next -> next > System.currentTimeMillis()), eq("test"));

        seasons.unregisterIntegration(integration);
        verify(integration).onUnregister();
        assertTrue(seasons.getIntegrations().isEmpty());
    }
}
