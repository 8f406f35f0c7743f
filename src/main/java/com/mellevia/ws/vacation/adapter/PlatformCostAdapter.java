package com.mellevia.ws.vacation.adapter;

/**
 * Adapter slot of the platform cost screen, which lists nothing yet (PlatformCostActivity only
 * declares it).
 */
public class PlatformCostAdapter {
}
