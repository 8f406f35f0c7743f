package com.mellevia.ws.mine.wallet;

/**
 * An empty class: it declares no fields and no methods.
 */
public class WalletModule {
}
